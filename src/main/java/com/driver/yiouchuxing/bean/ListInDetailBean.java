package com.driver.yiouchuxing.bean;

/**
 * 内容列表的一项（消息、帮助、客服链接）
 */
public class ListInDetailBean {
    private String pageLink;

    public String getPageLink() {
        return pageLink;
    }
}
