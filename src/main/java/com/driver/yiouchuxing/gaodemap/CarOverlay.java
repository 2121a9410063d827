package com.driver.yiouchuxing.gaodemap;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.driver.yiouchuxing.R;

/**
 * 导航地图上的车标：第一次 draw 时加到地图上，之后每次定位移动到新位置、转到车头方向，
 * 并让地图中心跟随车辆。
 */
public class CarOverlay {

    private Marker carMarker;

    /**
     * 车标画在 mapView 的地图上，由 draw 传入该地图
     */
    public CarOverlay(Context context, TextureMapView mapView) {
    }

    /**
     * @param bearing 车头方向，正北为 0，顺时针的角度
     */
    public void draw(AMap aMap, LatLng position, float bearing) {
        if (aMap == null || position == null) {
            return;
        }
        if (carMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.setFlat(true);
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_car));
            markerOptions.position(position);
            carMarker = aMap.addMarker(markerOptions);
        } else {
            carMarker.setPosition(position);
        }
        // 地图的旋转角是逆时针的
        carMarker.setRotateAngle(360 - bearing);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(position));
    }
}
