package com.tallazo.bean;

/**
 * 整个返回内容（含 ok、message 等）都解析到子类中的实体基类
 */
public class BaseBean {
}
