/*
 * Public-field record with an id, a url, a long createTime, a name and int type codes.
 */
package com.driver.yiouchuxing.bean;

public class LunBoBean  {

    public int id;
    public String url;
    public long createTime;
    public String name;
    public int type;
    public int businessType;
    public int status;

}
