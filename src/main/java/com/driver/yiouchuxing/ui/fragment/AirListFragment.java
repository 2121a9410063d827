/*
 * Lets the driver pick an airport in a city and hands the choice back through EventBus.
 * initViewsAndEvents reads "cityCode" from the activity's extras, hides the side bar and hot
 * label, attaches AirAdapter to mList and calls getAllAirCars, which sends request 111 with the
 * city code and the employee id. onSuccess replaces mList's contents when the response has items.
 * An empty result, no network, or a failure or error shows the no-data panel through setErrorData
 * with type 1, 2 or 3. Tapping a row posts event 1046 carrying that ChooseAirBean and closes the
 * activity; the reload button calls getAllAirCars again.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.AirListBean;
import com.driver.yiouchuxing.bean.ChooseAirBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.adapter.AirAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.SideBar;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.TLog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AirListFragment extends BaseFragment {

    /**
     * sideBar is static, so it points at the view of the most recently initialised instance. It is
     * cleared when that instance is destroyed.
     */
    public static SideBar sideBar;
    ListView listView;
    TextView tvDialog;
    TextView txtHot;
    AutoLinearLayout llNoDate;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;
    private AirAdapter airAdapter;
    private List<ChooseAirBean> mList = new ArrayList<>();
    /**
     * Stays null when the activity was started without extras, and is still passed to the request
     * in that case.
     */
    private String cityCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragemnt_choose_car_number;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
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
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black,
                getString(R.string.choose_car), -1, "", "");
        registerBack();
        Bundle bundle = getActivity().getIntent().getExtras();
        if (null != bundle)
            cityCode = bundle.getString("cityCode");
        // The side bar is found in the root view directly rather than through the view binder, and
        // is stored in the static field described above.
        sideBar = (SideBar) mRootView.findViewById(R.id.sideBar);
        sideBar.setTextView(tvDialog);
        sideBar.setVisibility(View.GONE);
        txtHot.setVisibility(View.GONE);

        airAdapter = new AirAdapter(getActivity());
        airAdapter.setData(mList);
        listView.setAdapter(airAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Subscribers to EventCenter receive code 1046 with the tapped row's
                // ChooseAirBean; finish closes the picker right after posting.
                EventBus.getDefault().post(new EventCenter<>(1046, mList.get(i)));
                getActivity().finish();
            }
        });

        // 获取当前城市所有机场信息
        getAllAirCars();
    }

    private void getAllAirCars() {
        // Offline, both the base network-error state and the local panel of type 2, which shows
        // the reload button, are displayed, and no request goes out.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            llNoDate.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            setErrorData(2);
            return;
        }

        int employee_id = DriverApp.mCurrentDriver.employee_id;
        MainBiz.airList(this, AirListBean.class, 111, cityCode, employee_id + "");

    }

    @Override
    public void onFail(int requestCode, String error) {
        // When DriverUtils.isErrToken matches the error text, this returns before touching any
        // view, so the screen stays as it was.
        if (DriverUtils.isErrToken(error)) return;
        llNoDate.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        setErrorData(3);
    }

    @Override
    public void onError(int requestCode, String error) {
        // Unlike onFail, no token check is made here; every error shows the type 3 panel.
        llNoDate.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        setErrorData(3);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // Responses with any other request code are ignored.
        if (requestCode == 111) {
            AirListBean airListBean = (AirListBean) result;
            // Example: a response whose res is null or holds 0 items takes the else branch and
            // shows the type 1 panel; one with 3 items clears mList and refills it with those 3.
            if (null != airListBean && airListBean.res != null && airListBean.res.size() > 0) {
                TLog.d("AirListBean", airListBean.toString());
                llNoDate.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // Clearing first means a reload after an earlier success does not repeat rows.
                mList.clear();
                mList.addAll(airListBean.res);
                airAdapter.notifyDataSetChanged();

            } else {
                llNoDate.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                setErrorData(1);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The static sideBar is cleared only if it still points at this instance's own view, so
        // destroying an older instance keeps the reference held for a newer one.
        if (mRootView != null && sideBar == mRootView.findViewById(R.id.sideBar)) sideBar = null;
        super.onDestroy();
    }

    /**
     * 状态显示
     * type: 1 无数据
     * type: 2 网络异常
     * type: 3 请求失败
     */
    private void setErrorData(int type) {
        // Type 1 hides the reload button, while types 2 and 3 show it so onClick can retry. Any
        // other value leaves the panel unchanged.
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

    /**
     * 重新加载数据
     */
    public void onClick() {
        // Reloading does not hide the error panel by itself; onSuccess switches back to the list
        // when items arrive.
        getAllAirCars();
    }
}
