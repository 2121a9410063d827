// Stands in for com.amap.api.navi.model.AMapNaviInfo (AMap navi SDK).
package com.amap.api.navi.model;

/**
 * 旧版导航引导信息，只作 AMapNaviListener 回调的参数类型；替身的直线导航不产生它
 */
public class AMapNaviInfo {
}
