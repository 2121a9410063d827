/*
 * Shows a completed order's fare, distance, star rating, comment and tag grid for the id in the
 * "order_id" extra. initViewsAndEvents reads the id, sets up the grid adapter over mList and calls
 * getOrderInfo, which shows a loading overlay and sends the request. onSuccess hides the overlay
 * and fills the views, while onFail hides it and checks the token.
 */
package com.driver.yiouchuxing.specialtrain.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.base.BaseActivity;
import com.base.MYBaseAdapter;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PaOrderBean;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.UpdateVersion;
import com.driver.yiouchuxing.widgets.MyRatingBar;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecialTrainOkPayActivity extends BaseActivity {
    TextView tvPrice;
    TextView price_jichu;
    TextView price_chaochu;
    TextView tvLicheng;
    GridView grid;
    TextView evaluate;
    AutoLinearLayout view;
    MyRatingBar ratngBar;
    private MyAdapter adapter;
    private PaOrderBean beans;
    private String order_id;
    /**
     * Tag strings shown by the grid; handed to adapter.setData once and refilled in place by
     * onSuccess.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_completed_special;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected View getLoadingTargetView() {
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        // Extras are read here rather than in getBundleExtras; with no bundle, order_id stays null
        // and is sent as null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            order_id = extras.getString("order_id");
        }
        initTitle(true, true, false, false, false, R.drawable.return_black, "已支付", -1, "", "");
        registBack();
        adapter = new MyAdapter(this);
        adapter.setData(mList);
        grid.setAdapter(adapter);
        getOrderInfo();
    }


    @Override
    public void onFail(int requestCode, String errMsg) {
        // Hides the loading overlay and checks the message for a token error; super is not called.
        toggleShowLoading(false, getString(R.string.ing_working));
        DriverUtils.isErrToken(errMsg);
    }

    private void getOrderInfo() {
        // Offline, the network-error view is shown and no request is sent, and the loading overlay
        // is never raised.
        if (!NetWorkUtil.isNetWorkOK(this)) {
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        SpecialTrainBiz.getCkOrderInfo(this, PaOrderBean.class, 0, null, "" + DriverApp.mCurrentDriver.employee_id, order_id);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        toggleShowLoading(false, getString(R.string.ing_working));
        beans = (PaOrderBean) result;
        tvPrice.setText(beans.amount + "");
        if (!TextUtils.isEmpty(beans.comment)) {
            evaluate.setText(beans.comment + "");
        } else {
            evaluate.setText("暂无评价...");

        }
        // road_haul is shown with a distance unit appended.
        tvLicheng.setText(beans.road_haul + " 公里");
        if (beans != null && !TextUtils.isEmpty(beans.startPrice)) {
            price_jichu.setText(beans.startPrice);
        }
        if (beans != null && !TextUtils.isEmpty(beans.perPrice)) {
            price_chaochu.setText(beans.perPrice);
        }
        // starLevel may be fractional; it is parsed as a double and truncated, e.g. "4.5" gives 4
        // stars.
        if (!TextUtils.isEmpty(beans.starLevel)) {
            ratngBar.setStar((int) Double.parseDouble(beans.starLevel));
        }
        // Cleared first so a repeated response replaces the tags instead of adding to them.
        mList.clear();
        if (!TextUtils.isEmpty(beans.tags)) {
            // tags is comma-separated, e.g. "a,b,,c" yields four cells, and the empty one is drawn
            // invisible by MyAdapter.
            for (int i = 0; i < beans.tags.split(",").length; i++) {
                mList.add(beans.tags.split(",")[i]);
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Grid adapter over MYBaseAdapter's data list. It reuses convertView and marks empty tags
     * INVISIBLE so they keep their cell space.
     */
    class MyAdapter extends MYBaseAdapter {

        public MyAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_grid_evaluate, null);
            }
            TextView tvDescribe = (TextView) $(convertView, R.id.tv_describe);
            if (!TextUtils.isEmpty((String) data.get(position))) {
                tvDescribe.setText((String) data.get(position));
                tvDescribe.setVisibility(View.VISIBLE);
            } else {
                tvDescribe.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        UpdateVersion updateVersion = new UpdateVersion(mContext);
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isAntiTakeScreen() {
        return true;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }
}
