// Stands in for com.amap.api.services.geocoder.GeocodeSearch (AMap search SDK; it needs AMap's servers).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.io.IOException;
import java.util.List;

/**
 * 逆地理编码：用 Android 的 Geocoder 查坐标处的地址，在主线程回调 onRegeocodeSearched。
 * 查到时结果码 1000、带省市区、地址行和地址附加信息里的城市编码 "citycode"、区县编码 "adcode"；查不到时结果码 1000、地址各项为空串；
 * 没有地址服务或服务出错时结果码 1900、结果为 null。
 */
public class GeocodeSearch {

    /**
     * 高德（火星）坐标系
     */
    public static final String AMAP = "autonavi";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = null;
        int code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(query.getPoint().getLatitude(),
                        query.getPoint().getLongitude(), 1);
                result = new RegeocodeResult(query, addresses == null || addresses.isEmpty()
                        ? new RegeocodeAddress("", "", "", "", "", "") : toAddress(addresses.get(0)));
                code = AMapException.CODE_AMAP_SUCCESS;
            } catch (IOException | IllegalArgumentException e) {
                // 地址服务出错
            }
        }
        final RegeocodeResult answer = result;
        final int rCode = code;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(answer, rCode);
                }
            }
        });
    }

    private static RegeocodeAddress toAddress(Address address) {
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        Bundle extras = address.getExtras() != null ? address.getExtras() : new Bundle();
        return new RegeocodeAddress(orEmpty(line), orEmpty(address.getAdminArea()), orEmpty(address.getLocality()),
                orEmpty(address.getSubLocality()), extras.getString("citycode", ""), extras.getString("adcode", ""));
    }

    private static String orEmpty(String text) {
        return text != null ? text : "";
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
