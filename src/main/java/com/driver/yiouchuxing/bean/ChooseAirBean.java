/*
 * One selectable entry with a name, an int gid and an isSelected flag that starts false.
 */
package com.driver.yiouchuxing.bean;

public class ChooseAirBean {
    public String airname;
    public int gid;
    public boolean isSelected;
}
