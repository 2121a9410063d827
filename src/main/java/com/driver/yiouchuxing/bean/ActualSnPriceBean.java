/*
 * Stores one price result: totals as double, an optional fee id as Integer, and distance, duration
 * and price breakdown values as text alongside their conf values. The accessors only store and
 * return, and nothing is derived here.
 */
package com.driver.yiouchuxing.bean;

public class ActualSnPriceBean {
    /**
     * Primitive doubles read 0.0 when never set, so a missing amount looks like a zero price.
     */
    private double amount;
    private double driverAmount;
    /**
     * Integer rather than int, so it can be null, and unboxing a null getOptimalFeeId result into
     * an int throws NullPointerException.
     */
    private Integer optimalFeeId;
    private double yhMoney;

    /**
     * These values are text, so arithmetic needs parsing first, for example Double.parseDouble on
     * distance, which throws on null or non-numeric input.
     */
    private String distance;
    private String distance_price;
    private String distance_price_conf;
    private String duration;
    private String duration_price;
    private String duration_price_conf;
    private String perhaps_price;
    private String perhaps_price_conf;
    /**
     * Adding any other constructor would remove the implicit one, so this explicit form keeps
     * no-argument construction available.
     */
    public ActualSnPriceBean() {
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getDriverAmount() {
        return driverAmount;
    }

    public void setDriverAmount(double driverAmount) {
        this.driverAmount = driverAmount;
    }

    public Integer getOptimalFeeId() {
        return optimalFeeId;
    }

    public void setOptimalFeeId(Integer optimalFeeId) {
        this.optimalFeeId = optimalFeeId;
    }

    public double getYhMoney() {
        return yhMoney;
    }

    public void setYhMoney(double yhMoney) {
        this.yhMoney = yhMoney;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDistance_price() {
        return distance_price;
    }

    public void setDistance_price(String distance_price) {
        this.distance_price = distance_price;
    }

    public String getDistance_price_conf() {
        return distance_price_conf;
    }

    public void setDistance_price_conf(String distance_price_conf) {
        this.distance_price_conf = distance_price_conf;
    }

    public String getDuration_price() {
        return duration_price;
    }

    public void setDuration_price(String duration_price) {
        this.duration_price = duration_price;
    }

    public String getDuration_price_conf() {
        return duration_price_conf;
    }

    public void setDuration_price_conf(String duration_price_conf) {
        this.duration_price_conf = duration_price_conf;
    }

    public String getPerhaps_price() {
        return perhaps_price;
    }

    public void setPerhaps_price(String perhaps_price) {
        this.perhaps_price = perhaps_price;
    }

    public String getPerhaps_price_conf() {
        return perhaps_price_conf;
    }

    public void setPerhaps_price_conf(String perhaps_price_conf) {
        this.perhaps_price_conf = perhaps_price_conf;
    }
}
