// Stands in for com.amap.api.services.route.DrivePath (AMap search SDK).
package com.amap.api.services.route;

import java.util.List;

/**
 * 一条驾车路线：策略名、距离（米）、预计时间（秒）和各段
 */
public class DrivePath {

    private final String strategy;
    private final float distance;
    private final long duration;
    private final List<DriveStep> steps;

    DrivePath(String strategy, float distance, long duration, List<DriveStep> steps) {
        this.strategy = strategy;
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public String getStrategy() {
        return strategy;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
