/*
 * Flat public-field record whose sample comments show two different payloads sharing this one
 * class. Any single response therefore fills only some fields, and the rest keep Java defaults: 0
 * for ints, 0.0 for money, false for isSelected and null for strings.
 */
package com.driver.yiouchuxing.bean;

//登录
public class LogonInfoBean extends DBean {

    public int businessType;
    public boolean isSelected;

    public String cardName;
    public String opening_bank;
    public String brand_icon;
    public String tel_prefix;

    public int type;
    public String level;
    public String url;

    /**
     * id : 3
     * name : 金符服务
     * money : 0.6
     * driver_grade : 3
     * createTime : 2016-11-21 11:11:42
     * status : 1
     * remark :
     */

    public String createTime;
    public String name;
    /**
     * money is a double, matching the decimal 0.6 in the sample, so it holds a binary
     * approximation of such amounts.
     */
    public double money;
    public int status;
    public String remark;

    /**
     * id : 4
     * car_series : 全顺
     */

    public String car_series;
    public String details;

    public int employee_id;
    public String brand;
    public String clour;
    public String plate_num_short;
    public String tel;
    public String check_status;
    public int mode;

    public String region_code;
    public String parent_region;
    public String sort_code;
    public String short_name;
    public String region_name;

    public String description;
    public int id;

    public String colour_url;

    public String times;

    public String route_name;

    public int hot;
    public String time;
}
