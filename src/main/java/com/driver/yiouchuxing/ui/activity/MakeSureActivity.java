/*
 * Shows one incoming order to the driver with a countdown and lets the driver accept or grab it.
 * init reads orderId, orderModel and specialPushOrder from the intent. An orderModel of 1, which
 * is also the default, loads the order details by driver type and shows the confirm bar with 30
 * seconds; any other value shows the pushed order and the grab bar with 15 seconds. A Runnable on
 * the main Handler ticks once a second and, at zero, reports a timeout for dispatched orders and
 * closes the screen. Server replies come back through this activity's ARequestCallback methods,
 * told apart by request code, except for the intercity detail lookup, which has its own inline
 * callback.
 */
package com.driver.yiouchuxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PaOrderBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPassengerEntity;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPassengerEntityList;
import com.driver.yiouchuxing.ui.activity.travel.MyBaseActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.tallazo.ARequestCallback;
import com.tallazo.bean.BaseBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.feezu.liuli.timeselector.Utils.DateUtil;

public class MakeSureActivity extends MyBaseActivity implements ARequestCallback {

    // Views are bound by MakeSureActivity$$ViewBinder
    ImageView ivBack;
    CircleImageView civHead;
    TextView tvNumber;
    TextView tvP1;
    TextView tvP2;
    TextView tvP3;
    TextView tvP4;
    TextView tvMark;
    TextView tvMakeSure;
    TextView tvSecond;
    LinearLayout llConfirm;
    LinearLayout llCatchOrder;
    Button mBtnCatch;
    TextView tv_title;
    TextView tv_title1;
    TextView mTxtDriverMsg;

    /**
     * Created with the activity on the main thread, so the countdown's text updates run on the UI
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * Per instance, and replaced on every init. makeSure and onPause cancel it through
     * handler.removeCallbacks.
     */
    private Runnable runnable;
    /**
     * Seconds left on the countdown; init resets it to 30 or 15, and each tick lowers it until it
     * reaches 0.
     */
    private int time = 30;
    private static final int flag = 111;
    private StringBuffer buffer = new StringBuffer();
    private String orderId;
    private PaOrderBean paOrderBean;
    /**
     * Static handle to the running screen: init sets it, and onPause clears it only when the
     * activity is finishing.
     */
    public static MakeSureActivity instance;
    /**
     * Stays -1 unless getOrderInfo takes the special or the intercity branch; it is sent as a
     * string in every pushMsgForPassenge call.
     */
    private int type = -1;//1城际，2专车

