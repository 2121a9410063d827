/*
 * Adds a single public String, virNumber, to whatever DBean already holds.
 */
package com.driver.yiouchuxing.bean;

public class TrumpetBean extends DBean {

    public String virNumber;
}
