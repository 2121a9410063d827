/*
 * Response wrapper that adds a res list of ServerOrderBean to BaseListBean;
 * ServerOrderBeanCallBack builds it with Gson.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class ServerOrderBeanNew extends BaseListBean {
    public List<ServerOrderBean> res;
}
