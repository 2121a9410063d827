/*
 * Lets the driver pick one cancellation reason and return it to the caller. init builds a vertical
 * list whose rows show a reason and a selection tick, then getReson loads the reasons from
 * ApiService into data. Tapping a row makes it the only selected reason and records its position
 * in posi. The finish text then puts that reason's id under "reson" in a result intent with
 * RESULT_OK and closes the screen. A failed load only shows a toast and leaves the list empty.
 */
package com.driver.yiouchuxing.ui.activity.travel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.api.ApiService;
import com.driver.yiouchuxing.api.bean.travel.CancleResonBean;
import com.driver.yiouchuxing.ui.adapter.CommonRecyclerViewAdapter;
import com.driver.yiouchuxing.utils.travel.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class DriverCancleActivity extends MyBaseActivity {

    FrameLayout flBack;
    TextView tvTitle;
    RecyclerView rcDrivering;
    TextView tvFinish;
    /**
     * data stays null until a successful reply fills it. posi stays -1 until a row is tapped, and
     * the finish handler treats -1 as no choice.
     */
    private ArrayList<CancleResonBean.DataBean> data;
    private int posi=-1;
    private CommonRecyclerViewAdapter<CancleResonBean.DataBean> stringCommonRecyclerViewAdapter;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_drivercancle_order;
    }

    @Override
    protected void init() {
        tvTitle.setText("取消原因");
        rcDrivering.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        stringCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter<CancleResonBean.DataBean>(this,
                R.layout.item_cancle_reson, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Every flag is cleared first so that at most one reason stays selected. Resetting
                // the data source redraws the rows. For example, tapping row 2 after row 0 clears
                // row 0's tick and sets posi to 2.
                for (CancleResonBean.DataBean dataBean : data) {
                    dataBean.setSelect(false);
                }
                data.get(pos).setSelect(true);
                stringCommonRecyclerViewAdapter.setDataSource(data);
                posi=pos;
            }
        },new CommonRecyclerViewAdapter.ItemBinder<CancleResonBean.DataBean>() {
            @Override
            public void bindData(CancleResonBean.DataBean data, View holder) {
                TextView tv_reson = holder.findViewById(R.id.tv_reason);
                ImageView iv_right = holder.findViewById(R.id.iv_right);
                // The tick is set in both branches, so each bind shows exactly the item's own
                // flag.
                if (data.isSelect()) {
                    iv_right.setSelected(true);
                } else {
                    iv_right.setSelected(false);
                }
                tv_reson.setText(data.getCauseType());
            }
        });
        rcDrivering.setAdapter(stringCommonRecyclerViewAdapter);
        getReson();
    }

    private void getReson() {
        ApiService.getCancleReson(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(DriverCancleActivity.this, "获取取消原因失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    CancleResonBean cancleResonBean = JsonUtils.jsonObject(response, CancleResonBean.class);
                    if (cancleResonBean != null) {
                        // Only a "200" reply with at least one reason replaces data. Other replies
                        // and parse exceptions leave the list unchanged with no message.
                        if (cancleResonBean.getCode().equals("200")) {
                            if (cancleResonBean.getData() != null && cancleResonBean.getData().size() > 0) {
                                data = (ArrayList<CancleResonBean.DataBean>) cancleResonBean.getData();
                                stringCommonRecyclerViewAdapter.setDataSource(data);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_finish:
                // With no tapped row, posi is still -1, so the user is asked to choose and the
                // screen stays open.
                if (posi == -1) {
                    Toast.makeText(this, "请选择取消原因!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // The reason id is sent as a string, and the caller reads it under the "reson"
                // key.
                intent.putExtra("reson", data.get(posi).getCancelReasonId() + "");
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
