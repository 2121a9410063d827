package com.driver.yiouchuxing.bean;

/**
 * validityTime and createTime stay raw strings such as "2017-03-01 11:20", never turned into dates
 * here.
 */
public class MsgBean extends DBean {


    /**
     * id : 1
     * moduleType : 11
     * type : 3
     * name : 测试消息1
     * imgUrl :
     * details :
     * pageLink : 订单ID
     * validityTime : 2017-03-01 11:20
     * createTime : 2017-03-01 11:20
     * status : 0
     * remark :
     */

    public int id;
    public int moduleType;//1:在线咨询，2:活动,3.新闻,,4公告,5.耒省信息，6.合作的司机的信息，7:城市展示，8.超出极限里程信息提醒，9.违约提醒-行程消息(司机):21.垫付提醒-行程提醒，22行程时间变更消息，23.行程改派时间变更消息,24.换人补贴,25.换车补贴,26.多行程补贴，10.活动奖励，计算异常提醒,11.违章提醒,12.行程异常消息13核查不通过消息14.审核通过消息，15.解除择优提醒
    public int type;//消息类型
    public String name;
    public String imgUrl;
    public String details;
    public String pageLink;
    public String validityTime;
    public String createTime;
    public int status;
    public String remark;

}
