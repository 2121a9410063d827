/*
 * Holds a driver's status and summary figures as public fields, with no accessors and no link to
 * DBean. Several values overlap DriverBean but with other types: haveIncome is a double, queueNum
 * is a String, and tid, trid and sid are Strings. toString builds a one-line text from the fields
 * and leaves password out of it.
 */
package com.driver.yiouchuxing.bean;

public class DriverHomeInfoBean {

    public String card;
    public String checkStatus;
    public String cityCode;
    public String companyId;
    public String driverNum;
    public String driverRegDate;
    public String extractMode;
    public String grade;
    public double haveIncome;
    public int haveOrder;
    public String head;
    public String hearOrderType;
    public int id;
    public String idCard;
    public String name;
    /**
     * A new instance starts with onOffListen at 3 rather than 0, so code that reads it before any
     * assignment sees 3.
     */
    public int onOffListen = 3;
    public double onlineHour;
    public String openingBank;
    public String organizationId;
    public String plateNum;
    public String queueNum;
    public String routeId;
    public String serviceRoad;
    public int sex;
    public String tel;
    public String thirdNo;
    public int yunId;
    public int checkStatus4Driver;
    public String password;
    public int onlineDays;
    public String transfer_type;
    public String tid;
    public String trid;
    public String sid;

    /**
     * checkStatus4Driver and onlineDays are ints but are printed inside quotes, so an onlineDays
     * of 5 appears as onlineDays='5'. Doubles such as onlineHour print through Double.toString, so
     * 2.5 appears as 2.5.
     */
    @Override
    public String toString() {
        return "DriverHomeInfoBean{" +
                "card='" + card + '\'' +
                ", checkStatus='" + checkStatus + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", companyId='" + companyId + '\'' +
                ", driverNum='" + driverNum + '\'' +
                ", driverRegDate='" + driverRegDate + '\'' +
                ", extractMode='" + extractMode + '\'' +
                ", grade='" + grade + '\'' +
                ", haveIncome=" + haveIncome +
                ", haveOrder=" + haveOrder +
                ", head='" + head + '\'' +
                ", hearOrderType='" + hearOrderType + '\'' +
                ", id=" + id +
                ", idCard='" + idCard + '\'' +
                ", name='" + name + '\'' +
                ", onOffListen=" + onOffListen +
                ", onlineHour=" + onlineHour +
                ", openingBank='" + openingBank + '\'' +
                ", organizationId='" + organizationId + '\'' +
                ", plateNum='" + plateNum + '\'' +
                ", routeId='" + routeId + '\'' +
                ", serviceRoad='" + serviceRoad + '\'' +
                ", sex=" + sex +
                ", tel='" + tel + '\'' +
                ", thirdNo='" + thirdNo + '\'' +
                ", yunId=" + yunId +
                ", checkStatus4Driver='" + checkStatus4Driver + '\'' +
                ", onlineDays='" + onlineDays + '\'' +
                ", transfer_type='" + transfer_type + '\'' +
                ", tid='" + tid + '\'' +
                ", trid='" + trid + '\'' +
                ", sid='" + sid + '\'' +
                '}';
    }
}
