/*
 * Shows a list of companies for the user to pick from, loaded by one request whose type, city code
 * and route id come from the hosting activity's intent extras. initViewsAndEvents reads those
 * extras, attaches the adapter backed by mList and starts getCompanies. The onSuccess, onFail and
 * onError callbacks then switch between the list and the llNoDate panel, and setErrorData picks
 * that panel's icon, text and reload button. Tapping an item returns the chosen CompanyBean to the
 * calling activity as RESULT_OK and finishes it, and the reload button repeats the same request.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.api.bean.travel.CompanyBean;
import com.driver.yiouchuxing.bean.CompanyListBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.adapter.CompanyAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyFragment extends BaseFragment {

    ListView listView;
    AutoLinearLayout llNoDate;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;

    /**
     * Responses are appended here, and item clicks index into this list by position.
     */
    private List<CompanyBean> mList = new ArrayList<>();
    private CompanyAdapter companyAdapter;
    private String cityCode;
    private String routeId;
    private int type;

    /**
     * Bound as the reload button's click handler, so a retry resends the type, city code and route
     * id read at start-up.
     */
    public void onClick() {
        getCompanies(type, cityCode, routeId);
    }

    public CompanyFragment() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_road_line;
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Returned so the base class's loading and error toggles cover the list area.
        return listView;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black,
                "选择机构",-1, "", "");

        registerBack();

        // Extras come from the activity's intent, not from fragment arguments. When there are
        // none, type stays 0 and both strings stay null, and those values go into the request
        // unchanged.
        Bundle bundle = getActivity().getIntent().getExtras();

        if (bundle != null) {
            // If a key is missing, type falls back to 1 and the strings fall back to empty.
            type = bundle.getInt("type", 1);
            cityCode = bundle.getString("cityCode", "");
            routeId = bundle.getString("routeId", "");
        }

        companyAdapter = new CompanyAdapter(getActivity());
        companyAdapter.setData(mList);
        listView.setAdapter(companyAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an index into mList, so the rows shown must be
                // mList in the same order.
                CompanyBean bean = mList.get(position);
                Intent result = new Intent();
                result.putExtra("companyBean", bean);
                getActivity().setResult(Activity.RESULT_OK, result);
                getActivity().finish();
            }
        });

        getCompanies(type, cityCode, routeId);
    }

    private void getCompanies(int type, String cityCode, String routeId) {
        // With no network, no request is made. The list is hidden and the panel shows case 2,
        // which includes the reload button.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            llNoDate.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            setErrorData(2);
            return;
        }

        toggleShowLoading(true, getString(R.string.ing_working));
        // Flag 0 tags this request, and its result comes back through onSuccess, onFail or
        // onError.
        MainBiz.getCompanies(this, CompanyListBean.class, 0, type, routeId, cityCode);
    }

    @Override
    public void onSuccess(int flag, Object data) {
        super.onSuccess(flag, data);
        toggleShowLoading(false, getString(R.string.ing_working));
        CompanyListBean bean = (CompanyListBean) data;
        mList.addAll(bean.res);
        companyAdapter.notifyDataSetChanged();

        // Emptiness is checked after appending. An empty response on an empty list shows case 1,
        // where the reload button is hidden.
        if (mList.size() == 0) {
            toggleShowEmpty(true, "没有数据...", null);
            llNoDate.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            setErrorData(1);
        } else {
            llNoDate.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(int flag, String msg) {
        super.onFail(flag, msg);
        // For a token error the method stops early, so the loading indicator is not hidden and the
        // error panel is not shown.
        if (DriverUtils.isErrToken(msg)) {
            return;
        }

        toggleShowLoading(false, getString(R.string.ing_working));
        llNoDate.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        setErrorData(3);
    }

    @Override
    public void onError(int flag, String msg) {
        super.onError(flag, msg);
        toggleShowLoading(false, getString(R.string.ing_working));
        llNoDate.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        setErrorData(3);
    }

    /**
     * @param type 1：无订单数据 2：网络异常 3：其他（请求失败）
     */
    private void setErrorData(int type) {
        // Any value other than 1, 2 or 3 changes nothing and leaves the previous icon and text in
        // place.
        switch (type) {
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
}
