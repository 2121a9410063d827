/*
 * Shows a list of sub-regions fetched for one region code and reports the tapped entry through the
 * event bus. A caller hands in a name prefix with putCityName, starts loading with getCities, and
 * shows the window with show. The response arrives in onSuccess, which refills the list of beans
 * and the list of names that the adapter displays, keeping the two in the same order. A tap
 * prefixes the bean's short name, posts two events, and marks only the tapped row as selected.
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

public class City2PopuWindow extends PopupWindow implements ARequestCallback {


    private ListView listView;
    private CityAdapter cityAdapter;
    private View mainView;
    private PinyinComparator pinyinComparator;
    /**
     * Holds one display name per row. It is kept index-aligned with plateNumShorts.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Holds the beans behind the rows. A row's position indexes straight into this list.
     */
    private List<LogonInfoBean> plateNumShorts = new ArrayList<>();
    /**
     * Holds the prefix joined onto the tapped entry's name. It stays empty until putCityName is
     * called.
     */
    private String cityName = "";

    private String[] cities = {"北京", "安徽", "江苏", "广东", "湖南", "江西", "福建",
            "贵州", "厦门", "重庆", "上海", "天津", "山东", "山西", "云南", "西藏", "浙江", "湖北", "广西",
            "哈尔滨", "黑龙江", "吉林", "河南", "河北", "宁夏"};

    public City2PopuWindow(Context context) {
        super(context);
        init(context);
    }

    public City2PopuWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public City2PopuWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Width is a third of the screen plus 50dp. For example, a 1080-pixel-wide screen gives 360
     * pixels plus 50dp converted to pixels. Height is the screen height minus the status bar and
     * 45dp.
     */
    private void init(final Context context) {
        mainView = View.inflate(context, R.layout.pop_city, null);
        setContentView(mainView);
        //设置弹出窗体的宽
        setWidth(DensityUtils.getDisplayWidth(context) / 3 + DensityUtils.dip2px(context, 50));
        //设置弹出窗体的高
        setHeight(DensityUtils.getDisplayHeight(context) - DensityUtils.getStatusBarHeight(context) - DensityUtils.dip2px(context, 45));
        //设置弹出窗体可获得焦点
        setFocusable(true);
        //设置弹出窗体动画效果
        setAnimationStyle(R.style.city_popu_anim);
        //设置弹出窗体的背景
        setBackgroundDrawable(null);
        setTouchable(true);
        // The later call wins, so the window ends up not focusable despite the earlier
        // setFocusable(true).
        setFocusable(false);
        setOutsideTouchable(false);
        listView = (ListView) mainView.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(context);
        cityAdapter.setIsZimo(false);

        // onSuccess refills mList in place and calls notifyDataSetChanged rather than passing a
        // new list here.
        cityAdapter.setData(mList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogonInfoBean logonInfoBean = plateNumShorts.get(position);
                // For example, a cityName of "A B" and a short_name of "C" give a region_name of
                // "A B C". The tapped bean itself is modified.
                logonInfoBean.region_name = cityName + " " + logonInfoBean.short_name;
                postMsg(logonInfoBean);
                // Clearing runs before the tapped row is marked, so exactly one visible row ends
                // up selected.
                clear(parent);
                view.findViewById(R.id.tv_city).setSelected(true);
            }
        });
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Returns false for every event, including outside touches, so each touch falls through to
        // the window's default handling.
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

    /**
     * Posts code 1001 carrying the bean first, then code 1002 with no payload, in that order.
     */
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
     * Must be called before a row is tapped, or the entry's name gets only a leading space.
     */
    public void putCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Uses request code 3, the only code onSuccess handles.
     */
    public void getCities(String code) {
        LoginBiz.getCityInfo(this, LogonBeanList.class, 3, code, "3");
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        switch (requestCode) {
            case 3:
                LogonBeanList plateNumList = (LogonBeanList) o;
                // Both lists are cleared and refilled from the same response, so a position in one
                // matches the same position in the other.
                mList.clear();
                plateNumShorts.clear();
                plateNumShorts.addAll(plateNumList.res);
                for (int i = 0; i < ((LogonBeanList) o).res.size(); i++) {
                    mList.add(plateNumList.res.get(i).short_name);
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
