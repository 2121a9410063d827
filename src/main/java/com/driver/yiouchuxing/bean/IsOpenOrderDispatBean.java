package com.driver.yiouchuxing.bean;

/**
 * 描述：是否开启调度
 */

public class IsOpenOrderDispatBean {

    /**
     * 1.是开启，2，是关闭
     */
    public String isOpen;
}
