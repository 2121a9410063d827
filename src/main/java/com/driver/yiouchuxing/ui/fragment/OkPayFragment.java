/*
 * Shows the fare of a finished order. initViewsAndEvents takes order_id and driverType from the
 * activity's extras, falling back to the current driver's type. getOrderInfo then calls one
 * endpoint by driver type: type 1 asks MainBiz for a PaOrderBean with code 0, type 5 asks for a
 * TransferPassengerBean with code 111. onSuccess uses the request code to pick which bean it
 * reads, then writes the total, the base price and the distance. MyAdapter renders string items
 * into a text cell, hiding empty ones.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseFragment;
import com.base.MYBaseAdapter;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PaOrderBean;
import com.driver.yiouchuxing.bean.TransferPassengerBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 已完成订单的费用
 */
public class OkPayFragment extends BaseFragment {
    TextView tvPrice;
    AutoLinearLayout view;
    TextView price_jichu;
    TextView licheng;
    TextView price_chaochu;
    private PaOrderBean beans;
    private int driverType;
    private String order_id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_completed;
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "已完成", -1, "", "");
        registerBack();
        // Set before the extras are read, so the value is known even when the intent has no
        // extras.
        driverType = DriverApp.mCurrentDriver.driverType;
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            // order_id stays null when there are no extras, and that null is what the request
            // receives.
            order_id = extras.getString("order_id");
            // The fallback repeats the current driver's type, so a missing "driverType" key keeps
            // the value set above.
            driverType = extras.getInt("driverType", DriverApp.mCurrentDriver.driverType);
        }

        getOrderInfo();
    }

    private void getOrderInfo() {
        // Offline, the base network-error view is shown and no request is sent.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        // For a driver type other than 1 or 5, loading is shown and hidden at once and no request
        // is sent, so the views keep their layout text.
        if (driverType == 1) {
            MainBiz.getCkOrderInfo(this, PaOrderBean.class, 0, order_id);
        } else if (driverType == 5) {
            MainBiz.getFlightPassengerInfo(this, TransferPassengerBean.class, 111, order_id);
        } else {
            toggleShowLoading(false, getString(R.string.ing_working));
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        // Loading is hidden for every request code, before the result is dispatched.
        toggleShowLoading(false, getString(R.string.ing_working));
        if (requestCode == 0) {
            beans = (PaOrderBean) result;
            if (beans != null) {
                // Joining with "" turns order_money into text whatever its field type.
                tvPrice.setText("" + beans.order_money);
                price_jichu.setText(beans.order_money + " 元");
                // The distance is written only when road_haul is non-empty; otherwise licheng
                // keeps its layout text.
                if (!TextUtils.isEmpty(beans.road_haul)) {
                    licheng.setText(beans.road_haul + " 公里");
                }
            }
        } else if (requestCode == 111) {
            TransferPassengerBean transBeans = (TransferPassengerBean) result;
            if (transBeans != null) {
                // tvPrice changes only for a non-empty driver money, but price_jichu on the next
                // line is set either way.
                if (!TextUtils.isEmpty(transBeans.getDriver_money())) {
                    tvPrice.setText(transBeans.getDriver_money());
                }
                price_jichu.setText(transBeans.getDriver_money() + " 元");
                if (!TextUtils.isEmpty(transBeans.getRoad_haul())) {
                    licheng.setText(transBeans.getRoad_haul() + " 公里");
                }
            }
        }
    }

    /**
     * An inner (non-static) class, so each instance holds a reference to the fragment.
     */
    class MyAdapter extends MYBaseAdapter {

        public MyAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // 复用 convertView
            if (convertView == null) {
                // A new cell is inflated only when there is no recycled convertView.
                convertView = View.inflate(context, R.layout.item_grid_evaluate, null);
            }

            // 查找需要使用的控件，赋值
            TextView tv = (TextView) $(convertView, R.id.tv_describe);
            // Items in data are cast to String. A null or empty item makes the text INVISIBLE,
            // which keeps its space in the layout, unlike GONE.
            if (!TextUtils.isEmpty((String) data.get(position))) {
                tv.setText((String) data.get(position));
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

    }
}
