package com.driver.yiouchuxing.ui.activity.travel;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.api.ApiService;
import com.driver.yiouchuxing.api.bean.travel.TripDetailBean;
import com.driver.yiouchuxing.utils.travel.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 我的行程详情：地图上标出起点、终点，"pay" 决定状态："1" 已完成已支付（"money1" 为司机收入），
 * "2" 已完成未支付，"3" 行程中，"4" 待接驾。地址和用车时间按 "trpId" 查询订单详情。
 * 包车（"sericeId" 为 4）没有终点，"endPo" 与起点相同，"text" 为包车说明。
 */
public class MyDriveringDetailActivity extends MyBaseActivity {

    FrameLayout flBack;
    TextView tvTitle;
    MapView mapView;
    TextView tvState;
    TextView tvMoney;
    TextView tvText;
    TextView tvTime;
    TextView tvStart;
    TextView tvEnd;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mydrivering_detail;
    }

    @Override
    protected void init() {
        tvTitle.setText("行程详情");
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String pay = getIntent().getStringExtra("pay");
        if ("1".equals(pay)) {
            tvState.setText("已完成");
            tvMoney.setText(getIntent().getStringExtra("money1") + "元");
            tvMoney.setTextColor(Color.parseColor("#388E3C"));
        } else if ("2".equals(pay)) {
            tvState.setText("已完成");
            tvMoney.setText("未支付");
            tvMoney.setTextColor(Color.parseColor("#E01B1B"));
        } else if ("3".equals(pay)) {
            tvState.setText("行程中");
        } else {
            tvState.setText("待接驾");
        }
        String text = getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(text)) {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(text);
        }
        mapView.onCreate(getBundle());
        showPoints(mapView.getMap(), getIntent().getStringExtra("startP"), getIntent().getStringExtra("endPo"));
        getDetail(getIntent().getStringExtra("trpId"));
    }

    /**
     * 在地图上标出起点、终点（"经度,纬度"），两点相同时只标起点
     */
    static void showPoints(AMap aMap, String startP, String endPo) {
        LatLng start = toLatLng(startP);
        LatLng end = toLatLng(endPo);
        if (start == null) {
            return;
        }
        aMap.addMarker(new MarkerOptions().position(start)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.qidianmarker)));
        if (end == null || TextUtils.equals(startP, endPo)) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 15));
            return;
        }
        aMap.addMarker(new MarkerOptions().position(end)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.zhongdianmarker)));
        try {
            LatLngBounds.Builder b = LatLngBounds.builder();
            b.include(start);
            b.include(end);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 100));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static LatLng toLatLng(String point) {
        if (TextUtils.isEmpty(point)) {
            return null;
        }
        try {
            String[] p = point.split(",");
            return new LatLng(Double.valueOf(p[1]), Double.valueOf(p[0]));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 订单详情：用车时间、起点、终点地址
     */
    private void getDetail(String trpId) {
        ApiService.getReseonDetail(trpId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                TripDetailBean bean = JsonUtils.jsonObject(response, TripDetailBean.class);
                if (bean != null && "200".equals(bean.getCode()) && bean.getData() != null) {
                    TripDetailBean.DataBean data = bean.getData();
                    tvTime.setText(data.getAppointmentTime());
                    tvStart.setText(data.getStartAddress());
                    // 包车没有终点
                    if (data.getServiceTypeId() == 4) {
                        tvEnd.setVisibility(View.GONE);
                    } else {
                        tvEnd.setText(data.getEndAddress());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
