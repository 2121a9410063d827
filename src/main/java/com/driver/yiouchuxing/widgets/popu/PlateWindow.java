/*
 * Side popup that lists short names and reports the one tapped. The list starts from the string
 * array resource items. getCities then asks LoginBiz for a server list, and onSuccess replaces the
 * visible entries with its short_name values. A tap posts two EventBus events, code 1019 with the
 * chosen text and then code 1002 with no data. After that it highlights the row and closes the
 * window.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.LogonBeanList;
import com.driver.yiouchuxing.bean.LogonInfoBean;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.ui.adapter.CityAdapter;
import com.driver.yiouchuxing.utils.PinyinComparator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.DensityUtils;
import com.tallazo.ARequestCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlateWindow extends PopupWindow implements ARequestCallback {

    private View                 mainView;
    private ListView             listView;
    private PinyinComparator     pinyinComparator;
    private CityAdapter          cityAdapter;
    private String[]             cities;
    /**
     * The same list object is held by the adapter and read by the click handler, so row i always
     * maps to mList.get(i).
     */
    private List<String>         mList      = new ArrayList<>();
    /**
     * Each successful response is appended here, and this class never clears it.
     */
    private List<LogonInfoBean>  plateNumShorts = new ArrayList<>();

    public PlateWindow(Context context) {
        super(context);
        init(context);
    }

    public PlateWindow(Context context, AttributeSet attrs){
        super(context,attrs);
        init(context);
    }

    public PlateWindow(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mainView = View.inflate(context, R.layout.pop_city,null);
        setContentView(mainView);
        // A third of the display width plus 50 dp. For example, 1080 px at density 3 gives 360 +
        // 150 = 510 px.
        setWidth(DensityUtils.getDisplayWidth(context)/3+DensityUtils.dip2px(context,50));
        // Full height minus the status bar and 45 dp. For example, 1920 − 72 − 135 = 1713 px.
        setHeight(DensityUtils.getDisplayHeight(context) - DensityUtils.getStatusBarHeight(context) - DensityUtils.dip2px(context,45));
        setFocusable(true);
        setAnimationStyle(R.style.city_popu_anim);
        setFocusable(true);
        // Fully transparent background, so only the list content is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(false);
        cities = context.getResources().getStringArray(R.array.items);
        listView = mainView.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(context);
        cityAdapter.setIsZimo(false);
        cityAdapter.setData(mList);
        listView.setAdapter(cityAdapter);
        // mutable copy, onSuccess clears and refills it
        mList = new ArrayList<>(Arrays.asList(cities));
        // The adapter is pointed at the new list, because the earlier setData still held the old
        // one. Otherwise onSuccess would refill a list the adapter never reads.
        cityAdapter.setData(mList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The event is posted before the window closes, so listeners get the choice first.
                postMsg(mList.get(i));
                // Every visible row is deselected first, so only the tapped row stays highlighted.
                clear(adapterView);
                view.findViewById(R.id.tv_city).setSelected(true);
                dismiss();
            }
        });
    }

    private void postMsg(String data) {
        EventBus.getDefault().post(new EventCenter<>(1019,data));
        EventBus.getDefault().post(new EventCenter<>(1002));
    }

    private void clear(AdapterView<?> adapterView) {
        // The loop runs over the adapter's item count, while getChildAt indexes only rows that are
        // on screen.
        for(int i = 0; i < adapterView.getAdapter().getCount(); i++) {
            // rows scrolled out of sight have no child view
            View child = listView.getChildAt(i);
            if (child != null) {
                child.findViewById(R.id.tv_city).setSelected(false);
            }
        }
    }

    public void show(View parent){
        // Anchors the window to the bottom-right corner of the parent's window.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.RIGHT, 0,0);
    }

    public void getCities(String shortName){
        // Request type 3 tags this call. onSuccess ignores responses with any other type.
        LoginBiz.getCityInfo(this, LogonBeanList.class, 3, shortName, "2");
    }

    @Override
    public void onSuccess(int type, Object data) {
        // The old entries are cleared and refilled with each short_name from res, in order. An
        // empty res leaves an empty list.
        if(type == 3) {
            LogonBeanList bean = (LogonBeanList) data;
            mList.clear();
            plateNumShorts.addAll(bean.res);
            for(int i = 0; i < ((LogonBeanList) data).res.size(); i++) {
                mList.add(((LogonBeanList) data).res.get(i).short_name);
            }
            // The adapter shares mList, so this notification is enough to redraw the new entries.
            cityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int type, String msg) {

    }

    @Override
    public void onFail(int type, String msg) {

    }
}
