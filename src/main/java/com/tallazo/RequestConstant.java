package com.tallazo;

/**
 * 请求相关常量
 */
public interface RequestConstant {
}
