/*
 * Response wrapper that adds a res list of LogonInfoBean to BaseListBean.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

//登录
public class LogonBeanList extends BaseListBean {
    public List<LogonInfoBean> res;
}
