/*
 * Public-field driver order that groups its riders. It holds driver and order ids, route, type and
 * status strings, a driver telephone, transfer_type, an isfull flag kept as a String, and
 * passengerDtl, the list of PassengerBean entries.
 */
package com.driver.yiouchuxing.bean;

import java.util.List;

public class ServerOrderBean extends DBean {

    public int driver_id;
    public int driver_order_id;
    public String driver_order_time;
    public int group_id;
    public int id;
    public int route_id;
    public String route_name;
    public String order_type;
    public String order_status;
    public String sj_tel;

    public int transfer_type;

    /**
     * isfull : 1
     */

    public String isfull;
    public List<PassengerBean> passengerDtl;

    /**
     * toString includes passengerDtl, which for the usual List implementations prints each
     * PassengerBean through its own toString, so one order can log as a very long line. isfull
     * prints unquoted although it is a String.
     */
    @Override
    public String toString() {
        return "ServerOrderBean{" +
                "driver_id=" + driver_id +
                ", driver_order_id=" + driver_order_id +
                ", driver_order_time='" + driver_order_time + '\'' +
                ", group_id=" + group_id +
                ", id=" + id +
                ", route_id=" + route_id +
                ", route_name='" + route_name + '\'' +
                ", order_type='" + order_type + '\'' +
                ", order_status='" + order_status + '\'' +
                ", passengerDtl=" + passengerDtl +
                ", sj_tel='" + sj_tel + '\'' +
                ", transfer_type=" + transfer_type +
                ", isfull=" + isfull +
                '}';
    }
}
