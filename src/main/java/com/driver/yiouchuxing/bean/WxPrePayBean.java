package com.driver.yiouchuxing.bean;

/**
 * 微信 App 支付的预支付参数；isPay 为 "1" 表示订单已支付
 */
public class WxPrePayBean {
    private String isPay;
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonceStr;
    private String timeStamp;
    private String paySign;

    public String getIsPay() {
        return isPay;
    }

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
