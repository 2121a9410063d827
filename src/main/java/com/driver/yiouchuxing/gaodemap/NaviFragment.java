package com.driver.yiouchuxing.gaodemap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.driver.yiouchuxing.R;

/**
 * description: 导航页（NaFragment）里的地图 Fragment，getMap() 交出地图供导航绘制路线。
 * MapView 的生命周期由这里转交。
 */
public class NaviFragment extends Fragment {

    private MapView mMapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navi_map, container, false);
        mMapView = (MapView) view.findViewById(R.id.navi_map);
        mMapView.onCreate(savedInstanceState);
        return view;
    }

    /**
     * 视图创建之后才有地图
     */
    public AMap getMap() {
        return mMapView.getMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView.onDestroy();
        mMapView = null;
    }
}
