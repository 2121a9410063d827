package com.driver.yiouchuxing.api.bean.travel;

/**
 * 修改服务类型的结果，界面只关心请求是否成功
 */
public class ServiceTypeBean {
}
