package com.driver.yiouchuxing.bean;

/**
 * 接送机行程列表的一项
 */
public class TransferTripBean1 {
    private int id;
    private String routName;
    private int order_status;
    private String order_time;
    /**
     * 乘客单数
     */
    private String passengerDtl;

    public int getId() {
        return id;
    }

    public String getRoutName() {
        return routName;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getPassengerDtl() {
        return passengerDtl;
    }
}
