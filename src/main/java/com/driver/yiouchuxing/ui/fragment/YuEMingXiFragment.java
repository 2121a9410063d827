/*
 * Shows a driver's balance history one month at a time. initViewsAndEvents attaches a
 * YueMingXiAdapter over mList and requests the current month with no type filter. Clicks on the
 * radio buttons change the type filter: "" for all, "0" and "1" for the other two. Clicks on the
 * arrows move the shared calendar by one month. Either kind of click re-requests through
 * MainBiz.getDriverWallet with request code 0. time, type and calendar persist between clicks, so
 * the chosen filter and month combine, and onSuccess replaces mList with the returned detls.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DetlsBean;
import com.driver.yiouchuxing.bean.TouchBalanceBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.adapter.YueMingXiAdapter;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YuEMingXiFragment extends BaseFragment {

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_yuemingxi;
    }

    @Override
    protected View getLoadingTargetView() {
        return listView;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "余额明细", -1, "", "");
        registerBack();

        // Checking "all" first matches the initial empty type filter.
        yuemingxiRbAll.setChecked(true);

        adapter = new YueMingXiAdapter(getActivity());
        adapter.setData(mList);
        listView.setAdapter(adapter);
        // Both strings come from the same calendar instant: times is the month label shown to the
        // user, and time is the full yyyy-MM-dd request value, which includes the current day of
        // the month.
        times =  f.format(calendar.getTime());
        time = ff.format(calendar.getTime());
        getWithdrawInfo(time,type);

    }

    private void getWithdrawInfo(String time, String type) {
        // Callers have already updated type or the month before this check, so after a network
        // failure the next successful request uses the new selection.
        if (!NetWorkUtil.isNetWorkOK(getActivity())){
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));

        // The employee id is sent as a string together with the month value and type filter.
        int user_id = DriverApp.mCurrentDriver.employee_id;
        MainBiz.getDriverWallet(this, TouchBalanceBean.class, 0, (user_id + ""), time,type);
    }

    /**
     * These initial values are overwritten in initViewsAndEvents before the first request is sent.
     */
    private String times = "2017-05-01";

    private String time = "2017-05-01";
    private String type = "";

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        toggleShowLoading(false, getString(R.string.ing_working));

        // Clearing first makes each response replace the rows instead of appending to them.
        mList.clear();
        TouchBalanceBean balanceBean = (TouchBalanceBean) result;

        yuemingxiTvTime.setText(times+"");
        yuemingxiTvYue.setText(balanceBean.money+"");
        mList.addAll(balanceBean.detls);
        adapter.notifyDataSetChanged();

        // The empty state is toggled only when the response has no rows.
        if (mList.size() == 0){
            toggleShowEmpty(true,"您当前没有具体的余额明细",null);
        }

    }

    @Override
    public void onFail(int requestCode, String s) {
        toggleShowLoading(false, getString(R.string.ing_working));
    }

    @Override
    public void onError(int requestCode, String s) {
        super.onError(requestCode, s);
        toggleShowError(true,"网络异常稍后请重试",null);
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

    RadioButton yuemingxiRbAll;
    RadioButton yuemingxiRbShouru;
    RadioButton yuemingxiRbZhichu;
    ImageView tvLeft;
    TextView yuemingxiTvTime;
    TextView yuemingxiTvYue;
    ImageView tvRight;
    ListView listView;
    View view;

    private List<DetlsBean> mList = new ArrayList<DetlsBean>();
    private YueMingXiAdapter adapter;

    /**
     * The radio buttons keep the current month and change only type; the arrows keep type and
     * shift the month. For example, two taps on tv_left move the calendar back two months, and
     * each request still uses the current filter.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yuemingxi_rb_all:
                type = "";
                getWithdrawInfo(time,"");
                break;
            case R.id.yuemingxi_rb_shouru:
                type="0";
                getWithdrawInfo(time,"0");
                break;
            case R.id.yuemingxi_rb_zhichu:
                type="1";
                getWithdrawInfo(time,"1");
                break;
            case R.id.tv_left:
                // Calendar.add clamps the day to the target month's length, so day 31 becomes 30
                // when moving into a 30-day month and stays 30 on later moves.
                calendar.add(Calendar.MONTH, -1);
                times = f.format(calendar.getTime());
                time = ff.format(calendar.getTime());
                getWithdrawInfo(time,type);
                break;
            case R.id.tv_right:
                calendar.add(Calendar.MONTH,+1);
                times = f.format(calendar.getTime());
                time = ff.format(calendar.getTime());
                getWithdrawInfo(time,type);
                break;
        }
    }


    /**
     * The calendar starts at the time the fragment is created and is shifted in place by the arrow
     * clicks; both formatters use the default locale.
     */
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat f = new SimpleDateFormat("yyyy年MM月");
    SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd");


}
