/*
 * Wraps a list response whose public res field holds TransferTripBean1 entries, not
 * TransferTripBean.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class TransferTripListBean extends BaseListBean{
    public List<TransferTripBean1> res;
}
