package com.driver.yiouchuxing.bean;

import java.io.Serializable;

/**
 * 银行卡
 */
public class BankCardBean implements Serializable {
    private int id;
    /**
     * 卡号
     */
    private String card_no;
    /**
     * 持卡人
     */
    private String card_owner;
    /**
     * 持卡人身份证号
     */
    private String cd_card;
    private String opening_bank;
    /**
     * 1 默认卡，0 非默认
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getCard_owner() {
        return card_owner;
    }

    public String getCd_card() {
        return cd_card;
    }

    public String getOpening_bank() {
        return opening_bank;
    }

    public int getIs_default() {
        return is_default;
    }
}
