package com.driver.yiouchuxing.ui.activity.travel;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.api.ApiService;
import com.driver.yiouchuxing.api.bean.travel.TripDetailBean;
import com.driver.yiouchuxing.utils.TextToSpeechUtil;
import com.driver.yiouchuxing.utils.travel.JsonUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/*
 *@story 定制包车行程中的地图界面（与送乘客页相同，包车没有目的地，导航到上车点，结束行程代替到达目的地）
 */
public class BaoCarPassagerActivity extends BaseActivity {
    private Unbinder bind;
    FrameLayout flBack;
    TextView tvTitle;
    TextView tvText;
    TextView tvPrice;
    TextView tvPlace;
    private CustomDialog dialog1;
    private String orderNum;
    private String trpId;
    Handler handler = new Handler();
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baocarpassager);
        bind = ButterKnife.bind(this);
        TextToSpeechUtil.getInstance().init(this);
        tvTitle.setText("包车行程");
        Intent intent = getIntent();
        orderNum = intent.getStringExtra("orderNum");
        trpId = intent.getStringExtra("trpId");
        // "text" 为用车时间与包车天数，例如 "…用车,包车3天"
        tvText.setText(intent.getStringExtra("text"));
        // "start"、"end" 为上车点的纬度、经度
        String start = intent.getStringExtra("start");
        String end = intent.getStringExtra("end");
        if (DriverApp.positionEntity != null) {
            mStartLatlng = new NaviLatLng(DriverApp.positionEntity.latitue, DriverApp.positionEntity.longitude);
            mEndLatlng = new NaviLatLng(Double.valueOf(start), Double.valueOf(end));
        } else {
            Toast.makeText(this, "位置获取失败！", Toast.LENGTH_SHORT).show();
        }
        sList.add(mStartLatlng);
        eList.add(mEndLatlng);
        dialog1 = new CustomDialog(BaoCarPassagerActivity.this, "包车\n" + "是否结束行程", "结束行程", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DriverApp.positionEntity != null) {
                    ApiService.passageArrive(orderNum, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(BaoCarPassagerActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (response.contains("200")) {
                                dialog1.dismiss();
                                TextToSpeechUtil.getInstance().speek(BaoCarPassagerActivity.this, "包车行程已结束,请提醒乘客带好随身物品");
                                EventBus.getDefault().post(new EventCenter(3));
                                finish();
                            }
                        }
                    });
                } else {
                    Toast.makeText(BaoCarPassagerActivity.this, "位置获取失败!", Toast.LENGTH_SHORT).show();
                }
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        // 每 5 秒刷新一次行程费用
        runnable = new Runnable() {
            @Override
            public void run() {
                ApiService.getReseonDetail(trpId, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            TripDetailBean bean1 = JsonUtils.jsonObject(response, TripDetailBean.class);
                            if (bean1 != null && bean1.getCode().equals("200") && bean1.getData() != null) {
                                final String money = String.format("%.2f", Double.valueOf(bean1.getData().getPrice())) + "元";
                                BaoCarPassagerActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvPrice.setText(money);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                handler.postDelayed(this, 5000);
            }
        };
        handler.postDelayed(runnable, 5000);
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        RouteOverlayOptions options = new RouteOverlayOptions();
        options.setArrowOnTrafficRoute(BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture));
        options.setNormalRoute(BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture));
        options.setUnknownTraffic(BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture));
        options.setSmoothTraffic(BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture));
        options.setSlowTraffic(BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture));
        options.setJamTraffic(BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture));
        options.setVeryJamTraffic(BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture));
        viewOptions.setRouteOverlayOptions(options);
        viewOptions.setStartPointBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.qidianmarker));
        viewOptions.setEndPointBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.zhongdianmarker));
        viewOptions.setScreenAlwaysBright(true);
        mAMapNaviView.setViewOptions(viewOptions);
        calculateRoute();
    }

    private void calculateRoute() {
        int strategy = 0;
        try {
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        bind.unbind();
    }

    @Override
    public void onBackPressed() {
        handler.removeCallbacks(runnable);
        EventBus.getDefault().post(new EventCenter(3));
        finish();
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        calculateRoute();
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        mAMapNavi.startNavi(1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.tv_place:
                dialog1.show();
                break;
        }
    }
}
