/*
 * A bottom-right popup lists colour entries fetched through MainBiz and reports the tapped one
 * over EventBus. show() starts the fetch and then displays the window, and the fetch callback
 * fills mList, which the ColorAdapter displays. Because the adapter shows mList, a row position
 * indexes mList directly. A tap clears the selected state of the visible rows, marks the tapped
 * row, and posts event code 1007 carrying that entry's description.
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
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.listener.MyCallBack;
import com.driver.yiouchuxing.ui.adapter.ColorAdapter;
import com.driver.yiouchuxing.utils.PinyinComparator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarColorPopuWindow extends PopupWindow {

    private View mainView;
    private Context mContext;
    /**
     * Backing list shared with colorAdapter; getAllColors may swap in a new list object and then
     * hands it to the adapter again.
     */
    private List<LogonInfoBean> mList = new ArrayList<>();
    private PinyinComparator pinyinComparator;
    private ColorAdapter colorAdapter;
    private ListView listView;

    public CarColorPopuWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CarColorPopuWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public CarColorPopuWindow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mainView = View.inflate(context, R.layout.pop_city, null);
        setContentView(mainView);
        //设置窗口大小和背景色
        int windowW = (DensityUtils.getDisplayWidth(context) / 3 + DensityUtils.dip2px(context, 30));
        int windowH = (DensityUtils.getDisplayHeight(context)
                - DensityUtils.getStatusBarHeight(context)
                - DensityUtils.dip2px(context, 45));
        setWidth(windowW);
        setHeight(windowH);
        setFocusable(true);
        setAnimationStyle(R.style.city_popu_anim);
        setBackgroundDrawable(null);
        setTouchable(true);
        // This later call overrides setFocusable(true) above, so the popup is left non-focusable.
        setFocusable(false);
        setOutsideTouchable(false);

        listView = (ListView) mainView.findViewById(R.id.listView);

        //设置adapter
        colorAdapter = new ColorAdapter(context);
        colorAdapter.setData(mList);
        listView.setAdapter(colorAdapter);
        colorAdapter.setData(mList);
        listView.setAdapter(colorAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Runs before the tapped row is marked, so only one row appears selected.
                clear(parent);
                view.findViewById(R.id.tv_color).setSelected(true);
                view.findViewById(R.id.view).setSelected(true);
                // mList is the list the adapter shows, so position picks the same entry the user
                // tapped.
                EventBus.getDefault().post(new EventCenter<>(1007, mList.get(position).description));
            }
        });
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both branches return false, so the interceptor never consumes a touch and normal
                // dispatch always continues.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return false;
                }
                return false;
            }
        });
        // Stored at the end of init; getAllColors hands it to its MyCallBack.
        mContext = context;
    }

    public void getAllColors() {
        // Request code 12 is passed in and checked again in onSuccess; any other codeId leaves the
        // list untouched.
        MainBiz.getAllColors(new MyCallBack(mContext) {
            @Override
            public void onSuccess(int codeId, Object object) {
                super.onSuccess(codeId, object);
                switch (codeId) {
                    case 12:
                        LogonBeanList bean = (LogonBeanList) object;
                        // An empty list is replaced rather than cleared; either way the list then
                        // holds just the entries of bean.res.
                        if (null != mList && mList.size() > 0) {
                            mList.clear();
                        } else {
                            mList = new ArrayList<>();
                        }
                        mList.addAll(bean.res);
                        // The list may be a new object here, so the adapter is handed it again
                        // before the refresh.
                        colorAdapter.setData(mList);
                        colorAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }, LogonBeanList.class, 12);
    }


    /**
     * Clears the selected state of the tv_color and view children in each row the ListView
     * currently holds.
     */
    private void clear(AdapterView<?> parent) {
        for (int i = 0; i < parent.getAdapter().getCount(); i++) {
            // only the visible rows exist as child views
            if (null != listView.getChildAt(i)) {
                listView.getChildAt(i).findViewById(R.id.tv_color).setSelected(false);
                listView.getChildAt(i).findViewById(R.id.view).setSelected(false);
            }
        }
    }

    public void show(View view) {
        // The fetch starts before the window shows, so the rows update when the callback's
        // onSuccess runs.
        getAllColors();
        showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }


}
