/*
 * Wraps a list of SpecialTrainOrderEntity in the public res field, on top of BaseListBean.
 */
package com.driver.yiouchuxing.specialtrain.entity;

import com.tallazo.bean.BaseListBean;

import java.util.List;

/**
 * 专车订单列表数据
 */

public class SpecialTrainOrderBeanList extends BaseListBean {
    public List<SpecialTrainOrderEntity> res;

}
