/*
 * Holds one service charge value as a String, not a number.
 */
package com.driver.yiouchuxing.bean;

public class ServiceChargeBean {
    public String serviceCharge;
}
