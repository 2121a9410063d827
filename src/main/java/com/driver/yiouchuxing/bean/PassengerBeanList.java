/*
 * Response wrapper that adds a res list of PassengerBean to BaseListBean.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class PassengerBeanList extends BaseListBean {
    public List<PassengerBean> res;
}
