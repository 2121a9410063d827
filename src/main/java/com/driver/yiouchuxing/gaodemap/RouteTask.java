/*
 * Runs driving route searches through the AMap RouteSearch service and hands the results to
 * callback interfaces. One shared instance holds a start point and an end point. search() sends
 * three asynchronous drive queries for that pair, each with a different drive mode, and the
 * service calls back onDriveRouteSearched once per query. The first path of each usable result
 * goes to the route-line listener together with its mode. A counter shared across callbacks
 * notifies the three-search listener after the third callback, so both listeners must be set
 * before results arrive.
 */
package com.driver.yiouchuxing.gaodemap;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图路径规划帮助类
 */
public class RouteTask implements RouteSearch.OnRouteSearchListener {

    /**
     * Process-wide single instance, created lazily by getInstance.
     */
    private static RouteTask mRouteTask = null;
    private List<OnRouteCalculateListener> mListeners = new ArrayList<>();

    private RouteSearch mRouteSearch;
    private LatLonPoint mFromPoint;//起点
    private LatLonPoint mToPoint;//终点
    private OnRouteLineAddMapListener onRouteLineAddMapListener;
    private OnSearchThreeListener onSearchThreeListener;
    /**
     * Counts drive callbacks since the last reset and goes back to 0 when it reaches 3.
     */
    private int size = 0;

    private SparseArray<DrivingRouteOverlay> routeOverlays = new SparseArray<>();

    /**
     * Registering this object as the RouteSearch listener routes every result from the service
     * back into the callbacks below.
     */
    private RouteTask(Context context) {
        mRouteSearch = new RouteSearch(context);
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * The first call's context builds the instance; later calls return that same instance and
     * ignore their context argument.
     */
    public static RouteTask getInstance(Context context) {
        if (mRouteTask == null) {
            mRouteTask = new RouteTask(context);
        }
        return mRouteTask;
    }

    public void setOnRouteLineAddMapListener(OnRouteLineAddMapListener onRouteLineAddMapListener) {
        this.onRouteLineAddMapListener = onRouteLineAddMapListener;
    }

    public void setOnSearchThreeListener(OnSearchThreeListener onSearchThreeListener) {
        this.onSearchThreeListener = onSearchThreeListener;
    }

    public LatLonPoint getStartPoint() {
        return mFromPoint;
    }

    public void setStartPoint(LatLonPoint startPoint) {
        this.mFromPoint = startPoint;
    }

    public LatLonPoint getEndPoint() {
        return mToPoint;
    }

    public void setEndPoint(LatLonPoint endPoint) {
        this.mToPoint = endPoint;
    }

    /**
     * Returns without querying if either point is missing. Otherwise it issues three drive queries
     * with modes 0, 2 and 7 and no waypoints or avoid areas, and each result arrives later through
     * its own onDriveRouteSearched call.
     */
    public void search() {
        if (mFromPoint == null) {
            return;
        }
        if (mToPoint == null) {
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mFromPoint, mToPoint);
        //第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        RouteSearch.DriveRouteQuery driveRouteQuery2 = new RouteSearch.DriveRouteQuery(fromAndTo, 2, null, null, "");
        RouteSearch.DriveRouteQuery driveRouteQuery3 = new RouteSearch.DriveRouteQuery(fromAndTo, 7, null, null, "");
        mRouteSearch.calculateDriveRouteAsyn(driveRouteQuery);//开始算路
        mRouteSearch.calculateDriveRouteAsyn(driveRouteQuery2);
        mRouteSearch.calculateDriveRouteAsyn(driveRouteQuery3);
    }

    /**
     * Overwrites the stored points, so later getStartPoint and getEndPoint calls return these
     * values.
     */
    public void search(LatLonPoint startPoint, LatLonPoint endPoint) {
        this.mFromPoint = startPoint;
        this.mToPoint = endPoint;
        search();
    }

    /**
     * Locks on this instance and skips a listener already in the list, so each listener appears at
     * most once.
     */
    public void addRouteCalculateListener(OnRouteCalculateListener listener) {
        synchronized (this) {
            if (mListeners.contains(listener)) return;
            mListeners.add(listener);
        }
    }

    public void removeRouteCalculateListener(OnRouteCalculateListener listener) {
        synchronized (this) {
            mListeners.remove(listener);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Every callback is counted, failed or not, so the three-search notice still fires when
        // some queries fail. Example: two results with code 1000 and one error give size 1, 2, 3;
        // at 3 the listener is notified and size returns to 0.
        size++;
        Log.e("routeSize", "回调次数 = " + size);
        // Only a non-null result with code 1000 and at least one path reaches the map listener;
        // the mode read back from the query tells the listener which of the three queries produced
        // the path.
        if (i == 1000 && driveRouteResult != null) {
            if (driveRouteResult.getPaths().size() > 0) {
                onRouteLineAddMapListener.onRouteLineAddMap(driveRouteResult.getPaths().get(0), driveRouteResult
                        .getStartPos(), driveRouteResult.getTargetPos(), driveRouteResult.getDriveQuery().getMode());
            }
        }
        // 三次算路全部回调后通知
        if (size == 3) {
            onSearchThreeListener.onSearchThreeSuccess();
            size = 0;
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    public interface OnRouteCalculateListener {
        void onRouteCalculate(float time, float distance, int color);
    }

    public interface OnRouteLineAddMapListener {
        void onRouteLineAddMap(DrivePath drivePath, LatLonPoint startPos, LatLonPoint targetPos, int mode);
    }

    public interface OnSearchThreeListener {
        void onSearchThreeSuccess();
    }
}
