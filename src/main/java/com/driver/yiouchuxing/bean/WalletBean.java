/*
 * Holds two doubles, balance and cashout, each read and written directly by its own getter and
 * setter with no checks.
 */
package com.driver.yiouchuxing.bean;

public class WalletBean {
    /**
     * balance : 0
     * cashout : 0
     */

    private double balance;
    /**
     * Both are doubles, so amounts carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double cashout;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getCashout() {
        return cashout;
    }

    public void setCashout(double cashout) {
        this.cashout = cashout;
    }
}
