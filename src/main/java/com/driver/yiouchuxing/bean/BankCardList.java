/*
 * Puts BankCardBean entries in the public res list of a BaseListBean.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class BankCardList extends BaseListBean {
    public List<BankCardBean> res;
}
