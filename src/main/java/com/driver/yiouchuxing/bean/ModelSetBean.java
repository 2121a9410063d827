/*
 * Holds a driver's mode settings as a driverId plus four time strings, etime, ss, stime and yy,
 * each with a plain getter and setter. In the sample only ss holds a clock time and the other
 * three are empty, so readers of these strings must handle empty values as well as null.
 */
package com.driver.yiouchuxing.bean;

/**
 *
 * 模式设置，
 */

public class ModelSetBean {
    /**
     * driverId : 268
     * etime :
     * ss : 22:30
     * stime :
     * yy :
     */

    private int driverId;
    private String etime;
    private String ss;
    private String stime;
    private String yy;

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getSs() {
        return ss;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getYy() {
        return yy;
    }

    public void setYy(String yy) {
        this.yy = yy;
    }
}
