package com.driver.yiouchuxing.bean;

/**
 * 提现记录
 */
public class RecordBean {
    private int id;
    private String bankCard;
    private String money;
    private String times;
    private String statusStr;

    public int getId() {
        return id;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getMoney() {
        return money;
    }

    public String getTimes() {
        return times;
    }

    public String getStatusStr() {
        return statusStr;
    }
}
