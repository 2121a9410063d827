/*
 * Shows an incoming trip order that the driver can grab before a countdown runs out, and reads
 * every order detail from the launching intent. init fills the views, speaks a summary aloud and
 * starts a Handler-driven countdown. The back button, onBackPressed, onDestroy and a successful
 * grab all stop that countdown by removing the same runnable. A confirm click sends the grab
 * request and, on an accepted response, opens MyOrderActivity with the returned order. If the
 * countdown expires, jumpOrder is called and the activity finishes with RESULT_OK.
 */
package com.driver.yiouchuxing.ui.activity.travel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.api.ApiService;
import com.driver.yiouchuxing.api.bean.travel.QiangdanBean;
import com.driver.yiouchuxing.utils.TextToSpeechUtil;
import com.driver.yiouchuxing.utils.travel.JsonUtils;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

/**
 * 抢单页面
 * **/

public class QiangOrderActivity extends MyBaseActivity {
    /**
     * These fields are filled from intent extras in init. Only orderNum is used afterwards, by the
     * expiry tick and the confirm click.
     */
    private String remark;
    private String startAddress;
    private String endAddress;
    private String startPoint;
    private String endPoint;
    private String memberNum;
    private String orderNum;
    private String appointmentTime;

    /**
     * Decremented once per tick. While it is above zero, confirm clicks still send the grab
     * request.
     */
    private int time = 15;//抢单倒计时(秒)
    private String head;
    private String phone;

    // 视图由 QiangOrderActivity$$ViewBinder 绑定
    ImageView back;
    CircleImageView civHead;
    TextView tvNumber;
    TextView tvP1;
    TextView tvP2;
    TextView tvP3;
    TextView tvP4;
    TextView tvMark;
    TextView tvSecond;
    LinearLayout llQiangdan;
    TextView tv_title;
    private String serviceType;
    private String useType;

    private CustomDialog dialog1;
    /**
     * Created while the activity is constructed on the main thread, so the ticks run on the UI
     * thread and may update views.
     */
    Handler handler = new Handler();
    /**
     * The single countdown tick, kept in a field so every exit path can cancel it with
     * removeCallbacks.
     */
    private Runnable runnable;

