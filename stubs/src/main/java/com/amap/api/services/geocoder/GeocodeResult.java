// Stands in for com.amap.api.services.geocoder.GeocodeResult (AMap search SDK).
package com.amap.api.services.geocoder;

/**
 * 地址转坐标的结果，只作 OnGeocodeSearchListener 回调的参数类型；替身不做地址转坐标
 */
public class GeocodeResult {
}
