/*
 * Carries a list of CompanyBean records from the api travel package in the public res field and
 * extends BaseListBean.
 */
package com.driver.yiouchuxing.bean;

import com.driver.yiouchuxing.api.bean.travel.CompanyBean;
import com.tallazo.bean.BaseListBean;

import java.util.List;

public class CompanyListBean extends BaseListBean{

    public List<CompanyBean> res;


}
