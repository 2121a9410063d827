/*
 * Shows the current driver's trip orders in a list. init sets the title and back button, then
 * attaches a vertical RecyclerView with an adapter that has a click router and a row binder.
 * Finally it requests all orders for the driver. A successful, non-empty response is stored in
 * data and handed to the adapter. An empty, failed or unparsable response shows the no-data view
 * instead. Row clicks read back from the same data list and open a detail or cancellation screen
 * based on the order status, passing order fields as string extras.
 */
package com.driver.yiouchuxing.ui.activity.travel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.api.ApiService;
import com.driver.yiouchuxing.api.bean.travel.PushMatchBean;
import com.driver.yiouchuxing.ui.adapter.CommonRecyclerViewAdapter;
import com.driver.yiouchuxing.utils.travel.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class MyDriveringActivity extends MyBaseActivity {
    /**
     * These four view fields are filled by the ViewBinder before init and set to null again in
     * onDestroy.
     */
    FrameLayout flBack;
    TextView tvTitle;
    RecyclerView rcDrivering;
    AutoLinearLayout noData;
    //我的行程集合
    private ArrayList<PushMatchBean.DataBean> data;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mydrivering;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的行程");
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //行程集合展示
        rcDrivering.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts without a data source; rows appear only after setDataSource in the
        // response callback.
        CommonRecyclerViewAdapter<PushMatchBean.DataBean> adapter = new CommonRecyclerViewAdapter<>(this, R.layout.item_mydrivering, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Routing by order status: 4 opens the detail screen with pay "1" if paid or "2"
                // if unpaid, 5 opens the cancellation screen, 3 opens the detail screen with pay
                // "3", and 2 opens it with pay "4"; any other status does nothing.
                if (data.get(position).getOrderStatus() == 4) {
                    if (data.get(position).isPayStatus()) {
                        Intent intent = new Intent(MyDriveringActivity.this, MyDriveringDetailActivity.class);
                        intent.putExtra("pay", "1");
                        // Numeric ids and amounts are turned into strings with + "", so the
                        // receiving screen reads them as string extras.
                        intent.putExtra("trpId", data.get(position).getTripOrderId() + "");
                        intent.putExtra("money1", data.get(position).getDriverAmount()+"");
                        intent.putExtra("startP", data.get(position).getStartPoint());
                        intent.putExtra("sericeId", data.get(position).getServiceTypeId()+"");
                        // For service type 4 the end extra repeats the start point, and a text
                        // extra combines the appointment time with the day count; for example,
                        // days 3 makes the text end in "包车3天".
                        if (data.get(position).getServiceTypeId()==4){
                            intent.putExtra("endPo", data.get(position).getStartPoint());
                            intent.putExtra("text", data.get(position).getAppointmentTime()+"用车,包车"+data.get(position).getDays()+"天");
                        }else {
                            intent.putExtra("endPo", data.get(position).getEndPoint());
                        }
                        startActivity(intent);
                    } else {
                        // The unpaid branch matches the paid one, except that it sends pay "2" and
                        // no money1 amount.
                        Intent intent = new Intent(MyDriveringActivity.this, MyDriveringDetailActivity.class);
                        intent.putExtra("pay", "2");
                        intent.putExtra("trpId", data.get(position).getTripOrderId() + "");
                        intent.putExtra("sericeId", data.get(position).getServiceTypeId()+"");
                        intent.putExtra("startP", data.get(position).getStartPoint());
                        intent.putExtra("sericeId", data.get(position).getServiceTypeId()+"");
                        if (data.get(position).getServiceTypeId()==4){
                            intent.putExtra("endPo", data.get(position).getStartPoint());
                            intent.putExtra("text", data.get(position).getAppointmentTime()+"用车,包车"+data.get(position).getDays()+"天");
                        }else {
                            intent.putExtra("endPo", data.get(position).getEndPoint());
                        }
                        startActivity(intent);
                    }

                } else if (data.get(position).getOrderStatus() == 5) {
                    // Cancelled orders go to a separate screen and carry no pay extra.
                    Intent intent = new Intent(MyDriveringActivity.this, MyDriveringCancleActivity.class);
                    intent.putExtra("trpId", data.get(position).getTripOrderId() + "");
                    intent.putExtra("startP", data.get(position).getStartPoint());
                    intent.putExtra("sericeId", data.get(position).getServiceTypeId()+"");
                    if (data.get(position).getServiceTypeId()==4){
                        intent.putExtra("endPo", data.get(position).getStartPoint());
                        intent.putExtra("text", data.get(position).getAppointmentTime()+"用车,包车"+data.get(position).getDays()+"天");
                    }else {
                        intent.putExtra("endPo", data.get(position).getEndPoint());
                    }
                    startActivity(intent);
                } else if (data.get(position).getOrderStatus() == 3) {
                    Intent intent = new Intent(MyDriveringActivity.this, MyDriveringDetailActivity.class);
                    intent.putExtra("pay", "3");
                    intent.putExtra("trpId", data.get(position).getTripOrderId() + "");
                    intent.putExtra("startP", data.get(position).getStartPoint());
                    intent.putExtra("sericeId", data.get(position).getServiceTypeId()+"");
                    if (data.get(position).getServiceTypeId()==4){
                        intent.putExtra("endPo", data.get(position).getStartPoint());
                        intent.putExtra("text", data.get(position).getAppointmentTime()+"用车,包车"+data.get(position).getDays()+"天");
                    }else {
                        intent.putExtra("endPo", data.get(position).getEndPoint());
                    }
                    startActivity(intent);
                } else if (data.get(position).getOrderStatus() == 2) {
                    Intent intent = new Intent(MyDriveringActivity.this, MyDriveringDetailActivity.class);
                    intent.putExtra("startP", data.get(position).getStartPoint());
                    intent.putExtra("trpId", data.get(position).getTripOrderId() + "");
                    intent.putExtra("sericeId", data.get(position).getServiceTypeId()+"");
                    if (data.get(position).getServiceTypeId()==4){
                        intent.putExtra("endPo", data.get(position).getStartPoint());
                        intent.putExtra("text", data.get(position).getAppointmentTime()+"用车,包车"+data.get(position).getDays()+"天");
                    }else {
                        intent.putExtra("endPo", data.get(position).getEndPoint());
                    }
                    // The pay flag is set last here, but extras are keyed, so their order does not
                    // matter.
                    intent.putExtra("pay", "4");
                    startActivity(intent);
                }
            }
        }, new CommonRecyclerViewAdapter.ItemBinder<PushMatchBean.DataBean>() {
            @Override
            public void bindData(PushMatchBean.DataBean dataBean, View holder) {
                TextView tvp1 = holder.findViewById(R.id.tvp1);
                TextView tvp2 = holder.findViewById(R.id.tvp2);
                TextView tvp3 = holder.findViewById(R.id.tvp3);
                TextView tvp4 = holder.findViewById(R.id.tvp4);
                TextView tvp5 = holder.findViewById(R.id.tvp5);
                TextView tvp6 = holder.findViewById(R.id.tvp6);

                // useType is compared as text: "0" labels the trip a carpool (拼车), and any other
                // value labels it a charter (包车); for example, useType 1 gives "…·包车".
                String s = dataBean.getUseType() + "";
                // Service types 1 to 3 differ only in the middle label segment; a service type
                // outside 1 to 4 leaves tvp1 unchanged.
                if (dataBean.getServiceTypeId() == 1) {
                    if (s.equals("0")) {
                        tvp1.setText("旅游出行·接送机·拼车");
                    } else {
                        tvp1.setText("旅游出行·接送机·包车");
                    }
                } else if (dataBean.getServiceTypeId() == 2) {
                    if (s.equals("0")) {
                        tvp1.setText("旅游出行·自由出行·拼车");
                    } else {
                        tvp1.setText("旅游出行·自由出行·包车");
                    }

                } else if (dataBean.getServiceTypeId() == 3) {
                    if (s.equals("0")) {
                        tvp1.setText("旅游出行·旅游专线·拼车");
                    } else {
                        tvp1.setText("旅游出行·旅游专线·包车");
                    }

                } else if (dataBean.getServiceTypeId() == 4) {
                    // This text is always replaced by one of the three branches below; a car type
                    // other than 1 or 2 is labelled as a minibus.
                    tvp1.setText("定制包车");
                    if (dataBean.getCarType()==1){
                        tvp1.setText("旅游出行·定制包车·舒适型");
                    }else if (dataBean.getCarType()==2){
                        tvp1.setText("旅游出行·定制包车·商务型");
                    }else {
                        tvp1.setText("旅游出行·定制包车·小型巴士");
                    }

                }

                // tvp6 is set only for status 4: a paid order shows the driver amount in green,
                // and an unpaid one shows "未支付" in red. Other statuses leave tvp6 unchanged.
                if (dataBean.getOrderStatus() == 4) {
                    if (dataBean.isPayStatus()) {
                        tvp2.setText("已完成");
                        tvp6.setText(dataBean.getDriverAmount() + "元");
                        tvp6.setTextColor(Color.parseColor("#388E3C"));
                    } else {
                        tvp2.setText("已完成");
                        tvp6.setText("未支付");
                        tvp6.setTextColor(Color.parseColor("#E01B1B"));
                    }


                } else if (dataBean.getOrderStatus() == 5) {
                    tvp2.setText("已取消");
                } else if (dataBean.getOrderStatus() == 2) {
                    tvp2.setText("待接驾");
                } else if (dataBean.getOrderStatus() == 3) {
                    tvp2.setText("行程中");
                }


                tvp3.setText(dataBean.getAppointmentTime());
                tvp4.setText(dataBean.getStartAddress());
                // INVISIBLE hides the end address but keeps its space. The other branch sets
                // VISIBLE explicitly, because a RecyclerView row view can be reused after it was
                // hidden.
                if (dataBean.getServiceTypeId() == 4) {
                    tvp5.setVisibility(View.INVISIBLE);
                } else {
                    tvp5.setVisibility(View.VISIBLE);
                    tvp5.setText(dataBean.getEndAddress());

                }


            }
        });
        rcDrivering.setAdapter(adapter);

        //加载我的订单数据
        ApiService.getAllOrder(DriverApp.mCurrentDriver.employee_id + "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The response can arrive after onDestroy has nulled the bound views, so the
                // callback returns early instead of touching them.
                if (noData == null || rcDrivering == null) {
                    return;
                }
                Toast.makeText(MyDriveringActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
                noData.setVisibility(View.VISIBLE);
                rcDrivering.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                if (noData == null || rcDrivering == null) {
                    return;
                }
                try {
                    PushMatchBean pushMatchBean = JsonUtils.jsonObject(response, PushMatchBean.class);

                    // The code is compared as the string "200"; any other code leaves the views as
                    // they are, with no empty state shown.
                    if (pushMatchBean != null && pushMatchBean.getCode().equals("200")) {
                        if (pushMatchBean.getData() != null && pushMatchBean.getData().size() > 0) {
                            noData.setVisibility(View.GONE);
                            rcDrivering.setVisibility(View.VISIBLE);
                            // The same list object is stored in data and given to the adapter, so
                            // click positions match the rows shown.
                            data = (ArrayList<PushMatchBean.DataBean>) pushMatchBean.getData();
                            adapter.setDataSource(data);
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            rcDrivering.setVisibility(View.GONE);
                        }


                    }
                } catch (Exception e) {
                    noData.setVisibility(View.VISIBLE);
                    rcDrivering.setVisibility(View.GONE);
                    e.printStackTrace();
                }


            }
        });

    }
}
