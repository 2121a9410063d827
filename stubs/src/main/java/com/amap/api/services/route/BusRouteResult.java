// Stands in for com.amap.api.services.route.BusRouteResult (AMap search SDK).
package com.amap.api.services.route;

/**
 * 公交路线结果，只作 OnRouteSearchListener 回调的参数类型；替身只算驾车路线
 */
public class BusRouteResult {
}
