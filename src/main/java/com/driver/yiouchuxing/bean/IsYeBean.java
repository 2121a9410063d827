package com.driver.yiouchuxing.bean;

/**
 * 描述：是否有验证标志
 */

public class IsYeBean {

    /**
     * ye_status : 1
     */

    public int ye_status;//0 否，1是
}
