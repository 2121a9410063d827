/*
 * Collects a driver's joining data: identity and licence numbers, vehicle model and registration,
 * and a set of String fields whose names end in url or Url. Fields are public with no methods, and
 * the class is Serializable through DBean. Some values exist in two spellings with different
 * types, such as company_id as an int and companyId as a String, and each one is filled
 * separately.
 */
package com.driver.yiouchuxing.bean;

public class DriverJoinInfoBean extends DBean {

    public String carModelId;
    public String car_model;
    public int company_id;
    public String commercial_url;
    public String compulsory_url;
    public String liability_url;
    public String license_photo_url;
    public String car_photo_url;
    public String cz_name;
    public String sj_name;
    public int inviteId;
    public int id;
    public String city_code;
    public String organizationId;
    public String idCard;
    public String driverNum;
    public String plateNum;
    public String driverRegDate;
    public int extractMode;
    public int grade;
    public String head;
    public int hearOrderType;
    public String tel;
    public String routeId;
    public String serviceRoad;
    public int sex;
    public String taxisport_url;
    public String thirdNo;
    public String openingBank;
    public String transport_url;
    public String vehicle_reg_date;
    public String card;
    public int driverType;
    public String checkStatus;
    public String id_card_url;
    public String id_card_img_url;
    public String id_card_back_url;
    public String drivingLicenseUrlmp;
    public String drivingLicenseUrlvp;
    public String driverNumUrlmp;
    public String driverNumUrlvp;
    public String cityCode;
    public String companyId;
    public int haveOrder;
    public int haveIncome;
    public int onOffListen;
    public String rideType;
    public int join_type;
}
