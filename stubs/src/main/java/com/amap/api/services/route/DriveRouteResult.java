// Stands in for com.amap.api.services.route.DriveRouteResult (AMap search SDK).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveRouteResult {

    private final RouteSearch.DriveRouteQuery driveQuery;
    private final List<DrivePath> paths;

    DriveRouteResult(RouteSearch.DriveRouteQuery driveQuery, List<DrivePath> paths) {
        this.driveQuery = driveQuery;
        this.paths = paths;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return driveQuery.getFromAndTo().getFrom();
    }

    public LatLonPoint getTargetPos() {
        return driveQuery.getFromAndTo().getTo();
    }

    public RouteSearch.DriveRouteQuery getDriveQuery() {
        return driveQuery;
    }
}
