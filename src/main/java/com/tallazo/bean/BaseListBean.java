package com.tallazo.bean;

/**
 * 列表实体基类，子类自行声明 res 列表，整个返回内容解析到子类中
 */
public class BaseListBean {
}
