/*
 * Response wrapper that adds a res list of LunBoBean to BaseListBean.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class LunBoBeanList extends BaseListBean {
    public List<LunBoBean> res;
}
