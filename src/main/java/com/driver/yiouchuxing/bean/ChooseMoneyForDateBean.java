/*
 * Stores one selectable price entry for a week span: ids, week labels and an amount behind
 * accessors, plus a public isSelected flag that code can toggle directly.
 */
package com.driver.yiouchuxing.bean;

import java.io.Serializable;

public class ChooseMoneyForDateBean implements Serializable {
    public boolean isSelected;
    private String ids;
    private String week;
    private String eweek;
    private String sweek;
    /**
     * Reads 0.0 until set, and binary doubles are inexact, so shown amounts may need rounding.
     */
    private double money;

    public String getEweek() {
        return eweek;
    }

    public void setEweek(String eweek) {
        this.eweek = eweek;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getSweek() {
        return sweek;
    }

    public void setSweek(String sweek) {
        this.sweek = sweek;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
