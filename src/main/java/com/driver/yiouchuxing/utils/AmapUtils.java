/*
 * Helpers for an AMap map view and for app settings: placing a pickup or drop-off marker for an
 * order, moving the camera so given points fit on screen, and opening this app's system settings
 * page. The marker helper renders an inflated layout into a bitmap icon. The two camera helpers
 * differ: one animates to a plain bounding box of its points, while the other jumps to a box
 * mirrored around a stop so that the stop ends up centred. The methods are static and share no
 * state.
 */
package com.driver.yiouchuxing.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PaOrderBean;
import com.github.obsessive.library.utils.CommonUtils;

import java.util.List;

public class AmapUtils {
    /**
     * Adds one marker for the order. isFirst picks the pickup fields (up_*) with the start icon;
     * otherwise it picks the drop-off fields (down_*) with the end icon. Coordinates are held as
     * strings, so a null or non-numeric value makes parseDouble throw before any marker is added.
     */
    public static void AddMarker(Context context, AMap aMap, PaOrderBean orderinfo, boolean isFirst) {
        double latitude;
        double longitude;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.setFlat(true);
        // A centre anchor puts the middle of the icon, not its bottom edge, on the coordinate.
        markerOptions.anchor(0.5f, 0.5f);
        View view = LayoutInflater.from(context).inflate(R.layout.point_view, null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_type);
        TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
        if (isFirst) {
            imageView.setImageResource(R.mipmap.qidianmarker);
            tv_address.setText(orderinfo.up_addr);
            latitude = Double.parseDouble(orderinfo.up_lat);
            longitude = Double.parseDouble(orderinfo.up_lon);
            markerOptions.position(new LatLng(latitude, longitude));
        } else {
            tv_address.setText(orderinfo.down_addr);
            imageView.setImageResource(R.mipmap.zhongdianmarker);
            latitude = Double.parseDouble(orderinfo.down_lat);
            longitude = Double.parseDouble(orderinfo.down_lon);
            markerOptions.position(new LatLng(latitude, longitude));
        }

        // fromView turns the image and address set above into the marker's bitmap icon, so they
        // must be set before this call.
        BitmapDescriptor des = BitmapDescriptorFactory.fromView(view);
        markerOptions.icon(des);
        Marker startMarker = aMap.addMarker(markerOptions);
        // Stops a tap on the marker from opening a popup; the address is already drawn inside the
        // icon.
        startMarker.setInfoWindowEnable(false);
    }

    public static void setMapZoonTo(Context context, AMap aMap, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom, LatLng... points) {
        final LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // Each padding argument is given in dp and converted to pixels before the camera animates
        // to fit all points.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), (int) CommonUtils.dpToPixel(paddingLeft, context), (int) CommonUtils.dpToPixel(paddingRight, context), (int) CommonUtils.dpToPixel(paddingTop, context), (int) CommonUtils.dpToPixel(paddingBottom, context)));
    }

    public static void openLocation(Context activity) {
        Intent intent = new Intent();
        // Needed because the context may not be an Activity, and starting an activity from another
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two branches cover every SDK level. From level 9 the app-details action is used with
        // a package URI; below it, the settings app's details screen is addressed by class name.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (android.os.Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        activity.startActivity(intent);
    }

    /**
     * 高德地图路线规划设置缩放级别
     */
    public static void zoomToSpanWithCenter(AMap mapInstance, LatLng stopPos,
                                            List<LatLng> paths) {
        // Returns without touching the camera when there is no map or no path point to fit.
        if (mapInstance == null || paths == null || paths.size() <= 0) {
            return;
        }
        // moveCamera jumps without animation; the 50 is the padding in pixels around the bounds.
        mapInstance.moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(stopPos, paths), 50));
    }

    /**
     * 以center为地图中心，将各点及其关于center的对称点纳入范围
     */
    private static LatLngBounds getLatLngBounds(LatLng center, List<LatLng> paths) {

        LatLngBounds.Builder b = LatLngBounds.builder();
        if (center != null) {

            for (int i = 0; i < paths.size(); i++) {

                LatLng p = paths.get(i);

                // p1 is p mirrored through center. For example, center (30, 120) and p (30.1,
                // 120.2) give p1 (29.9, 119.8), so the box extends equally on both sides and
                // center stays in its middle.
                LatLng p1 = new LatLng((center.latitude * 2) - p.latitude, (center.longitude * 2) - p.longitude);
                b.include(p);
                b.include(p1);

            }

        }
        return b.build();
    }
}
