/*
 * A bottom-right popup lists car series and chains into a colour popup. getAllTypeCars asks
 * LoginBiz for the series of a given type, rebuilds mList from the reply, refreshes the
 * CityAdapter, clears stale row selection and then notifies the DissmissLoadingListener. Tapping a
 * row shows the single CarColorPopuWindow created in init, marks the row selected and posts
 * EVENT_CODE_CHOOSE_CAR_CERIES with the series string.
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

import com.driver.yiouchuxing.Constant;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.LogonBeanList;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.listener.MyCallBack;
import com.driver.yiouchuxing.ui.adapter.CityAdapter;
import com.driver.yiouchuxing.ui.fragment.ChooseCarNumberFragemnt;
import com.driver.yiouchuxing.utils.PinyinComparator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarTypePopuWindow extends PopupWindow {

    private View mainView;
    private ListView listView;
    private CityAdapter cityAdapter;
    private Context mContext;
    /**
     * The one list the adapter holds; it is only cleared and refilled, never reassigned, so
     * notifyDataSetChanged alone refreshes the rows.
     */
    private List<String> mList = new ArrayList<>();
    private String[] carTypes = {"A1", "A3", "A4进口", "A5", "A6进口", "A2", "A8", "A1", "A3", "A4进口", "A5", "A6进口", "A2", "A8", "A1", "A3", "A4进口", "A5", "A6进口", "A2", "A8"};
    private PinyinComparator pinyinComparator;
    CarColorPopuWindow carColorPopuWindow;
    DissmissLoadingListener dissmissLoadingListene;

    public CarTypePopuWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CarTypePopuWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * The only constructor that sets the loading listener, which getAllTypeCars calls on every
     * successful reply.
     */
    public CarTypePopuWindow(Context context, DissmissLoadingListener listener) {
        super(context);
        init(context);
        this.dissmissLoadingListene = listener;
    }

    private void init(Context context) {
        mContext = context;
        mainView = View.inflate(context, R.layout.pop_city, null);
        setContentView(mainView);
        //设置窗口大小和背景色
        int windowW = (DensityUtils.getDisplayWidth(context) / 4 * 3 - DensityUtils.dip2px(context, 10));
        int windowH = (DensityUtils.getDisplayHeight(context)
                - DensityUtils.getStatusBarHeight(context)
                - DensityUtils.dip2px(context, 45));
        setWidth(windowW);
        setHeight(windowH);
        setFocusable(true);
        setAnimationStyle(R.style.city_popu_anim);
        setBackgroundDrawable(null);
        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(false);

        listView = (ListView) mainView.findViewById(R.id.listView);

        //设置adapter
        cityAdapter = new CityAdapter(context);
        cityAdapter.setIsZimo(false);
        cityAdapter.setData(mList);
        listView.setAdapter(cityAdapter);
        // Created once here and reused for every tap, so repeated taps show the same colour popup.
        carColorPopuWindow = new CarColorPopuWindow(context);

        cityAdapter.setData(mList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // sideBar is a static field read at tap time and serves as the anchor; the colour
                // popup's show also starts its colour fetch.
                carColorPopuWindow.show(ChooseCarNumberFragemnt.sideBar);
                // Clearing first and then selecting leaves only the tapped visible row marked.
                clear(parent);
                view.findViewById(R.id.tv_city).setSelected(true);
                EventBus.getDefault().post(new EventCenter<>(Constant.EVENT_CODE_CHOOSE_CAR_CERIES, mList.get(position)));
            }
        });
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both branches return false, so no touch is consumed here.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return false;
                }
                return false;
            }
        });
    }

    public CityAdapter getCityAdapter() {
        return cityAdapter;
    }

    public ListView getListView() {
        return listView;
    }

    private void clear(AdapterView<?> parent) {
        for (int i = 0; i < parent.getAdapter().getCount(); i++) {
            // only the visible rows exist as child views
            if (null != listView.getChildAt(i)) {
                listView.getChildAt(i).findViewById(R.id.tv_city).setSelected(false);
            }
        }
    }

    public void show(View view) {
        this.showAtLocation(view,
                Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    /**
     * Returns the colour popup created in init, the same instance that row taps show.
     */
    public CarColorPopuWindow getCarColorPopu() {
        return carColorPopuWindow;
    }

    /**
     * 获取车系
     */
    public void getAllTypeCars(String type) {
        // Request code 0 and the type argument go to the vehicle type request; onSuccess does not
        // check codeId.
        LoginBiz.getVehicleTypeInfo(new MyCallBack(mContext) {
            @Override
            public void onSuccess(int codeId, Object object) {
                super.onSuccess(codeId, object);
                // Cleared before the null checks, so a null or empty reply leaves the list empty
                // rather than keeping the old series.
                mList.clear();
                LogonBeanList bean = (LogonBeanList) object;
                if (null != bean && null != bean.res && bean.res.size() > 0) {
                    for (int i = 0; i < bean.res.size(); i++) {
                        // Only each entry's car_series string is kept: for a reply of three
                        // entries, mList ends up with those three strings in reply order.
                        mList.add(bean.res.get(i).car_series);
                    }
                }
                cityAdapter.notifyDataSetChanged();
                // Row views keep their selected state across the data change, so the visible ones
                // are deselected and no old selection shows against the new series.
                for (int i = 0; i < cityAdapter.getCount(); i++) {
                    if (null != listView.getChildAt(i)) {
                        listView.getChildAt(i).findViewById(R.id.tv_city).setSelected(false);
                    }
                }
                // Runs last, after the rows are refreshed and deselected.
                dissmissLoadingListene.dissmissLoading();
            }
        }, LogonBeanList.class, 0, type);
    }


    /**
     * Callback run once at the end of each successful getAllTypeCars reply.
     */
    public interface DissmissLoadingListener {
        void dissmissLoading();
    }
}
