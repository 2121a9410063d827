/*
 * Public-field record of system and company information: support and emergency telephones, invite
 * and share links, logo and slogan, agreement and policy texts, and version. It also carries a
 * generic value, details, id, status and url, and an int yqhy_num count.
 */
package com.driver.yiouchuxing.bean;

public class SystemInfoBean extends DBean {

    public String supportTel;
    public String inviteShareUrl;
    public String copyRight;
    public String logo;
    public String slogan;
    public String companyName;
    public String aboutComp;
    public String userAgreement;
    public String passengerService;
    public String driverService;
    public String servicePrivacy;
    public String clause;
    public String version;
    public String img_url;
    public String createTime;
    public int yqhy_num;
    public String yq_url;
    public String invite_share_url_sj;


    public String sosTel;
    public String value;
    public String details;
    public int id;
    public int status;
    public String url;
}
