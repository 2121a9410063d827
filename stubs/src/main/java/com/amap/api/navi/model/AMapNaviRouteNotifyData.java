// Stands in for com.amap.api.navi.model.AMapNaviRouteNotifyData (AMap navi SDK).
package com.amap.api.navi.model;

/**
 * 路线变化通知，只作 AMapNaviListener 回调的参数类型；替身的直线导航不产生它
 */
public class AMapNaviRouteNotifyData {
}
