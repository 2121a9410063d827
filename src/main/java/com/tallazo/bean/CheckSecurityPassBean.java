package com.tallazo.bean;

/**
 * 校验安全密码的返回结果
 */
public class CheckSecurityPassBean extends BaseBean {
}
