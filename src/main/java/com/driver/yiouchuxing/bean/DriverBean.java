/*
 * Holds a driver's account and profile as public fields with no accessors, and is Serializable
 * through DBean. Many values appear twice under two naming styles, such as check_status and
 * checkStatus, or plate_num and plateNum. Each spelling is its own field, and nothing in this
 * class copies one into the other, so code must read the spelling that was actually filled. Some
 * pairs also differ in type; for example, extract_mode is a String while extractMode is an int.
 * toString lists the fields but masks password, md5Password and token.
 */
package com.driver.yiouchuxing.bean;

public class DriverBean extends DBean {

    public String account;
    public String card;
    public String check_status;//审核状态
    public String city_code;
    public String company_id;
    public String createTime;
    public String create_by;
    public String create_date;
    public String del_flag;
    public String driver_num;
    public String driver_reg_date;
    public int employee_id;
    public String extract_mode;
    /**
     * A new instance starts with grade "0" rather than null, so the text is present before any
     * rating is assigned.
     */
    public String grade = "0";//评分，评论
    public String head;
    public String hear_order_type;
    public int id;
    public String id_card;
    public String invite_id;
    public String last_login_time;
    /**
     * Typed Object, so it accepts any value, a number or a text alike; its toString output depends
     * on that value's own toString.
     */
    public Object logon_count;
    public String mobile;
    public String name;
    public String nickName;
    public String on_off_listen;
    public String opening_bank;
    public String organization_id;
    /**
     * Starts as an empty string, so a new instance prints plate_num='' rather than
     * plate_num='null'. The camelCase plateNum has no such default.
     */
    public String plate_num = "";
    public String remark;
    public String remarks;//remarks=cid
    public String route_id;//路线id
    public String service_road;
    public int sex;//1 男
    public String status;//状态
    public String thirdNickName;
    public String thirdNo;
    public String thirdType;
    public String thirdUrl;
    public String update_by;
    public String update_date;
    public String imeiFlag;
    /**
     * password and md5Password are ordinary public Strings; toString masks them, but any code that
     * reads the field gets the value itself.
     */
    public String password;
    public String md5Password;

    /**
     * The camelCase fields begin here. Where a field mirrors an earlier snake_case one, the types
     * can differ: on_off_listen is a String, but onOffListen is an int that reads 0 until
     * assigned.
     */
    public String checkStatus;
    public String cityCode;
    public String companyId;
    public String driverNum;
    public String driverRegDate;
    public int extractMode;
    public int haveIncome;
    public int haveOrder;//0 未接单 1接单中
    public int hearOrderType;
    public String idCard;
    public int onOffListen;//接单状态
    public String openingBank;//开户行
    public String organizationId;
    public String plateNum;//车牌号码
    public String routeId;//路线id
    public String serviceRoad;
    public String tel;//电话号码
    public int driverType;
    public int yunId;
    public int inviteId;
    /**
     * tid and trid are longs, so unset values read 0.
     */
    public long tid;
    public long trid;
    public String token;
    public String create_time;
    public String end_time;
    public int queueNum;
    public String sid;

    public String start_time;

    /**
     * For each secret, the ternary yields null when the field is unset and "****" otherwise, and
     * concatenation turns null into text. An unset password therefore prints password='null', and
     * any set one prints password='****', never the value. sid is the only String field printed
     * without quotes.
     */
    @Override
    public String toString() {
        return "DriverBean{" +
                "checkStatus='" + checkStatus + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", companyId='" + companyId + '\'' +
                ", driverNum='" + driverNum + '\'' +
                ", driverRegDate='" + driverRegDate + '\'' +
                ", extractMode=" + extractMode +
                ", haveIncome=" + haveIncome +
                ", haveOrder=" + haveOrder +
                ", hearOrderType=" + hearOrderType +
                ", idCard='" + idCard + '\'' +
                ", onOffListen=" + onOffListen +
                ", openingBank='" + openingBank + '\'' +
                ", organizationId='" + organizationId + '\'' +
                ", plateNum='" + plateNum + '\'' +
                ", routeId='" + routeId + '\'' +
                ", serviceRoad='" + serviceRoad + '\'' +
                ", tel='" + tel + '\'' +
                ", account='" + account + '\'' +
                ", card='" + card + '\'' +
                ", check_status='" + check_status + '\'' +
                ", city_code='" + city_code + '\'' +
                ", company_id='" + company_id + '\'' +
                ", createTime='" + createTime + '\'' +
                ", create_by='" + create_by + '\'' +
                ", create_date='" + create_date + '\'' +
                ", del_flag='" + del_flag + '\'' +
                ", driver_num='" + driver_num + '\'' +
                ", driver_reg_date='" + driver_reg_date + '\'' +
                ", employee_id=" + employee_id +
                ", extract_mode='" + extract_mode + '\'' +
                ", grade='" + grade + '\'' +
                ", head='" + head + '\'' +
                ", hear_order_type='" + hear_order_type + '\'' +
                ", id=" + id +
                ", id_card='" + id_card + '\'' +
                ", invite_id='" + invite_id + '\'' +
                ", last_login_time='" + last_login_time + '\'' +
                ", logon_count=" + logon_count +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", on_off_listen='" + on_off_listen + '\'' +
                ", opening_bank='" + opening_bank + '\'' +
                ", organization_id='" + organization_id + '\'' +
                ", plate_num='" + plate_num + '\'' +
                ", remark='" + remark + '\'' +
                ", remarks='" + remarks + '\'' +
                ", route_id='" + route_id + '\'' +
                ", service_road='" + service_road + '\'' +
                ", sex=" + sex +
                ", status='" + status + '\'' +
                ", thirdNickName='" + thirdNickName + '\'' +
                ", thirdNo='" + thirdNo + '\'' +
                ", thirdType='" + thirdType + '\'' +
                ", thirdUrl='" + thirdUrl + '\'' +
                ", update_by='" + update_by + '\'' +
                ", update_date='" + update_date + '\'' +
                ", imeiFlag='" + imeiFlag + '\'' +
                ", password='" + (password == null ? null : "****") + '\'' +
                ", md5Password='" + (md5Password == null ? null : "****") + '\'' +
                ", driverType=" + driverType +
                ", yunId=" + yunId +
                ", inviteId=" + inviteId +
                ", tid=" + tid +
                ", trid=" + trid +
                ", token='" + (token == null ? null : "****") + '\'' +
                ", create_time='" + create_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", queueNum=" + queueNum +
                ", sid=" + sid +
                ", start_time='" + start_time + '\'' +
                '}';
    }

}
