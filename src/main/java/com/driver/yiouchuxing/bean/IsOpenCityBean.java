/*
 * Wraps one isOpen string behind a getter and setter; no value is checked.
 */
package com.driver.yiouchuxing.bean;

public class IsOpenCityBean {
    private String isOpen;

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
