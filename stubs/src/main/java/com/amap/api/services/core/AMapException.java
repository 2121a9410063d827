// Stands in for com.amap.api.services.core.AMapException (AMap search SDK).
package com.amap.api.services.core;

/**
 * 搜索服务的结果码
 */
public class AMapException {

    public static final int CODE_AMAP_SUCCESS = 1000;
    /**
     * 服务不可用等未知错误
     */
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;
}
