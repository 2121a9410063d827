/*
 * Response wrapper that adds a res list of PaymentModeBean to BaseListBean.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class PayMentModeBeanList extends BaseListBean {
    public List<PaymentModeBean> res;
}
