/*
 * Response wrapper that adds a res list of MsgBean to BaseListBean.
 */
package com.driver.yiouchuxing.bean;

import com.tallazo.bean.BaseListBean;

import java.util.List;

public class MsgBeanList extends BaseListBean {
    public List<MsgBean> res;
}
