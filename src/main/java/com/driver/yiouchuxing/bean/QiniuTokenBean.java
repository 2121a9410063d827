/*
 * Holds a single public token string, null until assigned.
 */
package com.driver.yiouchuxing.bean;

public class QiniuTokenBean {

    public String token;
}
