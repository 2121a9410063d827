package com.tallazo.bean;

/**
 * 标记类：请求以它为结果类型时，回调收到原始返回字符串
 */
public class JunBean {
}
