/*
 * Wraps a list response, holding TouchBalanceBean entries in the public res field alongside
 * whatever BaseListBean provides.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class TouchBalanceBeanList extends BaseListBean{
    public List<TouchBalanceBean> res;
}
