/*
 * Response wrapper that adds a res list of ListInDetailBean to BaseListBean.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class ListInBetailBeanList extends BaseListBean {
    public List<ListInDetailBean> res;
}
