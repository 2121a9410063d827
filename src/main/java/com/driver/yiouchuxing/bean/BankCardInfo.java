/*
 * Keeps bank card details in public String fields, which nothing here checks or formats.
 */
package com.driver.yiouchuxing.bean;

public class BankCardInfo {
    public String order_no;
    public String type;
    public String bank;
    public String card_name;
    public String tel;
    public String province;
    public String city;
}
