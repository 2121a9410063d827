// Stands in for com.amap.api.navi.AMapNavi (AMap navi SDK; its native engine cannot load on a JVM).
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

/**
 * 导航引擎（单例）。算路是直线：起点、途经点、终点连成折线，长度按球面距离，时间按平均车速；
 * 只出一条路线。GPS 导航跟着 LocationManager 的 GPS 定位走（偏离路线时重算），模拟导航按模拟车速每秒前进一次。
 * 所有回调都在主线程发给已加入的 AMapNaviListener。
 */
public class AMapNavi {

    public static final int GPSNaviMode = 1;
    public static final int EmulatorNaviMode = 2;

    /**
     * 算路失败码：起点错误、终点错误
     */
    private static final int ERROR_START = 3;
    private static final int ERROR_END = 6;
    /**
     * 平均车速 10 米/秒（36 公里/时），由距离估时间
     */
    private static final double AVERAGE_SPEED = 10;
    /**
     * GPS 导航中离终点不到 50 米算到达
     */
    private static final double ARRIVE_DISTANCE = 50;
    /**
     * GPS 导航中离路线超过 100 米算偏航，从当前位置重新算路
     */
    private static final double YAW_DISTANCE = 100;
    /**
     * 转向图标：直行
     */
    private static final int ICON_STRAIGHT = 9;
    private static final double EARTH_RADIUS = 6371000;

    private static AMapNavi instance;

