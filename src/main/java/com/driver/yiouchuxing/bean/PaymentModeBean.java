/*
 * Public-field payment mode record of bank, card, flag, third-party and no-password payment
 * fields, all strings.
 */
package com.driver.yiouchuxing.bean;

public class PaymentModeBean extends DBean {

    public String opening_bank;

    public String details;
    public String flag;
    public String mode;

    public String thirdNo;
    public String card_name;

    public String no_pwd_pay;
    public String no_pwd_pay_no;
}
