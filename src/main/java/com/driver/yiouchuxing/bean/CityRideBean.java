/*
 * Carries a list of CityRideItemBean entries in the public res field and extends BaseListBean.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class CityRideBean extends BaseListBean {

    public List<CityRideItemBean> res;

}
