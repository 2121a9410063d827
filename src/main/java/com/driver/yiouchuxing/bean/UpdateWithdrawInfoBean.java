/*
 * Carries only a public int id, which reads 0 when never assigned.
 */
package com.driver.yiouchuxing.bean;

public class UpdateWithdrawInfoBean {
    public int id;//非空
}
