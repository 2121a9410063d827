// Stands in for com.amap.api.services.help.Inputtips (AMap search SDK).
package com.amap.api.services.help;

import java.util.List;

/**
 * 输入提示。提示数据在高德服务器上；app 只实现它的回调接口
 */
public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
