/*
 * Lists flight lines fetched for the current driver and hands back the one the user picks.
 * initViewsAndEvents puts the adapter over mList, records the adapter's chosen item in the bean
 * field and starts the load. The right title button posts that bean on EventBus with code 1047 and
 * finishes the activity. Loading goes through MainBiz.airList with request code 111, and
 * onSuccess, onFail and onError drive the shared empty/error panel through setErrorData; the bound
 * reload button calls onClick, which repeats the load.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.AirListBean;
import com.driver.yiouchuxing.bean.ChooseAirBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.adapter.FlightLineAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FlightLineFragment extends BaseFragment {
    ListView listView;
    ImageView ivError;
    AutoLinearLayout noData;
    TextView txtError;
    TextView btnReload;

    /**
     * Backing list shared with the adapter; it is filled in place so that notifyDataSetChanged
     * picks up the new items.
     */
    private List<ChooseAirBean> mList = new ArrayList<ChooseAirBean>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_road_line;
    }

    @Override
    protected View getLoadingTargetView() {
        return listView;
    }

    @Override
    protected void initViewsAndEvents() {
        this.initTitle(true, true, false, false, true, R.drawable.return_black, "接送机线路", -1, "", "确定");
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postMesg();//发送eventbus通知
                getActivity().finish();
            }
        });
        registerBack();
        // The adapter must exist before getFlightLine runs, because onSuccess calls
        // notifyDataSetChanged on it.
        adapter = new FlightLineAdapter(getActivity());
        adapter.setData(mList);
        listView.setAdapter(adapter);
        adapter.setListener(new FlightLineAdapter.FlightOnClickListener() {
            @Override
            public void flightListener(ChooseAirBean bean) {
                // Only the latest tapped item is kept; nothing is posted until the confirm button
                // is pressed.
                FlightLineFragment.this.bean = bean;
            }
        });
        getFlightLine();
    }

    private void postMesg() {
        EventBus.getDefault().post(new EventCenter<ChooseAirBean>(1047, bean));
    }

    private FlightLineAdapter adapter;
    private ChooseAirBean bean;

    private void getFlightLine() {
        // With no network the request is skipped and the panel shows type 2, which makes the
        // reload button visible.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            noData.setVisibility(View.VISIBLE);
            setErrorData(2);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));

        int id = DriverApp.mCurrentDriver.employee_id;
        MainBiz.airList(this, AirListBean.class, 111, "", "" + id);
    }

    @Override
    public void onSuccess(int code, Object data) {
        super.onSuccess(code, data);
        toggleShowLoading(false, getString(R.string.ing_working));
        AirListBean bean = (AirListBean) data;
        mList.addAll(bean.res);

        adapter.notifyDataSetChanged();
        // The panel is chosen from the list size after appending: zero shows type 1 with the
        // reload button hidden; otherwise the panel is hidden and the list is shown.
        if (mList.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            setErrorData(1);
            toggleShowEmpty(true, "没有数据...", null);
        } else {
            noData.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        //判断msg是否是token失效，是的话返回true
        if (DriverUtils.isErrToken(msg))
            return;

        // Reached only when the message is not a token error; other failures hide loading and show
        // type 3 so the user can reload.
        toggleShowLoading(false, getString(R.string.ing_working));
        noData.setVisibility(View.VISIBLE);
        setErrorData(3);
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        toggleShowLoading(false, getString(R.string.ing_working));
        noData.setVisibility(View.VISIBLE);
        setErrorData(3);
    }

    /**
     * Maps a panel type to an image, a text and reload visibility: 1 is no data without reload,
     * while 2 (no network) and 3 (request failed) both show reload. Any other value changes
     * nothing.
     */
    private void setErrorData(int type) {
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

    @Override
    protected void onFirstUserVisible() {

    }

    public void onClick() {
        getFlightLine();
    }
}
