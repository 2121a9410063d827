package com.driver.yiouchuxing.specialtrain.entity;

/**
 * 专车行程列表的一项；status 为订单状态数字的文本
 */
public class SpecialTrainOrderEntity {

    public String orderId;
    public String status;
    public String startTitle;
    public String endTitle;
    public String createTime;
}
