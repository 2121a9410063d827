/*
 * Shows the current driver's settlement records. init titles the screen, opens a loading dialog
 * and attaches a vertical list whose rows show each record's amount and settled state. It then
 * requests the records from ApiService with type "1". A reply parsed into CaclueBean with code
 * "200" and a non-empty list fills the adapter and shows the list. A network error, a null or
 * non-200 reply, an empty list or any exception hides the list and shows the empty view instead.
 * The back frame closes the activity.
 */
package com.driver.yiouchuxing.ui.activity.travel;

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
import com.driver.yiouchuxing.api.bean.travel.CaclueBean;
import com.driver.yiouchuxing.ui.adapter.CommonRecyclerViewAdapter;
import com.driver.yiouchuxing.utils.travel.JsonUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class CacluRecoderActivity extends MyBaseActivity {

    /**
     * CacluRecoderActivity$$ViewBinder fills these four fields from the layout, and its unbind
     * sets them back to null.
     */
    FrameLayout flBack;
    TextView tvTitle;
    RecyclerView rcRecoder;
    AutoLinearLayout noData;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_caclurecoder;
    }

    @Override
    protected void init() {
        tvTitle.setText("结算记录");
        // The loading dialog opens before the request. It is closed in onError, after any
        // reply, or in the catch block.
        LoadDialog.show(this);
        rcRecoder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Rows are inflated from item_recoder and filled by the ItemBinder below, and the row
        // click callback is empty.
        CommonRecyclerViewAdapter<CaclueBean.DataBean>stringCommonRecyclerViewAdapter=new CommonRecyclerViewAdapter<CaclueBean.DataBean>(this,
                R.layout.item_recoder, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

            }
        },new CommonRecyclerViewAdapter.ItemBinder<CaclueBean.DataBean>() {
            @Override
            public void bindData(CaclueBean.DataBean data, View holder) {
                TextView acctime = holder.findViewById(R.id.tv_acctime);
                TextView accmoney = holder.findViewById(R.id.tv_accmoney);
                TextView acc_money1 = holder.findViewById(R.id.tv_acc_money1);
                accmoney.setText("应结算金额:" + data.getTotal_flow_money() + "元");
                // Status 1 means settled. Such a record shows its close date and the amount with a
                // plus sign in chartreuse, so an amount of 120 shows "+120". Any other status
                // shows a not-yet-due time and an unsettled label in dark red.
                if (data.getStatus() == 1) {
                    acctime.setText("结算时间:" + data.getClose_date());
                    acc_money1.setText("+" + data.getTotal_flow_money());
                    acc_money1.setTextColor(getResources().getColor(R.color.chartreuse));
                } else {
                    acctime.setText("结算时间:结算时间未到");
                    acc_money1.setText("未结算");
                    acc_money1.setTextColor(getResources().getColor(R.color.darkred));
                }
            }
        });
        rcRecoder.setAdapter(stringCommonRecyclerViewAdapter);
        // The employee_id becomes a string by concatenation. Type "1" is the only argument that
        // differs from DayGetMoneyActivity, which passes "0" to the same call.
        ApiService.findFinanceDriverByDriverId(DriverApp.mCurrentDriver.employee_id + "", "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(CacluRecoderActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
                LoadDialog.dismiss(CacluRecoderActivity.this);
                noData.setVisibility(View.VISIBLE);
                rcRecoder.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    CaclueBean caclueBean = JsonUtils.jsonObject(response, CaclueBean.class);
                    if (caclueBean != null) {
                        // Only code "200" reaches the return below. Any other code falls through
                        // to the shared empty-state lines after this block.
                        if (caclueBean.getCode().equals("200")) {
                            if (caclueBean.getData() != null && caclueBean.getData().size() > 0) {
                                noData.setVisibility(View.GONE);
                                rcRecoder.setVisibility(View.VISIBLE);
                                // If getData does not return an ArrayList, the cast throws and the
                                // catch block shows the empty view.
                                ArrayList<CaclueBean.DataBean>data=(ArrayList<CaclueBean.DataBean>) caclueBean.getData();
                                stringCommonRecyclerViewAdapter.setDataSource(data);
                            } else {
                                noData.setVisibility(View.VISIBLE);
                                rcRecoder.setVisibility(View.GONE);
                            }
                            // Returning here stops the fallback lines below from hiding a list
                            // that was just filled.
                            LoadDialog.dismiss(CacluRecoderActivity.this);
                            return;
                        }
                    }
                    LoadDialog.dismiss(CacluRecoderActivity.this);
                    noData.setVisibility(View.VISIBLE);
                    rcRecoder.setVisibility(View.GONE);

                } catch (Exception e) {
                    // Any failure while parsing or reading the reply, such as a null code, ends
                    // like a failed request: the dialog closes and the empty view appears.
                    e.printStackTrace();
                    LoadDialog.dismiss(CacluRecoderActivity.this);
                    noData.setVisibility(View.VISIBLE);
                    rcRecoder.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * The debounced listener from the view binder calls this, and the back frame is the only view
     * wired to it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }

}