    @Override
    protected void init() {
        // Speech is initialised here, before the announcement further down uses it.
        TextToSpeechUtil.getInstance().init(this);

        Intent intent = getIntent();
        remark = intent.getStringExtra("remark");
        startAddress = intent.getStringExtra("startAddress");
        endAddress = intent.getStringExtra("endAddress");
        startPoint = intent.getStringExtra("startPoint");
        endPoint = intent.getStringExtra("endPoint");
        memberNum = intent.getStringExtra("memberNum");
        orderNum = intent.getStringExtra("orderNum");
        appointmentTime = intent.getStringExtra("appointmentTime");
        head = intent.getStringExtra("head");
        phone = intent.getStringExtra("phone");

        serviceType = intent.getStringExtra("serviceType");
        useType = intent.getStringExtra("useType");

        // The title comes from serviceType and useType. For example, serviceType "2" with useType
        // "0" gives the free-travel carpool title. Any serviceType other than "1", "2" or "3"
        // falls through to the custom-charter titles.
        if (serviceType.equals("1")) {
            if (useType.equals("0")) {
                tv_title.setText("旅游出行·接送机·拼车");
            } else {
                tv_title.setText("旅游出行·接送机·包车");
            }
        } else if (serviceType.equals("2")) {
            if (useType.equals("0")) {
                tv_title.setText("旅游出行·自由出行·拼车");
            } else {
                tv_title.setText("旅游出行·自由出行·包车");
            }
        } else if (serviceType.equals("3")) {
            if (useType.equals("0")) {
                tv_title.setText("旅游出行·旅游专线·拼车");
            } else {
                tv_title.setText("旅游出行·旅游专线·包车");
            }
        } else {
            // carType is read only in this branch. Any value other than "1" or "2" gives the
            // minibus title.
            if (intent.getStringExtra("carType").equals("1")) {
                tv_title.setText("旅游出行·定制包车·舒适型");
            } else if (intent.getStringExtra("carType").equals("2")) {
                tv_title.setText("旅游出行·定制包车·商务型");
            } else {
                tv_title.setText("旅游出行·定制包车·小型巴士");
            }
        }

        tvP1.setText(startAddress);

        // Service type 4 has no end address, so both the end-address line and the passenger line
        // are hidden.
        if (serviceType.equals("4")) {
            tvP2.setVisibility(View.GONE);
            tvP3.setVisibility(View.GONE);
        } else {
            tvP2.setText(endAddress);
        }

        // For service type 4 this still calls setText, but tvP3 stays hidden because setText does
        // not change visibility.
        if (useType.equals("0")) {
            tvP3.setText(memberNum + "人");
        } else {
            tvP3.setVisibility(View.GONE);
        }

        tvP4.setText(appointmentTime + "用车");
        tvMark.setText(remark);

        // Service type 4 announces only the start. Carpool orders add the end and the head count.
        // In the final branch useType is not "0", so the charter text with start and end is
        // spoken.
        if (serviceType.equals("4")) {
            TextToSpeechUtil.getInstance().speek(getApplicationContext(), "定制包车订单,起点," + startAddress);
        } else if (useType.equals("0")) {
            TextToSpeechUtil.getInstance().speek(getApplicationContext(), "拼车订单,起点," + startAddress + "终点," + endAddress + memberNum + "人用车");
        } else {
            TextToSpeechUtil.getInstance().speek(getApplicationContext(), !useType.equals("0") ? "包车订单起点," + startAddress + "终点," + endAddress : "拼车订单,");
        }

        // The avatar loads only when a non-empty URL was passed; otherwise the layout's default
        // image stays.
        if (head != null && !head.equals("")) {
            Glide.with(this).load(head).into(civHead);
        }

        if (phone != null) {
            // Shows the last four characters of the phone. For example, "12345678" gives "5678".
            tvNumber.setText("尾号:" + phone.substring(phone.length() - 4, phone.length()));
        }

        // Trace with time = 15: the first tick runs 1.5 s after init and shows 14. The tick at
        // 15.5 s shows 0, and the tick at 16.5 s takes the expiry branch.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (time > 0) {
                    time--;
                    tvSecond.setText(time + "秒");
                    // Each tick reposts itself, so the countdown is a chain of posts. Removing the
                    // runnable stops it.
                    handler.postDelayed(this, 1000);
                    llQiangdan.setClickable(true);
                } else {
                    // On expiry the order number is reported through jumpOrder. The activity then
                    // closes with RESULT_OK.
                    jumpOrder(orderNum);
                    Toast.makeText(QiangOrderActivity.this, "抢单时间已过!", Toast.LENGTH_SHORT).show();
                    llQiangdan.setClickable(false);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        };
        handler.postDelayed(runnable, 1500);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        // The ids bound in QiangOrderActivity$$ViewBinder come from this layout.
        return R.layout.activity_qiangorder;
    }

    /**
     * Only the back and ll_confirm views are wired to this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The pending tick is removed first so it cannot fire after the activity finishes.
                handler.removeCallbacks(runnable);
                setResult(Activity.RESULT_OK);
                finish();

                break;
            case R.id.ll_confirm:
                // Once the countdown has shown 0 but before the expiry tick runs, a click only
                // shows the expired toast.
                if (time > 0) {
                    qiandang(orderNum);
                } else {
                    Toast.makeText(this, "抢单时间已过!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 界面销毁 手动移除
     */
    @Override
    protected void onDestroy() {
        // Removing the pending tick stops it from touching views or calling finish after
        // destruction.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        handler.removeCallbacks(runnable);
        super.onBackPressed();
    }

    /**
     * 抢单
     */
    public void qiandang(String orderNumber) {
        // Sends the grab request with the current driver's employee id, converted to a string, and
        // the order number.
        ApiService.qiangdan(DriverApp.mCurrentDriver.employee_id + "", orderNumber, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast; the countdown keeps running, so the driver
                // can retry.
                Toast.makeText(QiangOrderActivity.this, "抢单失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The rest runs only if parsing succeeds, the code is "200" and data is
                    // present. Otherwise nothing visible happens and the countdown continues.
                    QiangdanBean beans = JsonUtils.jsonObject(response, QiangdanBean.class);
                    if (beans != null) {
                        if (beans.getCode().equals("200")) {
                            if (beans.getData() != null) {
                                QiangdanBean.DataBean dataBean = beans.getData();

                                //备注
                                String remark = dataBean.getTripOrder().getRemark();
                                //起点
                                String startAddress = dataBean.getTripOrder().getStartAddress();
                                //终点
                                String endAddress = dataBean.getTripOrder().getEndAddress();
                                //起点经纬度
                                String startPoint = dataBean.getTripOrder().getStartPoint();
                                //终点经纬度
                                String endPoint = dataBean.getTripOrder().getEndPoint();
                                //用车人数
                                int memberNum = dataBean.getTripOrder().getMemberNum();
                                //订单编号
                                String orderNum = dataBean.getTripOrder().getOrderNum();
                                //预约时间
                                String appointmentTime = dataBean.getTripOrder().getAppointmentTime();
                                //行程id
                                int tripOrderId = dataBean.getTripOrder().getTripOrderId();
                                Intent intent = new Intent(QiangOrderActivity.this, MyOrderActivity.class);
                                intent.putExtra("remark", remark);
                                intent.putExtra("startAddress", startAddress);
                                intent.putExtra("endAddress", endAddress);
                                intent.putExtra("startPoint", startPoint);
                                // For service type 4 the start point is also sent as the end
                                // point, matching init, where type 4 shows no end address.
                                if (dataBean.getTripOrder().getServiceTypeId() == 4) {
                                    intent.putExtra("endPoint", startPoint);
                                } else {
                                    intent.putExtra("endPoint", endPoint);
                                }
                                // Numeric values are sent as strings by appending "". For example,
                                // 3 becomes "3".
                                intent.putExtra("memberNum", memberNum + "");
                                intent.putExtra("orderNum", orderNum);
                                intent.putExtra("appointmentTime", appointmentTime);
                                intent.putExtra("tripId", tripOrderId + "");
                                intent.putExtra("serviceId", dataBean.getTripOrder().getServiceTypeId() + "");

                                intent.putExtra("useType", dataBean.getTripOrder().getUseType() + "");
                                // carType is added only for service type 4.
                                if (dataBean.getTripOrder().getServiceTypeId() == 4) {
                                    intent.putExtra("carType", dataBean.getTripOrder().getCarType() + "");
                                }

                                // Order status 5 shows a cancelled toast and keeps this screen and
                                // its countdown. Any other status opens MyOrderActivity, stops the
                                // countdown and closes this screen.
                                if(dataBean.getTripOrder().getOrderStatus() == 5){
                                    Toast.makeText(QiangOrderActivity.this,"用户已取消该订单！" , Toast.LENGTH_SHORT).show();
                                } else{
                                    startActivity(intent);
                                    handler.removeCallbacks(runnable);
                                    finish();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the response, including from the nested getters,
                    // is only printed. The screen then stays as it was.
                    e.printStackTrace();
                }
            }
        });
    }


    public void jumpOrder(String orderNumber) {
        // Reports the order number with the driver's employee id when the countdown expires. Both
        // callbacks are empty, so the outcome is not used.
        ApiService.junpOrder(DriverApp.mCurrentDriver.employee_id + "", orderNumber, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
    }
}