    /**
     * The order passed in the intent for grab mode; when it is null, the grab screen shows no
     * order details.
     */
    public SpecialTrainPassengerEntity specialPushOrder;
    /**
     * Read from the "orderModel" extra with a default of 1; the value 1 selects dispatch mode, and
     * the value also filters the list in the request-111 reply.
     */
    private int specialOrderType;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_qiangorder;
    }

    @Override
    protected void init() {

        instance = this;
        ivBack.setVisibility(View.GONE);
        tvMakeSure.setText("确定");
        // A missing extra gives 0, so orderId becomes the string "0"; an extra of 42 gives "42".
        orderId = getIntent().getIntExtra("orderId", 0) + "";
        specialOrderType = getIntent().getIntExtra("orderModel", 1);
        specialPushOrder = (SpecialTrainPassengerEntity) getIntent().getSerializableExtra("specialPushOrder");
        if (specialOrderType == 1) {//派单
            getOrderInfo(orderId);
            llConfirm.setVisibility(View.VISIBLE);
            llCatchOrder.setVisibility(View.GONE);
            time = 30;
        } else {//抢单
            // Without a pushed order, the grab bar still appears and the countdown still runs.
            if (specialPushOrder != null) {
                tv_title.setText("市内");
                tv_title1.setText("预约");
                setSpecialInfo(specialPushOrder);
            }
            llCatchOrder.setVisibility(View.VISIBLE);
            llConfirm.setVisibility(View.GONE);
            time = 15;
        }
        // Trace for dispatch mode: the first run, one second after init, lowers time from 30 to 29
        // and shows "(29秒)". The run that shows "(0秒)" reposts once more, and the next run, about
        // 31 seconds after init, takes the else branch.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (time > 0) {
                    time--;
                    if (specialOrderType == 1) {
                        // The null checks skip the text update if the bound views have been
                        // cleared.
                        if (tvSecond != null) {
                            tvSecond.setText("(" + time + "秒)");
                        }
                    } else {
                        if (mBtnCatch != null) {
                            mBtnCatch.setText("抢单(" + time + "秒)");
                        }
                    }
                    handler.postDelayed(this, 1000);
                } else {
                    // Only dispatch mode reports a timeout, sending "0" where makeSure sends "1";
                    // grab mode just closes.
                    if (specialOrderType == 1) {
                        MainBiz.pushMsgForPassenge(MakeSureActivity.this, BaseBean.class, 112, type + "", "0", orderId);
                    }
                    finish();
                }
            }
        };
        // This post alone starts the countdown; each run reposts itself while time is above zero.
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Chooses the detail request from DriverApp.mCurrentDriver.driverType: 2 asks for the driver's
     * listen-order list (reply code 111), 5 asks for flight passenger info (113), and any other
     * type asks for intercity details through an inline callback. With no current driver, nothing
     * is requested.
     */
    private void getOrderInfo(final String orderId) {

        if (DriverApp.mCurrentDriver != null) {
            if (DriverApp.mCurrentDriver.driverType == 2) {
                type = 2;//当前为专车司机，查询专车订单详情
                int employeeId = DriverApp.mCurrentDriver.employee_id;
                SpecialTrainBiz.getDriverListenOrder(this, SpecialTrainPassengerEntityList.class, 111, employeeId + "");

            } else if (DriverApp.mCurrentDriver.driverType == 5) {//陪接司机

                MainBiz.getFlightPassengerInfo(this,PaOrderBean.class,113, orderId);
            } else {
                type = 1;//当前为城际司机，查询城际订单详情
                // This callback uses request code 999 but never reaches the activity's onSuccess;
                // it fills the views itself.
                MainBiz.getCkOrderInfo(new ARequestCallback() {
                    @Override
                    public void onSuccess(int requestCode, Object dataObj) {
                        paOrderBean = (PaOrderBean) dataObj;
                        tv_title.setText("城际");
                        tv_title1.setText(TextUtils.equals(paOrderBean.order_type, "1") ? "包车" : "拼车");
                        if (!TextUtils.isEmpty(paOrderBean.passenger_head)) {
                            Glide.with(MakeSureActivity.this).load(paOrderBean.passenger_head).into(civHead);
                        }
                        // The last four digits of others_tel take precedence, but only when
                        // passenger_tel is longer than four characters. For example, a
                        // passenger_tel of "0123456789" with no others_tel shows "6789", while a
                        // passenger_tel of four or fewer characters leaves tvNumber unchanged even
                        // if others_tel is set.
                        if (!TextUtils.isEmpty(paOrderBean.passenger_tel) && paOrderBean.passenger_tel.length() > 4) {
                            if (!TextUtils.isEmpty(paOrderBean.others_tel) && paOrderBean.others_tel.length() > 4) {
                                tvNumber.setText(paOrderBean.others_tel.substring(paOrderBean.others_tel.length() - 4));
                            } else {
                                tvNumber.setText(paOrderBean.passenger_tel.substring(paOrderBean.passenger_tel.length() - 4));
                            }
                        }
                        if (!TextUtils.isEmpty(paOrderBean.up_addr)) {
                            tvP1.setText(paOrderBean.up_addr);
                        }
                        if (!TextUtils.isEmpty(paOrderBean.down_addr)) {
                            tvP2.setText(paOrderBean.down_addr);
                        }
                        tvP3.setText(paOrderBean.on_bus_numb + "人");
                        if (!TextUtils.isEmpty(paOrderBean.go_off)) {
                            tvP4.setText(paOrderBean.go_off);
                        }
                        if (!TextUtils.isEmpty(paOrderBean.leave_word)) {
                            tvMark.setText(paOrderBean.leave_word);
                        }

                        // Joins the name and the message with a comma: name "A" and message "B"
                        // give "A,B", only a name gives "A,", and only a message gives "B". If
                        // both are empty, the view's visibility is left untouched.
                        if (!TextUtils.isEmpty(paOrderBean.cy_leave_word_name) || !TextUtils.isEmpty(paOrderBean.leave_word)) {
                            mTxtDriverMsg.setVisibility(View.VISIBLE);
                            mTxtDriverMsg.setText((TextUtils.isEmpty(paOrderBean.cy_leave_word_name) ? "" : paOrderBean.cy_leave_word_name + ",") + (TextUtils.isEmpty(paOrderBean.leave_word) ? "" : paOrderBean.leave_word));
                        }
                    }

                    @Override
                    public void onFail(int requestCode, String msg) {
                        DriverUtils.isErrToken(msg);
                    }

                    @Override
                    public void onError(int requestCode, String msg) {
                        ToastUtil.show(MakeSureActivity.this, msg);
                    }
                }, PaOrderBean.class, 999, orderId);
            }
        }
    }

    /**
     * Fills the views from a special-train order, both for the pushed order and for the
     * request-111 reply; others_tel takes precedence over ck_tel, and each is used only when it is
     * longer than four characters.
     */
    private void setSpecialInfo(SpecialTrainPassengerEntity entity) {
        if (!TextUtils.isEmpty(entity.headImg)) {
            Glide.with(MakeSureActivity.this).load(entity.headImg).into(civHead);
        }
        if (!TextUtils.isEmpty(entity.others_tel) && entity.others_tel.length() > 4) {
            tvNumber.setText(entity.others_tel.substring(entity.others_tel.length() - 4));
        } else if (!TextUtils.isEmpty(entity.ck_tel) && entity.ck_tel.length() > 4) {
            tvNumber.setText(entity.ck_tel.substring(entity.ck_tel.length() - 4));
        }
        if (!TextUtils.isEmpty(entity.up_addr)) {
            tvP1.setText(entity.up_addr);
        }
        if (!TextUtils.isEmpty(entity.down_addr)) {
            tvP2.setText(entity.down_addr);
        }
        tvP3.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(entity.passenger_order_time)) {
            // passenger_order_time is parsed with "yyyy-MM-dd HH:mm:ss" and shown as month-day,
            // then the weekday from the app's DateUtil.getWeek2, then hour:minute.
            Date date = DateUtil.parse(entity.passenger_order_time, "yyyy-MM-dd HH:mm:ss");
            tvP4.setText(DateUtil.format(date, "MM-dd") + " " + com.driver.yiouchuxing.utils.DateUtil.getWeek2(date) + " " + DateUtil.format(date, "HH:mm"));
        }
        if (!TextUtils.isEmpty(entity.remarks)) {
            tvMark.setText(entity.remarks);
        }

        if (!TextUtils.isEmpty(entity.cy_leave_word_name) || !TextUtils.isEmpty(entity.leave_word)) {
            mTxtDriverMsg.setVisibility(View.VISIBLE);
            mTxtDriverMsg.setText((TextUtils.isEmpty(entity.cy_leave_word_name) ? "" : entity.cy_leave_word_name + ",") + (TextUtils.isEmpty(entity.leave_word) ? "" : entity.leave_word));
        }
    }


    @Override
    public void onSuccess(int requestCode, Object dataObj) {
        // Request 111 answers getDriverListenOrder. The titles are set even for an empty list; the
        // first entry whose orderModel equals specialOrderType is displayed, and if none matches,
        // the order fields keep whatever they showed.
        if (requestCode == 111) {
            SpecialTrainPassengerEntityList actList = (SpecialTrainPassengerEntityList) dataObj;
            tv_title.setText("市内");
            tv_title1.setText("实时");
            if (actList != null && actList.res.size() != 0) {
                SpecialTrainPassengerEntity specialOrder = null;
                for (SpecialTrainPassengerEntity passengerEntity : actList.res) {
                    if (passengerEntity.orderModel == specialOrderType) {
                        specialOrder = passengerEntity;
                        break;
                    }
                }
                if (specialOrder == null)
                    return;

                setSpecialInfo(specialOrder);

            }
        } else if (requestCode == 112) {

        } else if (requestCode == 113) {
            // Request 113 answers getFlightPassengerInfo: a transfer_type of 1 picks the first
            // title and any other value the second. Unlike the intercity callback, this branch
            // does not fill mTxtDriverMsg.
            paOrderBean = (PaOrderBean) dataObj;
            if (paOrderBean == null) return;
            tv_title.setText(paOrderBean.transfer_type == 1 ? "接机" : "送机");

            tv_title1.setText(paOrderBean.order_type.equals("1") ? "包车" : "拼车");

            if (!TextUtils.isEmpty(paOrderBean.passenger_head)) {
                Glide.with(MakeSureActivity.this).load(paOrderBean.passenger_head).into(civHead);
            }
            if (!TextUtils.isEmpty(paOrderBean.passenger_tel) && paOrderBean.passenger_tel.length() > 4) {
                if (!TextUtils.isEmpty(paOrderBean.others_tel) && paOrderBean.others_tel.length() > 4) {
                    tvNumber.setText(paOrderBean.others_tel.substring(paOrderBean.others_tel.length() - 4));
                } else {
                    tvNumber.setText(paOrderBean.passenger_tel.substring(paOrderBean.passenger_tel.length() - 4));
                }
            }
            if (!TextUtils.isEmpty(paOrderBean.up_addr)) {
                tvP1.setText(paOrderBean.up_addr);
            }
            if (!TextUtils.isEmpty(paOrderBean.down_addr)) {
                tvP2.setText(paOrderBean.down_addr);
            }
            tvP3.setText(paOrderBean.on_bus_numb + "人");
            if (!TextUtils.isEmpty(paOrderBean.go_off)) {
                tvP4.setText(paOrderBean.go_off);
            }
            if (!TextUtils.isEmpty(paOrderBean.leave_word)) {
                tvMark.setText(paOrderBean.leave_word);
            }

        } else if (requestCode == 114) {
            // Request 114 is the grab result; the loading dialog shown by catchOrder is dismissed
            // before the screen closes.
            LoadDialog.dismiss(this);
            ToastUtil.show(this, "抢单成功，请按时接驾乘客！");
            finish();
        }
    }

    @Override
    public void onFail(int requestCode, String msg) {

        // When isErrToken reports true for msg, none of the branches below runs, whatever the
        // request code.
        if (DriverUtils.isErrToken(msg)) return;

        // A failure of request 112 needs no action; for 114, the server message is shown and the
        // screen closes.
        if (requestCode == 112) {

        } else if (requestCode == 114) {
            LoadDialog.dismiss(this);
            ToastUtil.show(this, msg);
            finish();
        }
    }

    @Override
    public void onError(int requestCode, String msg) {
        // Request 114 shows a fixed grab-failed message here instead of msg, and isErrToken is not
        // consulted.
        if (requestCode == 112) {

        } else if (requestCode == 114) {
            LoadDialog.dismiss(this);
            ToastUtil.show(this, "抢单失败，下次继续努力！");
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown is stopped only when the screen is finishing; a plain pause keeps it
        // running, so the timeout can still fire while another screen is on top.
        if (isFinishing()) {
            instance = null;
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wired to the confirm bar, which init shows in dispatch mode. Disabling the bar blocks a
     * second accept, sending "1" reports acceptance, and removing the runnable keeps the countdown
     * from later sending "0". After that, driver type 1 with an intercity order of order_type "0"
     * and driver type 5 just close, and every other case opens DrivingContainerActivity with
     * orderId and then closes.
     */
    public void makeSure() {
        llConfirm.setEnabled(false);
        MainBiz.pushMsgForPassenge(this, BaseBean.class, 112, type + "", "1", orderId);
        handler.removeCallbacks(runnable);

        if(DriverApp.mCurrentDriver.driverType == 1){//城际司机

            if(paOrderBean != null && paOrderBean.order_type.equals("0")){
                finish();
                return;
            }
        }

        if(DriverApp.mCurrentDriver.driverType == 5){
            finish();
        }else {
            toDrivingContainer(orderId);
            finish();
        }

    }

    /**
     * Shows the loading dialog that the request-114 replies dismiss, then asks to grab orderId for
     * the current employee.
     */
    public void catchOrder() {
        LoadDialog.show(this);
        int empId = DriverApp.mCurrentDriver.employee_id;
        MainBiz.catchOrder(this, BaseBean.class, 114, empId + "", orderId);
    }

    /**
     * Closing is enough: onPause then sees isFinishing and removes the countdown.
     */
    public void cancelCatch() {
        finish();
    }

    /**
     * Passes orderId as a string extra, in the string form built in init.
     */
    private void toDrivingContainer(String orderId) {
        Intent intent = new Intent(this, DrivingContainerActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    /**
     * Returns true from one hour before the parsed time onward. With a start of 10:00, a current
     * time of 09:30 gives true and 08:59 gives false; a string that does not match "yyyy-MM-dd
     * HH:mm:ss" gives false.
     */
    private boolean goOff(String task) {
        long tM = System.currentTimeMillis();
        long sTime = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            sTime = format.parse(task).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        if (tM >= sTime - 60 * 60 * 1000) return true;
        return false;
    }
}
