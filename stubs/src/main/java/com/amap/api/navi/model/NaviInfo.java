// Stands in for com.amap.api.navi.model.NaviInfo (AMap navi SDK).
package com.amap.api.navi.model;

/**
 * 导航引导信息：转向图标、当前路段剩余距离、下一条路名、全程剩余距离（米）和时间（秒）
 */
public class NaviInfo {

    private final int iconType;
    private final int curStepRetainDistance;
    private final String nextRoadName;
    private final int pathRetainDistance;
    private final int pathRetainTime;

    public NaviInfo(int iconType, int curStepRetainDistance, String nextRoadName, int pathRetainDistance,
                    int pathRetainTime) {
        this.iconType = iconType;
        this.curStepRetainDistance = curStepRetainDistance;
        this.nextRoadName = nextRoadName;
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
    }

    public int getIconType() {
        return iconType;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }
}
