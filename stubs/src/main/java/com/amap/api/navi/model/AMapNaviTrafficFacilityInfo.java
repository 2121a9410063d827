// Stands in for com.amap.api.navi.model.AMapNaviTrafficFacilityInfo (AMap navi SDK).
package com.amap.api.navi.model;

/**
 * 交通设施信息，只作 AMapNaviListener 回调的参数类型；替身的直线导航不产生它
 */
public class AMapNaviTrafficFacilityInfo {
}
