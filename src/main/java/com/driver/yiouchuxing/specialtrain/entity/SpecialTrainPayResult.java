/*
 * Carries an order id, two titles and an amount in private fields behind getters and setters, with
 * a toString for display. It overrides neither equals nor hashCode, so two instances compare by
 * identity.
 */
package com.driver.yiouchuxing.specialtrain.entity;

import java.io.Serializable;

public class SpecialTrainPayResult implements Serializable {

    private int passenger_order_id;
    private String startTitle;
    private String endTitle;
    /**
     * A primitive double that defaults to 0.0, whereas SpecialTrainPassengerEntity holds its
     * amount as an Object.
     */
    private double amount;

    @Override
    public String toString() {
        return "SpecialTrainPayResult{" +
                "passenger_order_id=" + passenger_order_id +
                ", startTitle='" + startTitle + '\'' +
                ", endTitle='" + endTitle + '\'' +
                ", amount=" + amount +
                '}';
    }

    public int getPassenger_order_id() {
        return passenger_order_id;
    }

    public void setPassenger_order_id(int passenger_order_id) {
        this.passenger_order_id = passenger_order_id;
    }

    public String getStartTitle() {
        return startTitle;
    }

    public void setStartTitle(String startTitle) {
        this.startTitle = startTitle;
    }

    public String getEndTitle() {
        return endTitle;
    }

    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
