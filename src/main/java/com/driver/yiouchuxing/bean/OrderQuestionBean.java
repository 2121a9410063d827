package com.driver.yiouchuxing.bean;

public class OrderQuestionBean extends DBean {



    /**
     * type : 0
     * moduleType : 6
     * id : 12
     * name : 吃饭
     * details :
     * valueSign : hot_
     * value : 2
     * createTime : 2017-02-14 18:22:58
     * status : 1
     * remark :
     */

    public int type;
    public int moduleType;
    public int id;
    public String name;
    public String details;
    public String imgUrl;
    public String pageLink;
    public String validityTime;
    public String createTime;
    public int status;
    /**
     * not_help_num and have_help_num are counts that read 0 until set.
     */
    public int not_help_num;
    public int have_help_num;
    public String remark;
}
