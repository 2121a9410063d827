/*
 * Drives the pickup leg of a trip: it reads the order number, trip id, service id and the start
 * and end coordinate strings from the intent. It routes the AMap navigator from the driver's last
 * known position to the pickup point and starts guidance once a route is calculated. While the
 * screen is open a runnable polls the trip detail every 5 seconds and closes the screen with a
 * spoken notice if the order status becomes 5. Confirming the passenger is aboard calls passageCar
 * and hands over to the next trip screen; cancelling goes through DriverCancleActivity and then
 * cancleOrder.
 */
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
import com.driver.yiouchuxing.api.bean.travel.TripDetail;
import com.driver.yiouchuxing.utils.TextToSpeechUtil;
import com.driver.yiouchuxing.utils.travel.JsonUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/*
 *@story 接乘客之后的地图界面
 */
public class JiePassagerActivity extends BaseActivity {

    FrameLayout flBack;
    TextView tvTitle;
    FrameLayout flShopcar;
    TextView ivCheck;
    TextView tvKillm;
    TextView tvTimes;
    TextView tvJiepass;

    private Bundle bundle;

    private Unbinder bind;

    /**
     * Built once in onCreate and shown by tv_jiepass clicks; its first listener reports boarding,
     * the second only closes it.
     */
    private CustomDialog dialog1;

    private String orderNum;

    private String trpId;

    private Runnable runnable;

    private String serviceId;

    /**
     * Created on the thread that constructs the activity, so the polling runnable runs on the main
     * thread and may touch the UI.
     */
    Handler handler = new Handler();

