/*
 * Shows the sub-regions of a province and opens a second-level City2PopuWindow when one is tapped.
 * putProvince sets the name prefix, getCities requests the entries, and onSuccess fills parallel
 * lists of names and region codes. A tap hands the child window the province-plus-entry name and
 * that entry's code, then shows the child at the same anchor. The child window is created once in
 * init and reused for every tap.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.LogonBeanList;
import com.driver.yiouchuxing.bean.LogonInfoBean;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.ui.adapter.CityAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.PinyinComparator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.DensityUtils;
import com.tallazo.ARequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityPopuWindow extends PopupWindow implements ARequestCallback {


    private ListView listView;
    private CityAdapter cityAdapter;
    private View mainView;
    private PinyinComparator pinyinComparator;
    private List<String> mList = new ArrayList<>();
    /**
     * Receives every bean from each response.
     */
    private List<LogonInfoBean> plateNumShorts = new ArrayList<>();
    /**
     * Holds the region code for each row, index-aligned with mList. A tap passes the code at its
     * position to the child window's request.
     */
    private List<String> parent_regions = new ArrayList<>();
    private String provence = "";
    /**
     * Owned by this window for its whole life and reachable through getCity2Popu.
     */
    private City2PopuWindow city2PopuWindow;

    private String[] cities = {"北京", "安徽", "江苏", "广东", "湖南", "江西", "福建",
            "贵州", "厦门", "重庆", "上海", "天津", "山东", "山西", "云南", "西藏", "浙江", "湖北", "广西",
            "哈尔滨", "黑龙江", "吉林", "河南", "河北", "宁夏"};

    public CityPopuWindow(Context context, AttributeSet attrs, int defStyleAttr, View viewShow) {
        super(context, attrs, defStyleAttr);
        init(context, viewShow);
    }

    public CityPopuWindow(Context context, AttributeSet attrs, View viewShow) {
        super(context, attrs);
        init(context, viewShow);
    }

    public CityPopuWindow(Context context, View viewShow) {
        super(context);
        init(context, viewShow);
    }

    /**
     * Width is three quarters of the screen minus 10dp, with the division done first in integers.
     * For example, 1080 gives 1080/4*3 = 810 pixels minus 10dp. Height uses the same formula as
     * the child window, and both are anchored bottom-right, so the narrower child lies over this
     * window's right side.
     */
    private void init(final Context context, View viewShow) {
        mainView = View.inflate(context, R.layout.pop_city, null);
        setContentView(mainView);
        //设置弹出窗体的宽
        setWidth(DensityUtils.getDisplayWidth(context) / 4 * 3 - DensityUtils.dip2px(context, 10));
        //设置弹出窗体的高
        setHeight(DensityUtils.getDisplayHeight(context) - DensityUtils.getStatusBarHeight(context) - DensityUtils.dip2px(context, 45));
        //设置弹出窗体可获得焦点
        setFocusable(true);
        //设置弹出窗体动画效果
        setAnimationStyle(R.style.city_popu_anim);
        //设置弹出窗体的背景
        setBackgroundDrawable(null);
        setTouchable(true);
        // This overrides the setFocusable(true) above, so the window is not focusable.
        setFocusable(false);
        setOutsideTouchable(false);
        city2PopuWindow = new City2PopuWindow(context);
        listView = (ListView) mainView.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(context);
        cityAdapter.setIsZimo(false);

        cityAdapter.setData(mList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must run before getCities, so the prefix is in place when the child's rows can
                // be tapped.
                city2PopuWindow.putCityName(provence + " " + mList.get(position));
                city2PopuWindow.getCities(parent_regions.get(position));
                // viewShow is the anchor captured from the constructor.
                city2PopuWindow.show(viewShow);
                // Deselects the visible rows before marking the tapped one.
                clear(parent);
                view.findViewById(R.id.tv_city).setSelected(true);
            }
        });
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {

                    return false;
                }
                return false;
            }
        });
    }

    private void postMsg(LogonInfoBean logonInfoBean) {
        EventBus.getDefault().post(new EventCenter(1001, logonInfoBean));
        EventBus.getDefault().post(new EventCenter(1002));
    }

    private void clear(AdapterView<?> parent) {
        for (int i = 0; i < parent.getAdapter().getCount(); i++) {
            View subView = listView.getChildAt(i);
            // rows scrolled out of view have no child view
            if (subView != null) {
                subView.findViewById(R.id.tv_city).setSelected(false);
            }
        }
    }

    public void show(View view) {
        showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    /**
     * Gives callers the child window this one created.
     */
    public City2PopuWindow getCity2Popu() {
        return city2PopuWindow;
    }

    /**
     * The result comes back to onSuccess under request code 3. The last argument differs from the
     * child window's "3".
     */
    public void getCities(String code) {
        LoginBiz.getCityInfo(this, LogonBeanList.class, 3, code, "2");
    }

    /**
     * Must be set before a row is tapped, since taps read it to build the child's prefix.
     */
    public void putProvince(String provence) {
        this.provence = provence;
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        switch (requestCode) {
            case 3:
                LogonBeanList plateNumList = (LogonBeanList) o;
                // mList and parent_regions are cleared and rebuilt in the same loop, keeping names
                // and codes at matching positions.
                mList.clear();
                parent_regions.clear();
                plateNumShorts.addAll(plateNumList.res);
                for (int i = 0; i < ((LogonBeanList) o).res.size(); i++) {
                    mList.add(plateNumList.res.get(i).short_name);
                    parent_regions.add(plateNumList.res.get(i).region_code);
                }
                cityAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(int requestCode, String error) {
        DriverUtils.isErrToken(error);
    }

    /**
     * Leaves the current list unchanged.
     */
    @Override
    public void onError(int requestCode, String error) {

    }
}
