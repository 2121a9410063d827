/*
 * Response wrapper that adds a res list of OrderBean to BaseListBean.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class OrderBeanList extends BaseListBean {
    public List<OrderBean> res;
}
