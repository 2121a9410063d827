/*
 * Response wrapper that adds a res list of SystemInfoBean to BaseListBean.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class SystemInfoBeanList extends BaseListBean {
    public List<SystemInfoBean> res;
}
