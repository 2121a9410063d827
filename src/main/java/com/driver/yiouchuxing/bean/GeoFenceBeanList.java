/*
 * Response wrapper that adds a res list of GeoFenceBean to BaseListBean.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class GeoFenceBeanList extends BaseListBean {
    public List<GeoFenceBean> res;
}
