/*
 * Lets a driver pick entries for three days (today, tomorrow and the day after) and submit them
 * together. initViewsAndEvents reads a ListenInfoBean from the host activity's intent and shows
 * its up and down regions. It then builds three date-titled tabs and three pages, each a
 * ClassesListFragment given the same bean and a day index from 1 to 3. addTabToTabLayout must run
 * before setupWithViewPager because it fills mTitles, which the adapter receives. A click on
 * right_tv joins each page's selected values and sends them through MainBiz; on success the
 * activity closes.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ListenInfoBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.adapter.MyFragmentPagerAdapter;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.TLog;
import com.google.android.material.tabs.TabLayout;
import com.tallazo.ARequestCallback;
import com.tallazo.bean.BaseBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.DateUtil;

public class ListenerClassesFragment extends BaseFragment {

    /**
     * Holds exactly three labels, one per page, in order today, tomorrow, day after; filled by
     * addTabToTabLayout and shared with the pager adapter.
     */
    private String[] mTitles = new String[3];
    private ClassesListFragment classesFragment1;//今天
    private ClassesListFragment classesFragment2;//明天
    private ClassesListFragment classesFragment3;//后天

    // Views are bound by ListenerClassesFragment$$ViewBinder
    TextView txtStartAddress;
    TextView txtEndAddress;
    TabLayout tabLayout;
    ViewPager viewpager;

    /**
     * Stays null when the intent has no extras or no bean under the key; listenSet then returns
     * without sending anything.
     */
    private ListenInfoBean listenInfoBean;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_classes;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, true, R.drawable.return_black, "报班设置", -1, "", "保存");
        registerBack();

        // Reads the host activity's intent rather than fragment arguments; without a bundle, both
        // address views keep whatever text the layout gives them.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            listenInfoBean = (ListenInfoBean) bundle.getSerializable("ListenInfoBean");
            txtStartAddress.setText(listenInfoBean != null ? listenInfoBean.getUp_region() : "");
            txtEndAddress.setText(listenInfoBean != null ? listenInfoBean.getDown_region() : "");
        }

        addTabToTabLayout();
        setupWithViewPager();

    }

    private void addTabToTabLayout() {
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Calendar.MONTH counts from zero, hence the +1; for the fifth day of the third month the
        // label is 3, then the month suffix, then 5 and the day suffix.
        String todayDate = (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "号";

        // The default lenient Calendar carries a day-of-year past the year's end into the next
        // year, so on the last day of December tomorrow comes out as the first of January.
        calendar.set(Calendar.DAY_OF_YEAR, (calendar.get(Calendar.DAY_OF_YEAR) + 1));
        String tomarDate = (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "号";

        calendar.set(Calendar.DAY_OF_YEAR, (calendar.get(Calendar.DAY_OF_YEAR) + 1));
        String toAfterDate = (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "号";

        mTitles[0] = todayDate;
        mTitles[1] = tomarDate;
        mTitles[2] = toAfterDate;

        for (int i = 0; i < mTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTitles[i]));
        }
    }

    private void setupWithViewPager() {
        // Indexes 1, 2 and 3 follow the tab order; all three pages share the same bean, which may
        // be null.
        classesFragment1 = ClassesListFragment.newInstance(listenInfoBean, 1);
        classesFragment2 = ClassesListFragment.newInstance(listenInfoBean, 2);
        classesFragment3 = ClassesListFragment.newInstance(listenInfoBean, 3);
        List<Fragment> listFragments = new ArrayList<Fragment>();
        listFragments.add(classesFragment1);
        listFragments.add(classesFragment2);
        listFragments.add(classesFragment3);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addTitlesAndFragments(mTitles, listFragments);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        // With three pages, a limit of 3 keeps every page's fragment held by the pager, so onClick
        // can read the selections of pages that are not on screen.
        viewpager.setOffscreenPageLimit(3);
    }

    public void onClick() {
        // Calls getSelectedData on all three pages; if any returns null, this log line throws
        // before listenSet runs.
        TLog.d("classes", "today=" + classesFragment1.getSelectedData().toString() + ",size=" + classesFragment1.getSelectedData().size() +
                "；tomar=" + classesFragment2.getSelectedData().toString() + ",size=" + classesFragment2.getSelectedData().size() +
                "；toAfter=" + classesFragment3.getSelectedData().toString() + ",size=" + classesFragment3.getSelectedData().size());
        listenSet();
    }

    private void listenSet() {
        if (listenInfoBean == null) {
            return;
        }
        LoadDialog.show(mContext);
        String date_1 = "";
        // Joins the map's values in key iteration order with ';' between them. Values a and b give
        // "a;b", and an empty selection gives an empty string.
        for (int key : classesFragment1.getSelectedData().keySet()) {
            date_1 = date_1 + (TextUtils.isEmpty(date_1) ? "" : ";") + classesFragment1.getSelectedData().get(key);
        }
        String date_2 = "";
        for (int key : classesFragment2.getSelectedData().keySet()) {
            date_2 = date_2 + (TextUtils.isEmpty(date_2) ? "" : ";") + classesFragment2.getSelectedData().get(key);
        }
        String date_3 = "";
        for (int key : classesFragment3.getSelectedData().keySet()) {
            date_3 = date_3 + (TextUtils.isEmpty(date_3) ? "" : ";") + classesFragment3.getSelectedData().get(key);
        }
        ARequestCallback callback = new ARequestCallback() {
            @Override
            public void onSuccess(int requestCode, Object object) {
                // The dialog is dismissed on every outcome; only success also finishes the host
                // activity.
                LoadDialog.dismiss(mContext);
                getActivity().finish();
            }

            @Override
            public void onFail(int requestCode, String msg) {
                LoadDialog.dismiss(mContext);

                tip(msg);
            }

            // An error dismisses the dialog without showing the message, unlike onFail, which
            // passes msg to tip.
            @Override
            public void onError(int requestCode, String msg) {
                LoadDialog.dismiss(mContext);

            }
        };
        // token is the current driver's employee_id as text; requestId is the current date
        // formatted as year-month-day.
        String token = DriverApp.mCurrentDriver.employee_id + "";
        String requestId = DateUtil.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
        String driver_intervals = listenInfoBean.getDriver_interval() + "";
        String submit_id = listenInfoBean.getId() + "";
        // 111 is the request code; none of the callbacks above checks it.
        MainBiz.interCityListenSet(callback, BaseBean.class, 111, token, requestId, date_1, date_2, date_3, driver_intervals, submit_id);


    }
}
