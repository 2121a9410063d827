/*
 * Plain holder of a calendar date as year, monthOfYear and dayOfMonth ints.
 */
package com.driver.yiouchuxing.bean;

public class TimeBean {
    public int year;
    public int monthOfYear;
    public int dayOfMonth;
}
