// Stands in for com.autonavi.tbt.TrafficFacilityInfo (AMap navi SDK, older releases).
package com.autonavi.tbt;

/**
 * 交通设施信息，只作 AMapNaviListener 回调的参数类型；替身的直线导航不产生它
 */
public class TrafficFacilityInfo {
}