    /**
     * Stays true until a poll sees status 5; once false the runnable neither sends a request nor
     * reschedules itself.
     */
    private boolean ischa = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jiepassager);

        bind = ButterKnife.bind(this);

        TextToSpeechUtil.getInstance().init(this);


        tvTitle.setText("接乘客");

        ivCheck.setText("取消订单");

        Intent intent = getIntent();

        orderNum = intent.getStringExtra("orderNum");

        trpId = intent.getStringExtra("trpId");

        serviceId = intent.getStringExtra("serviceId");

        String startPo = intent.getStringExtra("startPo");

        String endPo = intent.getStringExtra("endPo");

        // Coordinate strings are split on commas with the longitude first: "116.4,39.9" gives
        // start[0] = "116.4" and start[1] = "39.9", which the NaviLatLng below takes as latitude
        // 39.9, longitude 116.4. A missing extra throws here, and a string without a comma throws
        // when start[1] is read.
        String[] start = startPo.split(",");

        String[] end = endPo.split(",");

        // Strategy for the first route calculation; it stays 0 if strategyConvert throws.
        int i = 0;
        // The route starts at the driver's position from DriverApp and ends at the pickup point,
        // not at the trip's destination.
        if (DriverApp.positionEntity != null) {
            mStartLatlng = new NaviLatLng(DriverApp.positionEntity.latitue, DriverApp.positionEntity.longitude);
            mEndLatlng = new NaviLatLng(Double.valueOf(start[1]).doubleValue(), Double.valueOf(start[0]).doubleValue());
        } else {
            Toast.makeText(this, "位置获取失败！", Toast.LENGTH_SHORT).show();
        }

        sList.add(mStartLatlng);
        eList.add(mEndLatlng);

        runnable = new Runnable() {
            @Override
            public void run() {

                if (ischa) {
                    // The request is sent and the next run is scheduled right away without waiting
                    // for the reply, so polls keep a 5-second spacing however long replies take.
                    ApiService.getReseonDetail(trpId, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {

                            try {
                                TripDetail tripDetail = JsonUtils.jsonObject(response, TripDetail.class);
                                // A parse failure or a missing part of the reply, including a null
                                // code, throws into the catch below and that poll is simply
                                // skipped.
                                if (tripDetail != null && tripDetail.getCode().equals("200") && tripDetail.getData() != null) {
                                    int orderStatus = tripDetail.getData().getTripOrder().getOrderStatus();
                                    if (orderStatus == 5) {
                                        ischa = false;
                                        TextToSpeechUtil.getInstance().speek(JiePassagerActivity.this, "用户已取消订单");
                                        // Other EventBus subscribers receive an EventCenter
                                        // carrying 3 before this screen finishes.
                                        EventBus.getDefault().post(new EventCenter<Integer>(3));
                                        finish();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    handler.postDelayed(this, 5000);
                }

            }
        };
        handler.postDelayed(runnable, 5000);


        dialog1 = new CustomDialog(this, "乘客\n是否已经上车", "已上车", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Boarding is reported only when a driver position exists; otherwise the toast
                // below shows and the dialog stays open.
                if (DriverApp.positionEntity != null) {
                    ApiService.passageCar(orderNum, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // Success is any reply text containing 200; on other replies the
                                // dialog stays open and nothing is shown.
                                if (response.contains("200")) {
                                    dialog1.dismiss();
                                    // Service id "4" goes to BaoCarPassagerActivity with the
                                    // pickup point and the "text" extra; any other id goes to
                                    // SongPassagerActivity with the destination. In both, the
                                    // start extra gets index 1 (latitude) and end gets index 0
                                    // (longitude) of that point.
                                    if (serviceId.equals("4")) {
                                        Intent intent1 = new Intent(JiePassagerActivity.this, BaoCarPassagerActivity.class);
                                        intent1.putExtra("orderNum", orderNum);
                                        intent1.putExtra("trpId", trpId);
                                        intent1.putExtra("start", start[1]);
                                        intent1.putExtra("end", start[0]);
                                        intent1.putExtra("text", getIntent().getStringExtra("text"));
                                        startActivity(intent1);
                                        finish();
                                    } else {
                                        Intent intent1 = new Intent(JiePassagerActivity.this, SongPassagerActivity.class);
                                        intent1.putExtra("orderNum", orderNum);
                                        intent1.putExtra("trpId", trpId);
                                        intent1.putExtra("start", end[1]);
                                        intent1.putExtra("end", end[0]);
                                        startActivity(intent1);
                                        finish();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {

                    Toast.makeText(JiePassagerActivity.this, "位置获取失败!", Toast.LENGTH_SHORT).show();
                }
            }
        }, "未上车", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        // The map view must get savedInstanceState in onCreate to follow its lifecycle; the
        // activity itself listens for its events.
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);

        AMapNaviViewOptions options = mAMapNaviView.getViewOptions();
        RouteOverlayOptions routeOverlayOptions = new RouteOverlayOptions();
        // Every traffic state uses the same custtexture bitmap, so the route line looks the same
        // whatever the traffic.
        routeOverlayOptions.setArrowOnTrafficRoute(BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture));
        routeOverlayOptions.setNormalRoute(BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture));
        routeOverlayOptions.setUnknownTraffic(BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture));
        routeOverlayOptions.setSmoothTraffic(BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture));
        routeOverlayOptions.setSlowTraffic(BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture));
        routeOverlayOptions.setJamTraffic(BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture));
        routeOverlayOptions.setVeryJamTraffic(BitmapFactory.decodeResource(this.getResources(), R.drawable.custtexture));
        options.setRouteOverlayOptions(routeOverlayOptions);
        options.setStartPointBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.qidianmarker));//设置起点的图标
        options.setEndPointBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.zhongdianmarker));//设置终点的图标
        options.setScreenAlwaysBright(true);//保持屏幕常亮
        mAMapNaviView.setViewOptions(options);
        try {
            // strategyConvert receives the first flag set and the other four cleared;
            // onInitNaviSuccess computes the same strategy.
            i = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This request is repeated in onInitNaviSuccess, so a route is still calculated when the
        // navigator finishes initializing after onCreate.
        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, i);
    }

    /**
     * 导航初始化回调
     */
    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // Same start, end and waypoint lists and strategy flags as onCreate, with 0 as the
        // fallback strategy.
        int strategy = 0;
        try {
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
    }

    @Override
    public void onCalculateRouteSuccess(int[] paths) {
        super.onCalculateRouteSuccess(paths);
        // Guidance starts as soon as any route calculation succeeds, including the repeated one.
        mAMapNavi.startNavi(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops polling for a destroyed screen, though a reply already in
        // flight can still arrive.
        handler.removeCallbacks(runnable);
        bind.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;

            case R.id.fl_shopcar:
                // Request code 1911 is matched in onActivityResult to read the chosen reason.
                startActivityForResult(new Intent(JiePassagerActivity.this, DriverCancleActivity.class), 1911);
                break;
            case R.id.tv_jiepass:
                dialog1.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1911 cancels the order; backing out of
        // DriverCancleActivity leaves the trip running.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1911) {
                // getStringExtra gives null when DriverCancleActivity set no reson extra, and that
                // value is passed on as is.
                String reson = data.getStringExtra("reson");
                cancleOrder(orderNum, reson);
            }
        }
    }

    /**
     * On a reply whose code is "200" the screen closes with RESULT_OK. Errors and other replies are
     * ignored silently.
     */
    public void cancleOrder(String orderNum, String reson) {

        ApiService.cancleOrder(orderNum, reson, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject reply = JsonUtils.jsonObject(response, JsonObject.class);
                // A code stored as the number 200 also passes, since getAsString turns it into
                // "200"; a reply without a code field is ignored.
                if (reply != null && reply.has("code") && "200".equals(reply.get("code").getAsString())) {
                    Toast.makeText(JiePassagerActivity.this, "订单已取消！", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
