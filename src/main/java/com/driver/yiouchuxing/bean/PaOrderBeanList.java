/*
 * Response wrapper that adds a res list of PaOrderBean to BaseListBean.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class PaOrderBeanList extends BaseListBean {
    public List<PaOrderBean> res;
}
