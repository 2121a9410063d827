/*
 * Shows the passengers of one flight trip order in a list and opens a detail screen for the
 * passenger that is tapped. On creation it reads order_id from the intent extras, builds the
 * RecyclerView and adapter, then requests the trip from MainBiz. The reply arrives in onSuccess or
 * onFail, which clear the loading state, and onSuccess also refills the list. The list object
 * handed to the adapter is cleared and refilled in place, not replaced.
 */
package com.driver.yiouchuxing.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseActivity;
import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.TransferTripBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.adapter.FlightTripAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.base.BaseMainAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightTripActivity extends BaseActivity implements OnItemClickListeners {
    private List<TransferTripBean.PassengerDtlBean> list = new ArrayList<>();
    private FlightTripAdapter adapter;
    RecyclerView mRecycler;
    /**
     * Set from the order_id extra, and stays null when the intent carries no extras.
     */
    private String order_id;


    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter){

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_trip;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Returned to the base class as the view its loading toggles work on.
     */
    @Override
    protected View getLoadingTargetView() {
        return mRecycler;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            order_id = extras.getString("order_id");
        }
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.mine_trip), -1, "", "");
        BaseMainAppCompatActivity.setStatusBarColor(FlightTripActivity.this, android.R.color.black);
        BaseMainAppCompatActivity.StatusBarLightMode(FlightTripActivity.this);
        registBack();
        // initRecycler must run before getAllTrips, because onSuccess calls
        // adapter.notifyDataSetChanged and adapter is only created there.
        initRecycler();
        getAllTrips();
    }

    private void getAllTrips() {
        // Without a network no request is sent, and the error state is shown instead of the
        // loading one.
        if (!NetWorkUtil.isNetWorkOK(FlightTripActivity.this)) {
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        // Request code 111 comes back in onSuccess or onFail, which here ignore it. The string
        // concatenation turns a null order_id into the text null.
        MainBiz.getFlightTripInfo(this, TransferTripBean.class, 111, order_id + "");
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        toggleShowLoading(false, "");
        TransferTripBean data = (TransferTripBean) result;
        list.clear();
        // getPassengerDtl must not return null, since addAll throws on a null collection. An empty
        // list falls through to the empty-state message.
        list.addAll(data.getPassengerDtl());
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            toggleShowEmpty(true, "没有数据...", null);
        }
    }

    @Override
    public void onFail(int requestCode, String error) {
        // The loading indicator is hidden and the error text goes to DriverUtils.isErrToken;
        // nothing else is shown on failure here.
        super.onFail(requestCode, error);
        toggleShowLoading(false, null);
        DriverUtils.isErrToken(error);
    }

    private void initRecycler() {
        adapter = new FlightTripAdapter(mContext, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter.setData(list);
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {
        // The adapter's click payload is cast to String and used as the title of the next screen,
        // so it must be a String or this line throws.
        String title = (String) data;
        list.get(position).getOrder_status();

        // The row's passenger_order_id is sent to LoginContainerActivity together with key 50 in
        // the bundle.
        toMineTripInfoPager(list.get(position).getPassenger_order_id() + "", title);
    }

    private void toOKPayPager(String order_id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        bundle.putString("title", title);
        bundle.putInt("key", 45);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void toMineTripInfoPager(String order_id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        bundle.putString("title", title);
        bundle.putInt("key", 50);
        readyGo(LoginContainerActivity.class, bundle);
    }
}