    private Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> naviPaths = new HashMap<>();
    private AMapNaviPath naviPath;
    private int nextRouteId = 1;
    private int emulatorSpeed = 60;
    /**
     * 0 未在导航，否则 GPSNaviMode 或 EmulatorNaviMode
     */
    private int naviType;
    private boolean paused;
    /**
     * 模拟导航已走的米数
     */
    private double travelled;
    private final Runnable emulatorStep = new Runnable() {
        @Override
        public void run() {
            emulatorStep();
        }
    };
    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onGpsLocation(location);
        }
    };

    private AMapNavi(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 单例；用最近一次传入的 Context 取定位
     */
    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi(context);
        } else {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    /**
     * 引擎随时就绪：新加入的监听者在主线程下一轮收到 onInitNaviSuccess
     */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * 从当前位置（LocationManager 最近一次 GPS 定位）算到终点；没有定位时按起点错误失败
     */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        List<NaviLatLng> from = new ArrayList<>();
        Location last = lastGpsLocation();
        if (last != null) {
            from.add(new NaviLatLng(last.getLatitude(), last.getLongitude()));
        }
        return calculateDriveRoute(from, to, wayPoints, strategy);
    }

    /**
     * 取 from、to 的第一个点。成功时在主线程下一轮依次回调 onCalculateRouteSuccess(int[]) 和
     * onCalculateRouteSuccess(AMapCalcRouteResult)；缺起点或终点时回调两个 onCalculateRouteFailure。
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        NaviLatLng start = from != null && !from.isEmpty() ? from.get(0) : null;
        NaviLatLng end = to != null && !to.isEmpty() ? to.get(0) : null;
        if (start == null || end == null) {
            final int code = start == null ? ERROR_START : ERROR_END;
            final AMapCalcRouteResult result = new AMapCalcRouteResult(code, 0, new int[0],
                    start == null ? "起点错误" : "终点错误");
            post(l -> {
                l.onCalculateRouteFailure(code);
                l.onCalculateRouteFailure(result);
            });
            return false;
        }
        List<NaviLatLng> coords = new ArrayList<>();
        coords.add(start);
        if (wayPoints != null) {
            for (NaviLatLng point : wayPoints) {
                if (point != null) {
                    coords.add(point);
                }
            }
        }
        coords.add(end);
        double length = length(coords);
        naviPath = new AMapNaviPath(coords, strategy, (int) Math.round(length),
                (int) Math.round(length / AVERAGE_SPEED));
        naviPaths.clear();
        final int[] ids = {nextRouteId++};
        naviPaths.put(ids[0], naviPath);
        final AMapCalcRouteResult result = new AMapCalcRouteResult(0, 0, ids, "");
        post(l -> {
            l.onCalculateRouteSuccess(ids);
            l.onCalculateRouteSuccess(result);
        });
        return true;
    }

    /**
     * 五个偏好各占一位：躲避拥堵 1、不走高速 2、避免收费 4、高速优先 8、多路线 16
     */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return naviPaths;
    }

    /**
     * 沿当前路线导航；还没有路线时返回 false。先回调 onStartNavi，之后每次位置更新回调
     * onLocationChange 和 onNaviInfoUpdate，到终点回调 onArriveDestination，
     * 模拟导航接着回调 onEndEmulatorNavi。
     */
    public boolean startNavi(final int type) {
        if (naviPath == null) {
            return false;
        }
        stopNavi();
        naviType = type == EmulatorNaviMode ? EmulatorNaviMode : GPSNaviMode;
        travelled = 0;
        post(l -> l.onStartNavi(type));
        if (naviType == EmulatorNaviMode) {
            handler.postDelayed(emulatorStep, 1000);
        } else {
            try {
                locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, gpsListener,
                        Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                // 没有定位权限或没有 GPS
                post(l -> l.onGpsOpenStatus(false));
            }
        }
        return true;
    }

    public void pauseNavi() {
        paused = true;
        handler.removeCallbacks(emulatorStep);
    }

    public void resumeNavi() {
        if (paused && naviType == EmulatorNaviMode) {
            handler.postDelayed(emulatorStep, 1000);
        }
        paused = false;
    }

    public void stopNavi() {
        naviType = 0;
        paused = false;
        handler.removeCallbacks(emulatorStep);
        locationManager().removeUpdates(gpsListener);
    }

    /**
     * 停止导航、清掉监听者和路线；之后 getInstance 得到新的实例
     */
    public void destroy() {
        stopNavi();
        listeners.clear();
        naviPaths.clear();
        naviPath = null;
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * 模拟导航车速（公里/时）
     */
    public void setEmulatorNaviSpeed(int speed) {
        this.emulatorSpeed = speed;
    }

    /**
     * 内置语音播报导航文字；替身的直线导航不产生导航文字，无可播报
     */
    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    public void startSpeak() {
    }

    private void onGpsLocation(Location location) {
        if (naviType != GPSNaviMode || paused) {
            return;
        }
        List<NaviLatLng> coords = naviPath.getCoordList();
        NaviLatLng here = new NaviLatLng(location.getLatitude(), location.getLongitude());
        NaviLatLng end = coords.get(coords.size() - 1);
        if (offRoute(here, coords) > YAW_DISTANCE) {
            // 偏航重算：沿用原策略，算路类型 1，导航继续
            List<NaviLatLng> again = new ArrayList<>();
            again.add(here);
            again.add(end);
            double length = length(again);
            naviPath = new AMapNaviPath(again, naviPath.getStrategy(), (int) Math.round(length),
                    (int) Math.round(length / AVERAGE_SPEED));
            naviPaths.clear();
            final int[] ids = {nextRouteId++};
            naviPaths.put(ids[0], naviPath);
            final AMapCalcRouteResult result = new AMapCalcRouteResult(0, 1, ids, "");
            each(l -> {
                l.onReCalculateRouteForYaw();
                l.onCalculateRouteSuccess(ids);
                l.onCalculateRouteSuccess(result);
            });
            coords = again;
        }
        double remaining = distance(here, end);
        report(here, location.getBearing(), remaining);
        if (remaining <= ARRIVE_DISTANCE) {
            stopNavi();
            each(l -> l.onArriveDestination());
        }
    }

    private void emulatorStep() {
        if (naviType != EmulatorNaviMode || paused) {
            return;
        }
        List<NaviLatLng> coords = naviPath.getCoordList();
        double total = length(coords);
        travelled += emulatorSpeed / 3.6;
        if (travelled >= total) {
            NaviLatLng end = coords.get(coords.size() - 1);
            report(end, bearing(coords.get(coords.size() - 2), end), 0);
            stopNavi();
            each(l -> {
                l.onArriveDestination();
                l.onEndEmulatorNavi();
            });
            return;
        }
        double before = 0;
        for (int i = 1; i < coords.size(); i++) {
            NaviLatLng a = coords.get(i - 1);
            NaviLatLng b = coords.get(i);
            double segment = distance(a, b);
            if (before + segment >= travelled) {
                double t = segment > 0 ? (travelled - before) / segment : 1;
                NaviLatLng here = new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t);
                report(here, bearing(a, b), total - travelled);
                break;
            }
            before += segment;
        }
        handler.postDelayed(emulatorStep, 1000);
    }

    private void report(NaviLatLng here, float bearing, double remaining) {
        int left = (int) Math.round(remaining);
        final AMapNaviLocation location = new AMapNaviLocation(here, bearing);
        final NaviInfo info = new NaviInfo(ICON_STRAIGHT, left, "", left,
                (int) Math.round(remaining / AVERAGE_SPEED));
        each(l -> {
            l.onLocationChange(location);
            l.onNaviInfoUpdate(info);
        });
    }

    /**
     * 在主线程下一轮回调当时的每个监听者
     */
    private void post(final Consumer<AMapNaviListener> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                each(callback);
            }
        });
    }

    private void each(Consumer<AMapNaviListener> callback) {
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            callback.accept(listener);
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private Location lastGpsLocation() {
        try {
            return locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static double length(List<NaviLatLng> coords) {
        double length = 0;
        for (int i = 1; i < coords.size(); i++) {
            length += distance(coords.get(i - 1), coords.get(i));
        }
        return length;
    }

    /**
     * 点到折线的最短距离（米），在点附近按平面近似
     */
    private static double offRoute(NaviLatLng p, List<NaviLatLng> coords) {
        double k = Math.cos(Math.toRadians(p.getLatitude()));
        double best = Double.MAX_VALUE;
        for (int i = 1; i < coords.size(); i++) {
            NaviLatLng a = coords.get(i - 1);
            NaviLatLng b = coords.get(i);
            double ax = (a.getLongitude() - p.getLongitude()) * k, ay = a.getLatitude() - p.getLatitude();
            double bx = (b.getLongitude() - p.getLongitude()) * k, by = b.getLatitude() - p.getLatitude();
            double dx = bx - ax, dy = by - ay, len = dx * dx + dy * dy;
            double t = len > 0 ? Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len)) : 0;
            double x = ax + dx * t, y = ay + dy * t;
            best = Math.min(best, Math.toRadians(Math.sqrt(x * x + y * y)) * EARTH_RADIUS);
        }
        return best;
    }

    /**
     * 球面距离（米，haversine）
     */
    private static double distance(NaviLatLng a, NaviLatLng b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double sinLat = Math.sin((lat2 - lat1) / 2);
        double sinLng = Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude()) / 2);
        double h = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLng * sinLng;
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * a 到 b 的方位角（度，正北为 0，顺时针）
     */
    private static float bearing(NaviLatLng a, NaviLatLng b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }
}
