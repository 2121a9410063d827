/*
 * Response wrapper that adds a res list of RecordBean to BaseListBean.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class RecordListBean extends BaseListBean {
    public List<RecordBean> res;
}
