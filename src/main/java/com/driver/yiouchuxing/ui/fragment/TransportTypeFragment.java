/*
 * Shows the city ride types for the city and operation type passed in the host activity's intent,
 * and returns the tapped item as the activity's result. initViewsAndEvents reads "adCode" and
 * "type" from the extras, builds the list and calls getCityRideType. That method either shows the
 * offline panel or shows LoadDialog and asks MainBiz for request code 1. The onSuccess, onFail and
 * onError callbacks dismiss the dialog and switch between the list and the llNoDate panel, with
 * setErrorData choosing its icon, text and reload button. The reload button calls onClick, which
 * repeats the request with the stored values.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseFragment;
import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CityRideBean;
import com.driver.yiouchuxing.bean.CityRideItemBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.adapter.TransportTypeAdapter;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class TransportTypeFragment extends BaseFragment {

    RecyclerView recyclerView;
    /**
     * Kept so onClick can repeat the request after a failure; it stays null when the intent has no
     * extras.
     */
    private String cityCode;
    /**
     * Operation type from the "type" extra, defaulting to 0; it is sent as a decimal string, so 2
     * becomes "2".
     */
    private int type;
    TransportTypeAdapter adapter;

    AutoLinearLayout llNoDate;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_transport_type;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "运力类型", -1, "", "");

        registerBack();

        // Everything after this reads the host activity's intent, so without an activity the list
        // is neither built nor loaded.
        if (getActivity() == null) {
            return;
        }

        // The adapter must exist before the request is sent, because onSuccess writes the response
        // into it.
        initRecyclerView();

        Bundle extras = getActivity().getIntent().getExtras();
        // With no extras no request is made, and the panels keep their layout state.
        if (extras != null) {
            type = extras.getInt("type", 0);
            cityCode = extras.getString("adCode", "");
            getCityRideType(cityCode, type + "");
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Items arrive as Object; a null item is ignored, and any other item is cast and becomes
        // the activity result.
        adapter = new TransportTypeAdapter(mContext, new OnItemClickListeners() {
            @Override
            public void onItemClick(ViewHolder holder, Object object, int position) {
                CityRideItemBean bean = ((CityRideItemBean) object);
                if (bean != null) {
                    toCarOwnersPager(bean);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /*
    *
    * Activity前跳转
    * */
    private void toCarOwnersPager(CityRideItemBean bean) {
        Intent intent = new Intent();
        intent.putExtra("CityRideItemBean", bean);
        // The caller reads the chosen item under the key "CityRideItemBean" from RESULT_OK data,
        // and finishing right after closes this screen.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void getCityRideType(String adCode, String operation_type) {
        // When offline, no request is sent and state 2 is shown: a network error with the reload
        // button.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            llNoDate.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            setErrorData(2);
            return;
        }
        LoadDialog.show(mContext);
        // Request code 1 ties this call to the branch in onSuccess; CityRideBean is the expected
        // response type.
        MainBiz.getCityRideType(this, CityRideBean.class, 1, adCode, operation_type);
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        super.onSuccess(requestCode, response);
        // Only request code 1 is handled here; other codes leave the dialog and panels as they
        // are.
        if (requestCode == 1) {
            LoadDialog.dismiss(mContext);
            CityRideBean bean = (CityRideBean) response;
            if (bean != null) {
                adapter.setData(bean.res);
            }
            // The list is shown only for a non-null response whose res holds at least one item. A
            // null response, null res or empty res shows state 1, no data, without a reload
            // button.
            if (bean != null && bean.res != null && bean.res.size() > 0) {
                llNoDate.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                llNoDate.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                setErrorData(1);
            }
        }
    }

    @Override
    public void onFail(int requestCode, String error_code) {
        super.onFail(requestCode, error_code);
        // onFail and onError are handled the same way for any request code: state 3, request
        // failed, with the reload button.
        LoadDialog.dismiss(mContext);
        llNoDate.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        setErrorData(3);
    }

    @Override
    public void onError(int requestCode, String error_code) {
        super.onError(requestCode, error_code);
        LoadDialog.dismiss(mContext);
        llNoDate.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        setErrorData(3);
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 1 无数据
     * 2 网络异常
     * 3 请求失败
     */
    private void setErrorData(int state) {
        // State 1 hides the reload button, while states 2 and 3 show it; any other value leaves
        // the panel unchanged.
        switch (state) {
            case 2:
                ivError.setImageResource(R.mipmap.icon_no_network);
                txtError.setText("网络连接异常");
                btnReload.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("暂无数据");
                btnReload.setVisibility(View.GONE);
                break;
            case 3:
                ivError.setImageResource(R.mipmap.icon_request_failed);
                txtError.setText("请求失败");
                btnReload.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 获取失败，点击重新加载
     */
    public void onClick() {
        // Repeats the request with the values saved in initViewsAndEvents, sending the type as a
        // string exactly as on the first call.
        getCityRideType(cityCode, type + "");
    }
}
