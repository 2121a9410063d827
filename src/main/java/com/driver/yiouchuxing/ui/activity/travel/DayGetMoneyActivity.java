/*
 * Lists the current driver's daily income. init titles the screen, sets a vertical list whose rows
 * show a date and a plus-signed amount, opens a loading dialog and requests the records from
 * ApiService with type "0". A DayGetMoney reply with code "200" and a non-empty list fills the
 * adapter and shows the list. An error, a null or non-200 reply, an empty list or an exception
 * shows the empty view instead. The back frame closes the activity.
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
import com.driver.yiouchuxing.api.bean.travel.DayGetMoney;
import com.driver.yiouchuxing.ui.adapter.CommonRecyclerViewAdapter;
import com.driver.yiouchuxing.utils.travel.JsonUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class DayGetMoneyActivity extends MyBaseActivity {

    /**
     * DayGetMoneyActivity$$ViewBinder fills these fields from the layout and nulls them in unbind.
     */
    FrameLayout flBack;
    TextView tvTitle;
    RecyclerView rc_shouyi;
    AutoLinearLayout noData;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dayget;
    }

    @Override
    protected void init() {
        tvTitle.setText("每日收益");
        rc_shouyi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The dialog shown here is closed in onError, after any reply, or in the catch block.
        LoadDialog.show(this);
        // Rows come from item_shouyi, and the row click callback does nothing.
        CommonRecyclerViewAdapter<DayGetMoney.DataBean>stringCommonRecyclerViewAdapter=new CommonRecyclerViewAdapter<DayGetMoney.DataBean>(this,
                R.layout.item_shouyi, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

            }
        },new CommonRecyclerViewAdapter.ItemBinder<DayGetMoney.DataBean>() {
            @Override
            public void bindData(DayGetMoney.DataBean data, View holder) {
                TextView tv_time = holder.findViewById(R.id.tv_time);
                TextView tv_account = holder.findViewById(R.id.tv_account);
                tv_time.setText(data.getAccount_date());
                // The amount is wrapped in a plus sign and a yuan suffix, so 35.5 shows as
                // "+35.5元".
                tv_account.setText("+" + data.getTotal_flow_money() + "元");
            }
        });
        rc_shouyi.setAdapter(stringCommonRecyclerViewAdapter);

        // This is the same call as on the settlement screen, but with type "0". The driver id is
        // employee_id turned into a string.
        ApiService.findFinanceDriverByDriverId(DriverApp.mCurrentDriver.employee_id + "", "0", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(DayGetMoneyActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
                LoadDialog.dismiss(DayGetMoneyActivity.this);
                noData.setVisibility(View.VISIBLE);
                rc_shouyi.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    DayGetMoney dayGetMoney = JsonUtils.jsonObject(response, DayGetMoney.class);
                    if (dayGetMoney != null) {
                        // Any code other than "200" skips this block and reaches the empty-state
                        // lines below it.
                        if (dayGetMoney.getCode().equals("200")) {
                            if (dayGetMoney.getData() != null && dayGetMoney.getData().size() > 0) {
                                // If getData does not return an ArrayList, the cast throws and the
                                // catch block shows the empty view.
                                ArrayList<DayGetMoney.DataBean> list = (ArrayList<DayGetMoney.DataBean>) dayGetMoney.getData();
                                stringCommonRecyclerViewAdapter.setDataSource(list);
                                noData.setVisibility(View.GONE);
                                rc_shouyi.setVisibility(View.VISIBLE);
                            } else {
                                noData.setVisibility(View.VISIBLE);
                                rc_shouyi.setVisibility(View.GONE);
                            }
                            // Returning here stops the fallback below, which handles null and
                            // non-200 replies, from hiding a list that was just filled.
                            LoadDialog.dismiss(DayGetMoneyActivity.this);
                            return;
                        }
                    }
                    LoadDialog.dismiss(DayGetMoneyActivity.this);
                    noData.setVisibility(View.VISIBLE);
                    rc_shouyi.setVisibility(View.GONE);
                } catch (Exception e) {
                    // A parse failure or a null code ends like a failed reply: the dialog closes
                    // and the empty view appears.
                    e.printStackTrace();
                    LoadDialog.dismiss(DayGetMoneyActivity.this);
                    noData.setVisibility(View.VISIBLE);
                    rc_shouyi.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reached through the view binder's debounced listener, and only the back frame sends clicks
     * here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
        }
    }
}
