/*
 * Lists destination cities for a code taken from the host activity's intent extras, with a header
 * showing the city name from those extras. The list is requested through MainBiz under request
 * code 111. onSuccess keeps entries whose region code is non-empty and doesn't end in 00, then
 * toggles between the list and a no-data panel. Tapping a city opens LoginContainerActivity with
 * the chosen bean and fixed type values. The static instance points at this fragment from
 * initViewsAndEvents until finish() or onDestroy clears it.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CityCommonBean;
import com.driver.yiouchuxing.bean.CityCommonBeanList;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.adapter.CityAdapter1;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.TLog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseDownCityFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    ListView listView;

    /**
     * Set in initViewsAndEvents and set back to null by finish() and onDestroy(), so it is null
     * before setup and after teardown.
     */
    public static ChooseDownCityFragment instance;

    TextView tvNowCity;

    AutoLinearLayout mLlNoData;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;

    private CityAdapter1 cityAdapter;
    private List<CityCommonBean> beans1 = new ArrayList<>();


    /**
     * The code from the extras, defaulting to "". The reload button reuses it.
     */
    private String code;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_choose_down_address;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "选择城市", -1, "", "");
        registerBack();
        instance = this;
        initListView();
        Bundle extras = getActivity().getIntent().getExtras();
        // Without extras no request is sent, the header text stays unset and the list stays empty.
        if (extras == null) {
            return;
        }
        tvNowCity.setText(extras.getString("city"));
        code = extras.getString("code", "");
        getDownCityInfo(code);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    private void initListView() {
        cityAdapter = new CityAdapter1(getActivity());
        cityAdapter.setData(beans1);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    //获取目的地城市信息
    private void getDownCityInfo(String code) {
        // When offline, no request is made and the panel shows type 2 with reload.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            listView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            setErrorData(2);
            return;
        }
        LoadDialog.show(mContext);
        MainBiz.getDownCityInfo(ChooseDownCityFragment.this, CityCommonBeanList.class, 111, code);
    }

    @Override
    public void onSuccess(int code, Object baseBean) {
        if (code == 111) {
            LoadDialog.dismiss(mContext);
            CityCommonBeanList cityCommonBeanList = (CityCommonBeanList) baseBean;
            // A null body returns after the dialog is dismissed, leaving the views as they were.
            if (cityCommonBeanList == null)
                return;
            // 跳过区划代码以"00"结尾的条目
            for (CityCommonBean cityCommonBean : cityCommonBeanList.res) {
                // A code ending in 00 such as 110100 is skipped and 110105 is kept. An empty or
                // null code is skipped too.
                if (!TextUtils.isEmpty(cityCommonBean.getRegion_code()) && !cityCommonBean.getRegion_code().endsWith("00")) {
                    beans1.add(cityCommonBean);
                }
            }
            cityAdapter.setData(beans1);
            cityAdapter.notifyDataSetChanged();
            // Emptiness is judged on the filtered beans1, not on the raw response.
            if (beans1.size() == 0) {
                listView.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                setErrorData(1);
            } else {
                listView.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(int code, String failMessage) {
        // onFail shows the message to the user while onError only logs. Both show panel type 3
        // with reload.
        LoadDialog.dismiss(mContext);
        tip(failMessage);
        listView.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.VISIBLE);
        setErrorData(3);
    }

    @Override
    public void onError(int code, String errorMessage) {
        LoadDialog.dismiss(mContext);
        TLog.e("chooseDownCity",errorMessage);
        listView.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.VISIBLE);
        setErrorData(3);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header view is added in this fragment, so the row position indexes beans1 directly.
        CityCommonBean cityCommonBean = beans1.get(position);
        gotoChooseAddressFragment(cityCommonBean);
    }

    private void gotoChooseAddressFragment(CityCommonBean cityCommonBean) {
        Bundle bundle = new Bundle();
        // The key 74 and CHOOSE_CITY_TYPE 2 are fixed values handed to LoginContainerActivity
        // along with the bean.
        bundle.putInt("key", 74);
        bundle.putSerializable("cityCommonBean", cityCommonBean);
        bundle.putInt("CHOOSE_CITY_TYPE", 2);
        readyGo(LoginContainerActivity.class, bundle);
    }

    /**
     * Closes the host activity and drops the static reference.
     */
    public void finish() {
        getActivity().finish();
        if (instance != null) {
            instance = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance != null) {
            instance = null;
        }
    }

    //errorType  1.无数据 2.网络连接异常 ，3，请求失败
    private void setErrorData(int errorType) {
        switch (errorType) {
            case 1:
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("暂无数据");
                btnReload.setVisibility(View.GONE);
                break;
            case 2:
                ivError.setImageResource(R.mipmap.icon_no_network);
                txtError.setText("网络连接异常");
                btnReload.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivError.setImageResource(R.mipmap.icon_request_failed);
                txtError.setText("请求失败");
                btnReload.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Reload repeats the fetch with the code saved from the extras.
     */
    public void onClick() {
        getDownCityInfo(code);
    }
}
