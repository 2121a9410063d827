/*
 * Stores one vehicle registration record with its driver, company, route and document image
 * references as public fields, mostly Strings. Its only method, toString, renders the fields for
 * display or logging.
 */
package com.driver.yiouchuxing.bean;

/**
 * Public fields with no accessors, so any code holding the object can change any value directly.
 */
public class CarBean extends DBean {
    public int age;
    public String carModelId;
    /**
     * An int here, while CallCarPriceBean carries model prices as Strings, so moving values
     * between them needs conversion.
     */
    public int carModelPrice;
    public String checkStatus;
    public String city_code;
    public String companyId;
    public int driver_id;
    public String driverNumUrlmp;
    public String driverNumUrlvp;
    public String drivingLicense;
    public String drivingLicenseUrlmp;
    public String drivingLicenseUrlvp;
    public String grade;
    public int guest_num;
    /**
     * Primitive ids read 0 when never assigned, unlike the String id fields, which start as null.
     */
    public int id;
    public String id_card_img_url;
    public String id_card_url;
    public String img;
    public String plateNum;
    public String vehicleRegDate;
    public String vehicle_owner;

    public String city_name;
    public String companyName;
    /**
     * A String here but an int in CallCarPriceBean, so matching the two needs Integer.parseInt or
     * String.valueOf.
     */
    public String route_id;
    /**
     * driverRegDate and driver_reg_date are separate fields, and nothing here keeps them in step.
     */
    public String driverRegDate;
    public String service_road;
    public String ride_name;
    public String id_card;//身份证号码
    public String driver_name;
    public String driver_reg_date;
    public String id_card_back_url;//身份证反面照片
    public String transport_url;//行驶证
    public String car_photo_url;
    public String compulsory_url;//交强险保单
    public String commercial_url;//商业保险
    public String liability_url;//乘意险
    public String taxisport_url;//网约车证
    public String license_photo_url;

    @Override
    public String toString() {
        // Concatenates every field declared here in declaration order without calling
        // super.toString, so DBean state is left out. The output includes id_card and driver_name
        // as plain text, so logging it writes those values out.
        return "CarBean{" +
                "age=" + age +
                ", carModelId='" + carModelId + '\'' +
                ", carModelPrice=" + carModelPrice +
                ", checkStatus='" + checkStatus + '\'' +
                ", city_code='" + city_code + '\'' +
                ", companyId='" + companyId + '\'' +
                ", driver_id=" + driver_id +
                ", driverNumUrlmp='" + driverNumUrlmp + '\'' +
                ", driverNumUrlvp='" + driverNumUrlvp + '\'' +
                ", drivingLicense='" + drivingLicense + '\'' +
                ", drivingLicenseUrlmp='" + drivingLicenseUrlmp + '\'' +
                ", drivingLicenseUrlvp='" + drivingLicenseUrlvp + '\'' +
                ", grade='" + grade + '\'' +
                ", guest_num=" + guest_num +
                ", id=" + id +
                ", id_card_img_url='" + id_card_img_url + '\'' +
                ", id_card_url='" + id_card_url + '\'' +
                ", img='" + img + '\'' +
                ", plateNum='" + plateNum + '\'' +
                ", vehicleRegDate='" + vehicleRegDate + '\'' +
                ", vehicle_owner='" + vehicle_owner + '\'' +

                ", city_name='" + city_name + '\'' +
                ", companyName='" + companyName + '\'' +
                ", route_id='" + route_id + '\'' +
                ", driverRegDate='" + driverRegDate + '\'' +
                ", service_road='" + service_road + '\'' +
                ", ride_name='" + ride_name + '\'' +
                ", id_card='" + id_card + '\'' +
                ", driver_name='" + driver_name + '\'' +
                ", driver_reg_date='" + driver_reg_date + '\'' +
                ", id_card_back_url='" + id_card_back_url + '\'' +
                ", transport_url='" + transport_url + '\'' +
                ", car_photo_url='" + car_photo_url + '\'' +
                ", compulsory_url='" + compulsory_url + '\'' +
                ", commercial_url='" + commercial_url + '\'' +
                ", liability_url='" + liability_url + '\'' +
                ", taxisport_url='" + taxisport_url + '\'' +
                ", license_photo_url='" + license_photo_url + '\'' +
                '}';
    }
}
