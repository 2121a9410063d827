/*
 * Serializable passenger record holding contact data, order ids and money, pickup and drop-off
 * addresses with string coordinates, and three booleans: isCanGo, isGP and isCanDot. Every field
 * is a primitive or a String, so the class can be serialized inside ServerOrderBean.passengerDtl
 * or on its own. The booleans default to false when never set.
 */
package com.driver.yiouchuxing.bean;

import java.io.Serializable;

public class PassengerBean implements Serializable {
    /**
     * fights_no and flightNo are two separate fields; setting one leaves the other null.
     */
    public String fights_no;
    public String others_name;

    public String order_status;
    public String tel;//乘客电话
    public String order_source_type;
    public String leave_word;
    public String others_tel;
    public String head;
    public String order_type;
    public String flightNo;

    public String ck_tel;
    public String cy_leave_word_name;
    public String nickname;
    public int id;
    public int on_bus_numb;
    public double order_money;
    public int passenger_order_id;
    public String passenger_order_time;

    public String up_lat;
    /**
     * order_money and driver_money are doubles, so an amount like 0.1 is held as a binary
     * approximation.
     */
    public double driver_money;
    public String up_lon;
    public String up_addr;

    public String down_lon;
    public String down_lat;
    public String down_addr;

    public int status;
    /**
     * road_haul is an int here, while OrderBean and PaOrderBean keep the same key as a String.
     */
    public int road_haul;
    public boolean isCanGo;
    public int pas_id;
    public boolean isGP;//是否是拼车
    public boolean isCanDot;
    public int transfer_type;
    public String go_off_time;


    /**
     * toString prints all fields. driver_money, road_haul, transfer_type and id are numbers but
     * appear in quotes, so an id of 7 prints as id='7'. Quoting in this output therefore does not
     * tell a number from a string.
     */
    @Override
    public String toString() {
        return "PassengerBean{" +
                "down_addr='" + down_addr + '\'' +
                ", down_lat='" + down_lat + '\'' +
                ", down_lon='" + down_lon + '\'' +
                ", go_off_time='" + go_off_time + '\'' +
                ", nickname='" + nickname + '\'' +
                ", on_bus_numb=" + on_bus_numb +
                ", order_money=" + order_money +
                ", pas_id=" + pas_id +
                ", passenger_order_id=" + passenger_order_id +
                ", passenger_order_time='" + passenger_order_time + '\'' +
                ", up_addr='" + up_addr + '\'' +
                ", up_lat='" + up_lat + '\'' +
                ", up_lon='" + up_lon + '\'' +
                ", status=" + status +
                ", isCanDot=" + isCanDot +
                ", ck_tel='" + ck_tel + '\'' +
                ", cy_leave_word_name='" + cy_leave_word_name + '\'' +
                ", order_status='" + order_status + '\'' +
                ", tel='" + tel + '\'' +
                ", isCanGo=" + isCanGo +
                ", isGP=" + isGP +
                ", order_source_type='" + order_source_type + '\'' +
                ", leave_word='" + leave_word + '\'' +
                ", others_name='" + others_name + '\'' +
                ", others_tel='" + others_tel + '\'' +
                ", head='" + head + '\'' +
                ", order_type='" + order_type + '\'' +
                ", flightNo='" + flightNo + '\'' +
                ", driver_money='" + driver_money + '\'' +
                ", fights_no='" + fights_no + '\'' +
                ", road_haul='" + road_haul + '\'' +
                ", transfer_type='" + transfer_type + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
