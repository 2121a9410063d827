/*
 * Response wrapper that adds a res list of OrderQuestionBean to BaseListBean.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class OrderQuestionBeanList extends BaseListBean {
    public List<OrderQuestionBean> res;
}
