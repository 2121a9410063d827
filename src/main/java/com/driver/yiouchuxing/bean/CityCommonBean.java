/*
 * Holds one region record, such as a city, with its codes, names, parent link, level and status,
 * mostly as String fields reached through plain getters and setters. Because the class is
 * Serializable, an instance can be passed whole where Java serialization is used. No method checks
 * or converts anything: each setter stores what it is given, null included, and each getter
 * returns it unchanged. toString builds a one-line text from most of the fields.
 */
package com.driver.yiouchuxing.bean;

import java.io.Serializable;

/**
 * 城市/区域信息
 */
public class CityCommonBean implements Serializable {

    /**
     * back_route_id : 0
     * createTime : 1511753232000
     * id : 110000
     * level : 1
     * parent_region : 0
     * parent_region_name : null
     * plate_num_short : null
     * region_code : 110000
     * region_name : 北京市
     * remark : null
     * routeId : 0
     * short_name : 北京
     * sort_code : null
     * status : 1
     * tel_prefix : null
     */

    private String back_route_id;
    private String routeId;
    /**
     * Kept as text, so the sample's 13-digit value fits as is, and nothing in this class parses
     * it.
     */
    private String createTime;
    /**
     * The only numeric field. In the sample above, id and region_code both show 110000, but id is
     * an int while region_code stays a String, so comparing the two needs a conversion.
     */
    private int id;
    private String level;
    private String parent_region;
    private String parent_region_name;
    private String plate_num_short;
    private String region_code;
    private String region_name;
    private String remark;
    private String short_name;
    private String sort_code;
    /**
     * status is a String here, so a check against the sample's 1 must compare with the text "1",
     * not with a number.
     */
    private String status;
    private String tel_prefix;

    /**
     * Concatenation turns a null field into the text null, so the sample's remark prints as
     * remark='null'. back_route_id and routeId are not part of the output.
     */
    @Override
    public String toString() {
        return "CityCommonBean{" +
                "createTime='" + createTime + '\'' +
                ", id=" + id +
                ", level='" + level + '\'' +
                ", parent_region='" + parent_region + '\'' +
                ", plate_num_short='" + plate_num_short + '\'' +
                ", region_code='" + region_code + '\'' +
                ", region_name='" + region_name + '\'' +
                ", remark='" + remark + '\'' +
                ", short_name='" + short_name + '\'' +
                ", sort_code='" + sort_code + '\'' +
                ", status='" + status + '\'' +
                ", tel_prefix='" + tel_prefix + '\'' +
                '}';
    }

    public String getBack_route_id() {
        return back_route_id;
    }

    public void setBack_route_id(String back_route_id) {
        this.back_route_id = back_route_id;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns 0 when the id was never set, because an int field defaults to 0 rather than null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getParent_region() {
        return parent_region;
    }

    public void setParent_region(String parent_region) {
        this.parent_region = parent_region;
    }

    public String getParent_region_name() {
        return parent_region_name;
    }

    public void setParent_region_name(String parent_region_name) {
        this.parent_region_name = parent_region_name;
    }

    public String getPlate_num_short() {
        return plate_num_short;
    }

    public void setPlate_num_short(String plate_num_short) {
        this.plate_num_short = plate_num_short;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getSort_code() {
        return sort_code;
    }

    public void setSort_code(String sort_code) {
        this.sort_code = sort_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTel_prefix() {
        return tel_prefix;
    }

    public void setTel_prefix(String tel_prefix) {
        this.tel_prefix = tel_prefix;
    }

}
