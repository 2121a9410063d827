/*
 * Reverse geocodes a coordinate into a PositionEntity and delivers it through
 * OnLocationGetListener.onRegecodeGet. The constructor creates one GeocodeSearch bound to this
 * object, search queues an asynchronous lookup, and onRegeocodeSearched builds the entity. The
 * listener must be set before the result arrives, because a result that arrives with no listener
 * is dropped.
 */
package com.driver.yiouchuxing.gaodemap;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.github.obsessive.library.utils.TLog;

public class RegeocodeTask implements GeocodeSearch.OnGeocodeSearchListener {

    private GeocodeSearch mGeocodeSearch;
    /**
     * Radius around the point used by each reverse geocode query.
     */
    private static final float SEARCH_RADIUS = 50;
    private OnLocationGetListener mOnLocationGetListener;

    public RegeocodeTask(Context context) {

        mGeocodeSearch = new GeocodeSearch(context);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    public void search(double latitude, double longitude) {
        RegeocodeQuery mQuery = new RegeocodeQuery(new LatLonPoint(latitude,longitude), SEARCH_RADIUS,
                GeocodeSearch.AMAP);// 设置周边搜索的中心点以及半径
        mGeocodeSearch.getFromLocationAsyn(mQuery);
    }

    public void setOnLocationGetListener(OnLocationGetListener onLocationGetListener) {
        mOnLocationGetListener = onLocationGetListener;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {


    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Codes 1000 and 0 count as success. Any other code, a null result, a null address or a
        // missing listener ends the callback with nothing delivered.
        if (rCode == 1000||rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null && mOnLocationGetListener != null) {
                String addressName = result.getRegeocodeAddress().getFormatAddress(); // 逆转地里编码不是每次都可以得到对应地图上的opi
                String formatAddress = "";
                String province = result.getRegeocodeAddress().getProvince();
                String ruleString = result.getRegeocodeAddress().getDistrict();
                String cityName = result.getRegeocodeAddress().getCity();
                // Strips the province, district and city names out of the formatted address. For
                // example, province plus city plus district plus a street name leaves only the
                // street name.
                formatAddress = addressName.replace(province, "")
                        .replace(ruleString, "").replace(cityName, "").toString();
                // When at least one area of interest is returned, the name of the first one
                // replaces the stripped address entirely.
                if (result.getRegeocodeAddress().getAois().size() > 0) {
                    formatAddress = (result.getRegeocodeAddress().getAois())
                            .get(0).getAoiName();
                }

                String cityName2 = result.getRegeocodeAddress().getCity();
                TLog.d("onRegeoCodeSearch", result.getRegeocodeAddress().toString());
                PositionEntity positionEntity = new PositionEntity();
                positionEntity.address = formatAddress;
                positionEntity.city = cityName2;
                positionEntity.cityCode = result.getRegeocodeAddress().getCityCode();
                positionEntity.region_code = result.getRegeocodeAddress().getAdCode();
                positionEntity.district = result.getRegeocodeAddress().getDistrict();
                // The coordinates come from the original query point, not from the geocoded
                // address.
                positionEntity.latitue = result.getRegeocodeQuery().getPoint().getLatitude();
                positionEntity.longitude = result.getRegeocodeQuery().getPoint().getLongitude();
                TLog.d("onRegeoCodeSearch", positionEntity.toString());
                // The result is delivered through onRegecodeGet, never through onLocationGet.
                mOnLocationGetListener.onRegecodeGet(positionEntity);
            }
        }
    }
}
