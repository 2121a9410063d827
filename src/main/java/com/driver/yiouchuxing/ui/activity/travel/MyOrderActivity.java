/*
 * Shows one assigned travel order to the driver and lets them call the rider, cancel the order or
 * go to the pickup. init reads the order keys from the launching Intent, builds the title,
 * prepares the call dialog and fetches the trip detail. That response fills the text views and
 * sets tripOrder, phone and orderNum1, which the click handlers need. Cancelling and pickup run
 * through child screens whose results arrive in onActivityResult. The screen then closes after
 * posting event code 3 (cancelled) or 87 (pickup done) on EventBus, which it also subscribes to.
 */
package com.driver.yiouchuxing.ui.activity.travel;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.api.ApiService;
import com.driver.yiouchuxing.api.bean.travel.ListenOrderBean;
import com.driver.yiouchuxing.utils.travel.JsonUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends MyBaseActivity{


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_p1)
    TextView tvP1;
    @BindView(R.id.tv_p2)
    TextView tvP2;
    @BindView(R.id.tv_p3)
    TextView tvP3;
    @BindView(R.id.tv_p4)
    TextView tvP4;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_cancle_order)
    TextView tvCancleOrder;
    @BindView(R.id.tv_contact_passager)
    TextView tvContactPassager;
    @BindView(R.id.tv_gocarplace)
    TextView tvGocarplace;
    @BindView(R.id.tv_title)
    TextView tv_title;


    private String remark;
    private String startAddress;
    private String endAddress;
    private String startPoint;
    private String endPoint;
    private String memberNum;
    private String orderNum;
    private String appointmentTime;
    private String tripId;
    private String serviceId;
    private String phone;
    /**
     * Non-null only after a detail response with code "200".
     */
    private ListenOrderBean.DataBean data;

    /**
     * Set from the detail response. The pickup button does nothing but show a message while this
     * is null, and its service type decides which end point the pickup screen gets.
     */
    private ListenOrderBean.DataBean.TripOrderBean tripOrder;
    /**
     * Order number as returned by the server and passed to the pickup screen. Cancelling uses
     * orderNum from the Intent instead.
     */
    private String orderNum1;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_myorder;

    }

    @Override
    protected void init() {
        // Registered first so that handleEvent can close the screen on event code 3, including the
        // event this activity posts itself.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        remark = intent.getStringExtra("remark");
        startAddress = intent.getStringExtra("startAddress");
        endAddress = intent.getStringExtra("endAddress");
        startPoint = intent.getStringExtra("startPoint");
        endPoint = intent.getStringExtra("endPoint");
        memberNum = intent.getStringExtra("memberNum");
        orderNum = intent.getStringExtra("orderNum");
        appointmentTime = intent.getStringExtra("appointmentTime");
        tripId = intent.getStringExtra("tripId");
        serviceId = intent.getStringExtra("serviceId");
        useType = intent.getStringExtra("useType");

        // equals is called directly on serviceId and useType, so the launching Intent must supply
        // both. For example, serviceId "2" with useType "0" selects the free-travel carpool title,
        // and any useType other than "0" counts as chartered.
        if(serviceId.equals("1")) {//1======接送机
            if(useType.equals("0")){//0-拼车
                tv_title.setText("旅游出行·接送机·拼车");
            }else {
                tv_title.setText("旅游出行·接送机·包车");
            }
        }else if(serviceId.equals("2")) {//2======自由出行
            if(useType.equals("0")){//0-拼车
                tv_title.setText("旅游出行·自由出行·拼车");
            }else {
                tv_title.setText("旅游出行·自由出行·包车");
            }
        }else if(serviceId.equals("3")){//3=======旅游专线
            if(useType.equals("0")){//0-拼车
                tv_title.setText("旅游出行·旅游专线·拼车");
            }else {
                tv_title.setText("旅游出行·旅游专线·包车");
            }
        } else {//定制包车
            if (intent.getStringExtra("carType").equals("1")) {//1:舒适型;2:商务型;其他:小型巴士
                tv_title.setText("旅游出行·定制包车·舒适型");
            }else if (intent.getStringExtra("carType").equals("2")) {
                tv_title.setText("旅游出行·定制包车·商务型");
            } else {
                tv_title.setText("旅游出行·定制包车·小型巴士");
            }
        }
        // Built once here and shown by the contact button. Its confirm button places a call only
        // when CALL_PHONE is held or the device runs below API 23.
        dialog1 = new CustomDialog(MyOrderActivity.this, "是否\n需要联系乘客", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        }, "联系乘客", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有拨号权限
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 101);
                    } else {
                        new AlertDialog.Builder(MyOrderActivity.this)
                                .setMessage("您需要在设置里打开电话权限。")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 101);
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .create()
                                .show();
                    }
                } else {
                    // 已有拨号权限
                    callPhone(phone);
                    // While the permission is missing the dialog stays open; it is dismissed only
                    // once the call has been started.
                    dialog1.dismiss();
                }
            }
        });
        // The detail is fetched by tripId. A network error is ignored, so the views keep their
        // layout defaults and tripOrder stays null.
        ApiService.getReseonDetail(tripId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ListenOrderBean listenOrderBean = JsonUtils.jsonObject(response, ListenOrderBean.class);
                    // Only a reply with code "200" and non-null data is used. Any other reply
                    // leaves the screen unfilled and shows no message.
                    if (null != listenOrderBean && listenOrderBean.getCode().equals("200") && listenOrderBean.getData() != null) {
                        data = listenOrderBean.getData();
                        if (data.getTripOrder() != null) {
                            tripOrder = data.getTripOrder();
                            // Status 5 means the rider cancelled. The screen tells the driver,
                            // broadcasts event 3 so other subscribers react as well, and finishes
                            // before filling any view.
                            if (tripOrder.getOrderStatus() == 5) {//用户取消订单
                                Toast.makeText(MyOrderActivity.this, "用户已取消该订单！", Toast.LENGTH_SHORT).show();
                                EventCenter eventCenter = new EventCenter(3);
                                EventBus.getDefault().post(eventCenter);
                                finish();
                                return;
                            }
                            // If the rider phone is absent, phone keeps its previous value, which
                            // is null at first.
                            if (tripOrder.getRiderPhone() != null) {
                                phone = tripOrder.getRiderPhone();
                            }
                            orderNum1 = tripOrder.getOrderNum();
                            tvP1.setText(tripOrder.getStartAddress());
                            // Service type 4 shows no destination, so the end address and
                            // head-count views are hidden. A later setText on tvP3 does not make
                            // it visible again.
                            if (tripOrder.getServiceTypeId() == 4) {//定制包车
                                tvP2.setVisibility(View.GONE);
                                tvP3.setVisibility(View.GONE);
                            } else {
                                tvP2.setText(tripOrder.getEndAddress());
                            }
                            if(useType.equals("0")){//0 拼车
                                tvP3.setText(tripOrder.getMemberNum()+"人");
                            }else {//1  包车
                                tvP3.setVisibility(View.GONE);
                            }
                            tvP4.setText(tripOrder.getAppointmentTime() + "用车");
                            tvMark.setText(tripOrder.getRemark());
                            if (data.getUser() != null) {//乘客信息
                                String head = data.getUser().getHead();
                                if (head != null && !head.equals("")) {
                                    Glide.with(getApplicationContext()).load(head).into(civHead);
                                }
                                // Shows only the last four digits; for example, 12345678901
                                // becomes 8901. A null phone or one shorter than four characters
                                // throws here, the surrounding catch only prints the stack trace,
                                // and the number stays blank.
                                tvNumber.setText("尾号:" + phone.substring(phone.length() - 4, phone.length()));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private CustomDialog dialog1;
    private String useType;

    /**
     * Delivered on the main thread. Code 3 marks a cancelled order, whether the detail response,
     * cancleOrder or another sender posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventCenter event) {
        if (event.getEventCode() == 3) {//订单已取消
            finish();
        }
    }

    /**
     * Starts a direct call to tel: followed by the number. This screen reaches it only through the
     * dialog's permission check.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick({R.id.back, R.id.tv_cancle_order, R.id.tv_contact_passager, R.id.tv_gocarplace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_cancle_order://取消订单
                Intent intent = new Intent(this, DriverCancleActivity.class);
                // Request code 1638 is matched in onActivityResult, where the chosen reason
                // triggers cancleOrder.
                startActivityForResult(intent, 1638);
                break;
            case R.id.tv_contact_passager://联系乘客
                dialog1.show();
                break;
            case R.id.tv_gocarplace:
                // tripOrder is null until the detail response succeeds, so the pickup screen
                // cannot open before the order has loaded.
                if (tripOrder != null) {//接驾
                    Intent carplace = new Intent(this, JiePassagerActivity.class);
                    carplace.putExtra("orderNum", orderNum1);
                    carplace.putExtra("startPo", tripOrder.getStartPoint());
                    // For a custom charter the start point is also passed as the end point. An
                    // extra text combines the appointment time with the number of charter days.
                    if (tripOrder.getServiceTypeId() == 4) {
                        //定制包车,终点经纬度传起始坐标
                        carplace.putExtra("endPo", tripOrder.getStartPoint());
                        carplace.putExtra("text", tripOrder.getAppointmentTime() + "用车,包车" + tripOrder.getDays() + "天");
                    } else {
                        carplace.putExtra("endPo", tripOrder.getEndPoint());
                    }

                    carplace.putExtra("serviceId", serviceId);//服务类型ID
                    carplace.putExtra("trpId", tripOrder.getTripOrderId() + "");//所选订单id
                    // Request code 133 comes back to onActivityResult, where RESULT_OK posts event
                    // 87 and closes this screen.
                    startActivityForResult(carplace, 133);
                } else {
                    Toast.makeText(this, "获取信息失败,请返回页面重试", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cancel reason comes back under the key reson and is sent with orderNum from the
        // launching Intent, not with orderNum1 from the server.
        if (resultCode == Activity.RESULT_OK && requestCode == 1638) {//取消原因已选择
            String reson = data.getStringExtra("reson");
            cancleOrder(orderNum, reson);
        }
        if(resultCode == Activity.RESULT_OK && requestCode == 133) {
            EventCenter eventCenter = new EventCenter<String>(87);
            EventBus.getDefault().post(eventCenter);
            finish();
        }
    }

    /**
     * Sends the cancellation. On success it posts event 3, so other subscribers, this screen's
     * handleEvent included, react before this screen finishes itself.
     */
    public void cancleOrder(String orderNum, String reason) {
        ApiService.cancleOrder(orderNum, reason, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Success is a reply whose code is "200". On error or any other reply, the screen
                // stays open with no message.
                JsonObject reply = JsonUtils.jsonObject(response, JsonObject.class);
                if (reply != null && reply.has("code") && "200".equals(reply.get("code").getAsString())) {
                    Toast.makeText(MyOrderActivity.this, "订单已取消", Toast.LENGTH_SHORT).show();
                    EventCenter eventCenter = new EventCenter(3);
                    EventBus.getDefault().post(eventCenter);
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
