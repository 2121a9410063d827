/*
 * Keeps one activity record in public String fields, so the start and end times and the award flag
 * all stay unparsed text.
 */
package com.driver.yiouchuxing.bean;

public class ActiveBean extends DBean {
    public String createTime;
    public String url;
    public String name;
    public String activity_rule;
    public String if_award;
    public String page_link;
    public String details;
    public String activity_time_start;
    public String activity_time_end;
    public String id;
}
