package com.driver.yiouchuxing.gaodemap.delegate;

import com.amap.api.navi.model.NaviInfo;

/**
 * DrivingContainerNavDelegate 向页面回报导航状态
 */
public interface DrivingNaviInfoInterface {

    /**
     * 导航初始化成功
     */
    void onInitNaviSuccess();

    /**
     * 导航过程中的实时信息（下一个路口、剩余距离等）
     */
    void onNaviInfoUpdate(NaviInfo naviInfo);

    /**
     * 重新算路完成，strategy 为新路线的策略
     */
    void reCalculateRoute(int strategy);

    /**
     * 路线总长度（米）与预计时间（秒）
     */
    void getDistanceAndTime(int allLength, int allTime);
}
