/*
 * Drives the screen used while taking a passenger to the destination. onCreate reads the order
 * number, trip id and destination coordinates from the launching intent. It then asks AMap for a
 * driving route from the current position and starts navigation once a route is calculated. A
 * repeating five-second task on the activity's Handler polls the trip detail and shows the current
 * price until onDestroy or onBackPressed removes it. Tapping the place text opens a confirm dialog
 * that reports arrival to the server and finishes on success. Every exit path posts EventCenter(3)
 * on the default EventBus.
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
import com.driver.yiouchuxing.api.bean.travel.TripDetailBean;
import com.driver.yiouchuxing.utils.TextToSpeechUtil;
import com.driver.yiouchuxing.utils.travel.JsonUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SongPassagerActivity extends BaseActivity {
    private Unbinder bind;
    FrameLayout flBack;
    TextView tvTitle;
    TextView tvPrice;
    TextView tvPlace;
    private CustomDialog dialog1;
    private String orderNum;
    private String trpId;
    /**
     * Created with the activity, so the polling Runnable runs on that thread's looper, which is
     * the main thread.
     */
    Handler handler = new Handler();
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songpassager);
        bind = ButterKnife.bind(this);
        TextToSpeechUtil.getInstance().init(this);
        tvTitle.setText("送乘客");
        Intent intent = getIntent();
        orderNum = intent.getStringExtra("orderNum");
        String start = intent.getStringExtra("start");
        String end = intent.getStringExtra("end");
        trpId = intent.getStringExtra("trpId");
        // The inherited start and end points, and the lists passed to route calculation, are
        // filled from the app-wide last known position. If that position is absent, only a toast
        // is shown.
        if (DriverApp.positionEntity != null) {
            mStartLatlng = new NaviLatLng(DriverApp.positionEntity.latitue, DriverApp.positionEntity.longitude);
            // The "start" and "end" extras are read as the destination's latitude and longitude,
            // in that order. Double.valueOf throws if either is missing or not numeric.
            mEndLatlng = new NaviLatLng(Double.valueOf(start), Double.valueOf(end));
        } else {
            Toast.makeText(this, "位置获取失败！", Toast.LENGTH_SHORT).show();
        }
        sList.add(mStartLatlng);
        eList.add(mEndLatlng);
        // The dialog is built once here and reused, and onViewClicked shows it for tv_place. The
        // confirm button reports arrival, and the cancel button only dismisses the dialog.
        dialog1 = new CustomDialog(SongPassagerActivity.this, "乘客\n"+"是否已经到达目的地", "已到达", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DriverApp.positionEntity!=null){
                    // Only the order number is sent. The position check above gates the call, but
                    // no coordinates are passed.
                    ApiService.passageArrive(orderNum, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(SongPassagerActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Success is a substring test on the raw response, so any body
                            // containing "200" counts. Any other body leaves the dialog open with
                            // no message.
                            if (response.contains("200")) {
                                dialog1.dismiss();
                                TextToSpeechUtil.getInstance().speek(SongPassagerActivity.this,"已到达目的地,请带好随身物品");
                                // The same event code 3 is posted by onBackPressed and by the back
                                // frame, so subscribers see one signal however the screen closes.
                                EventBus.getDefault().post(new EventCenter(3));
                                finish();

                            }
                        }
                    });
                }else {
                    Toast.makeText(SongPassagerActivity.this,"位置获取失败!",Toast.LENGTH_SHORT).show();
                }

            }
        }, "未到达", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        // Refresh the trip price every 5 seconds
        runnable = new Runnable() {
            @Override
            public void run() {
                // onError is empty, so a failed poll leaves the last shown price in place.
                ApiService.getReseonDetail(trpId, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            TripDetailBean bean1 = JsonUtils.jsonObject(response, TripDetailBean.class);
                            if (bean1 != null && bean1.getCode().equals("200") && bean1.getData() != null) {
                                // Price formatting uses two decimals plus the yuan suffix; for
                                // example, a price of 12.5 becomes "12.50元". Any parse or null
                                // failure is caught below and the price text stays unchanged.
                                final String money = String.format("%.2f", Double.valueOf(bean1.getData().getPrice())) + "元";
                                // Routes the text update through the UI thread, whichever thread
                                // delivers the callback.
                                SongPassagerActivity.this.runOnUiThread(new Runnable() {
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
                // The task reschedules itself whether or not the request succeeds, so polling
                // continues until removeCallbacks is called.
                handler.postDelayed(this, 5000);
            }
        };
        // The first poll runs five seconds after creation, not at once.
        handler.postDelayed(runnable, 5000);
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        // The map view has its own lifecycle, so it receives the saved state here.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        //获取AMapNaviView的配置项对象。
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        // The same texture is used for every traffic state, so the route line looks the same
        // whatever the congestion.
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
        // Falls back to 0 if strategyConvert throws.
        int strategy = 0;
        try {
            //再次强调，最后一个参数为true时代表多路径，否则代表单路径
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same route request is issued again from onInitNaviSuccess.
        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling before the views are unbound, so a pending tick cannot reach released
        // views through a new post.
        handler.removeCallbacks(runnable);
        bind.unbind();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the activity closes only through the finish below, after the
        // event is posted and polling stops.
        handler.removeCallbacks(runnable);
        EventBus.getDefault().post(new EventCenter(3));
        finish();
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        int strategy = 0;
        try {
            //再次强调，最后一个参数为true时代表多路径，否则代表单路径
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        mAMapNavi.startNavi(1);
    }

    /**
     * Called by the generated binder for both clickable views, with the view id selecting the
     * action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                EventBus.getDefault().post(new EventCenter(3));
                finish();
                break;
            case R.id.tv_place:
                dialog1.show();
                break;
        }
    }
}
