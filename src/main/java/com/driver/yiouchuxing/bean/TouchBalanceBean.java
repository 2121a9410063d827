/*
 * Balance record with a double money, an employee_id, time strings, a time_list of TimeList
 * entries and a detls list of DetlsBean. In the sample, detls items are recharge and payment
 * entries, each with type, money, status and operate and create times; money there is a string
 * with two decimals.
 */
package com.driver.yiouchuxing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 触屏服务的余额bean
 */
public class TouchBalanceBean extends DBean {


    /**
     * time : 5
     * detls : [{"type":"0","money":"2.00","operate_time":"2016-10-11 15:23:35","status":"1","operate_type":"余额充值","create_time":"2016-10-11 15:23:35"},{"type":"0","money":"20.00","operate_time":"2016-10-10 21:13:20","status":"1","operate_type":"余额充值","create_time":"2016-10-10 21:13:05"},{"type":"0","money":"10.00","operate_time":"2016-10-10 21:03:22","status":"1","operate_type":"余额充值","create_time":"2016-10-10 21:03:23"},{"type":"1","money":"9.00","operate_time":"2016-10-10 20:32:22","status":"1","operate_type":"余额支付","create_time":"2016-10-10 20:32:22"},{"type":"0","money":"90.00","operate_time":"2016-10-10 20:32:02","status":"1","operate_type":"余额充值","create_time":"2016-10-10 20:32:02"}]
     * money : 112.00
     * employee_id : 10
     */

    public String time;
    public double money;
    public int employee_id;
    public String time_all;
    public List<TimeList> time_list;

    /**
     * TimeList is an inner, non-static, package-private class. Code outside this package cannot
     * name it, and creating one needs an enclosing TouchBalanceBean. Per the sample, time_list
     * holds a date and time_list1 a label for it.
     */
    class TimeList implements Serializable {
        /**
         * time_list : 2017-06-14
         * time_list1 : 今天
         */

        public String time_list;
        public String time_list1;

    }

    /**
     * type : 0
     * money : 2.00
     * operate_time : 2016-10-11 15:23:35
     * status : 1
     * operate_type : 余额充值
     * create_time : 2016-10-11 15:23:35
     */

    public List<DetlsBean> detls;

}
