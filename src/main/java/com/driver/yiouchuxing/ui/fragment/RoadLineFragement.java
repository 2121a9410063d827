/*
 * Lists routes for the driver to choose from and, on confirm, broadcasts the selected routes and
 * closes the screen. initViewsAndEvents sets up the confirm button and the adapter, then calls
 * getData. getData fetches the driver's own routes or, when the launching intent carries a
 * cityCode, that city's routes; both requests use request code 0. Replies are appended to mList,
 * and empty or failed results switch to the error panel filled by setErrorData. Selection lives on
 * each LogonInfoBean's isSelected flag, which postMesg reads.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.LogonBeanList;
import com.driver.yiouchuxing.bean.LogonInfoBean;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.ui.adapter.RoadLineAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoadLineFragement extends BaseFragment{
    ListView listView;

    AutoLinearLayout mLlNoData;

    ImageView ivError;
    TextView txtError;
    TextView btnReload;

    /**
     * Passed to the adapter once in initViewsAndEvents; later updates only append to this list and
     * call notifyDataSetChanged, never setData again.
     */
    private List<LogonInfoBean> mList = new ArrayList<>();
    private RoadLineAdapter roadLineAdapter;
    /**
     * Set by postMesg to the name of the last selected route in list order.
     */
    private String route_name;
    private String cityCode;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_road_line;
    }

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
    protected View getLoadingTargetView() {
        return listView;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true
                , true
                , false
                , false
                , true
                , R.drawable.return_black
                , this.getString(R.string.road_line)
                , -1
                , ""
                , "确定");

        // Confirm posts the selection before finishing the activity, so the event is sent before
        // the screen closes.
        right_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                postMesg();
                getActivity().finish();
            }
        });
        registerBack();

        Bundle bundle = this.getActivity().getIntent().getExtras();
        // Without extras or a cityCode, cityCode stays null or empty and getData falls back to the
        // driver's own routes.
        if (bundle != null) {
            cityCode = bundle.getString("cityCode", "");
        }
        roadLineAdapter = new RoadLineAdapter(getActivity());
        roadLineAdapter.setData(mList);
        listView.setAdapter(roadLineAdapter);

        getData();
    }

    private void getData() {
        // With no network, the error panel shows the no-network state and no request is sent.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            listView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            setErrorData(2);
            return;
        }
        if (TextUtils.isEmpty(cityCode)) {
            getRoadLines();
        } else {
            getRouteByCityCode();
        }
    }

    private void postMesg() {
        // Collects every item whose isSelected is set, in list order, and posts them with event
        // code 1000 on the default EventBus; with nothing selected, an empty list is still posted.
        List<LogonInfoBean> lists = new ArrayList<>();
        for(int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelected){
                route_name = mList.get(i).route_name;
                lists.add(mList.get(i));
            }
        }
        EventBus.getDefault().post(new EventCenter<List<LogonInfoBean>>(1000,lists));
    }

    /**
     *
     * 获取用户线路
     */
    private void getRoadLines() {
        //没有网络就不发请求
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        int employee_id = DriverApp.mCurrentDriver.employee_id;
        LoginBiz.getRouteInfo(this, LogonBeanList.class, 0, employee_id + "","");
    }

    private void getRouteByCityCode() {
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        // Fetches routes for the given city code with the same request code 0 and reply type as
        // getRoadLines, so onSuccess handles both the same way.
        LoginBiz.getRouteByCityCode(this, LogonBeanList.class, 0, cityCode);
    }

    @Override
    public void onSuccess(int flag, Object obj) {
        super.onSuccess(flag, obj);
        toggleShowLoading(false, getString(R.string.ing_working));
        LogonBeanList logonBeanList = (LogonBeanList) obj;
        // The empty check below looks at the whole list after appending, so an empty reply shows
        // the no-data panel only when mList held nothing before.
        mList.addAll(logonBeanList.res);
        roadLineAdapter.notifyDataSetChanged();

        if (mList.size() == 0) {
            toggleShowEmpty(true, "没有数据...", null);
            listView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            setErrorData(1);
        } else {
            listView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(int flag, String errMsg) {
        super.onFail(flag, errMsg);

        // For an error message that DriverUtils treats as a bad token, this returns before hiding
        // the loading state or showing the error panel.
        if (DriverUtils.isErrToken(errMsg)) {
            return;
        }
        toggleShowLoading(false, getString(R.string.ing_working));
        listView.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.VISIBLE);
        setErrorData(3);
    }

    @Override
    public void onError(int i, String s) {
        // Unlike onFail, every error here switches to the request-failed panel with its reload
        // button.
        super.onError(i, s);
        toggleShowLoading(false, getString(R.string.ing_working));
        listView.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.VISIBLE);
        setErrorData(3);
    }


    /**
     * 设置错误显示的内容
     *
     * @param flag 1-没有数据 2-没有网络 3-请求失败
     */
    private void setErrorData(int flag) {
        // Flag 1 (no data) hides the reload button, flags 2 (no network) and 3 (request failed)
        // show it, and other values change nothing.
        switch (flag) {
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
     * Called by the reload button binding; it reruns getData, including its network check.
     */
    public void onClick(){
        getData();
    }

}
