/*
 * Serializable bean whose res field carries a list of ChooseMoneyForDateBean entries alongside
 * whatever BaseListBean holds.
 */
package com.driver.yiouchuxing.ui.adapter;

import com.driver.yiouchuxing.bean.ChooseMoneyForDateBean;
import com.tallazo.bean.BaseListBean;

import java.io.Serializable;
import java.util.List;

public class ChooseMoneyForDateList extends BaseListBean implements Serializable {
    public List<ChooseMoneyForDateBean> res;
}
