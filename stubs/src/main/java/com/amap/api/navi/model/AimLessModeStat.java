// Stands in for com.amap.api.navi.model.AimLessModeStat (AMap navi SDK).
package com.amap.api.navi.model;

/**
 * 巡航统计，只作 AMapNaviListener 回调的参数类型；替身的直线导航不产生它
 */
public class AimLessModeStat {
}
