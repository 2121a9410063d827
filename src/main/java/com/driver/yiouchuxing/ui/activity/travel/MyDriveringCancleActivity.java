package com.driver.yiouchuxing.ui.activity.travel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.MapView;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.api.ApiService;
import com.driver.yiouchuxing.api.bean.travel.CancleOrderBean;
import com.driver.yiouchuxing.utils.travel.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 已取消行程的详情：地图上标出起点、终点，按 "trpId" 查询取消原因和取消时间。
 * 包车（"sericeId" 为 4）的 "endPo" 与起点相同，"text" 为包车说明。
 */
public class MyDriveringCancleActivity extends MyBaseActivity {

    FrameLayout flBack;
    TextView tvTitle;
    MapView mapView;
    TextView tvText;
    TextView tvReason;
    TextView tvTime;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mydrivering_cancle;
    }

    @Override
    protected void init() {
        tvTitle.setText("行程已取消");
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String text = getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(text)) {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(text);
        }
        mapView.onCreate(getBundle());
        MyDriveringDetailActivity.showPoints(mapView.getMap(), getIntent().getStringExtra("startP"), getIntent().getStringExtra("endPo"));
        getCancelReason(getIntent().getStringExtra("trpId"));
    }

    private void getCancelReason(String trpId) {
        ApiService.searchReson(trpId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(MyDriveringCancleActivity.this, "获取取消原因失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                CancleOrderBean bean = JsonUtils.jsonObject(response, CancleOrderBean.class);
                if (bean != null && "200".equals(bean.getCode()) && bean.getData() != null) {
                    tvReason.setText("取消原因：" + bean.getData().getCancelReason());
                    tvTime.setText("取消时间：" + bean.getData().getCreateData());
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
