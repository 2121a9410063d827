/*
 * Shows a pinyin-sorted list of car brands with a grid of top brands as its header, and lets the
 * user pick brand, series and color through a popup. initViewsAndEvents starts the all-brand
 * request (type 18); its success sorts the names on a worker thread, fills mList on the UI thread
 * and only then requests top brands (type 17), whose success fills topCars and ends loading. An
 * offline device or a failed brand request switches to the error panel set by setErrorData, whose
 * reload button restarts the chain. Series and color arrive as EventBus events, and the color
 * event completes the choice and posts the combined string.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.Constant;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.LogonBeanList;
import com.driver.yiouchuxing.bean.LogonInfoBean;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.ui.adapter.CarBrandAdapter;
import com.driver.yiouchuxing.ui.adapter.CityAdapter;
import com.driver.yiouchuxing.utils.CharacterParser;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.PinyinComparator;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.SideBar;
import com.driver.yiouchuxing.widgets.popu.CarTypePopuWindow;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.widgets.CustomGridView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class ChooseCarNumberFragemnt extends BaseFragment {

    /**
     * Filled by the view binder from layout ids; they are null before binding and after unbind.
     */
    ListView listView;
    TextView tvDialog;
    AutoFrameLayout view;
    AutoLinearLayout llNoDate;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;

    /**
     * brand is set by a list or grid click, car_series and color by EventBus events; the three are
     * joined when the color event arrives.
     */
    private String brand;
    private String car_series;
    private String color;
    private CityAdapter mAdapter;
    private CarBrandAdapter carBrandAdapter;
    CarTypePopuWindow carTypePopuWindow;
    /**
     * Shared with the adapters through setData, so the code changes these lists in place and calls
     * notifyDataSetChanged instead of replacing them.
     */
    private List<String> mList = new ArrayList<>();
    private List<LogonInfoBean> topCars = new ArrayList<>();
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Static, so onDestroy resets it to keep the reference from outliving the fragment's view.
     */
    public static SideBar sideBar;
    private String[] cars = {"奥迪", "AC Schnitzer", "Artega", "保时捷", "宝马", "巴博斯", "宝沃", "大众", "KTM", "卡尔森", "MINI", "欧宝", "smart", "奥迪", "AC Schnitzer",
            "Artega", "保时捷", "湖南", "宝马", "巴博斯", "宝沃", "大众", "KTM", "卡尔森", "MINI", "欧宝", "smart", "宝沃", "大众", "KTM", "卡尔森", "MINI", "欧宝", "smart"};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragemnt_choose_car_number;
    }

    @Override
    protected View getLoadingTargetView() {
        return view;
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
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.choose_car), -1, "", "");
        registerBack();
        // The side bar is looked up by hand because it is not among the bound fields; the bound
        // group_dialog TextView is handed to it.
        sideBar = mRootView.findViewById(R.id.sideBar);
        sideBar.setTextView(tvDialog);

        characterParser = CharacterParser.getInstance();
        pinyinComparator = PinyinComparator.getInstance();

        mAdapter = new CityAdapter(getActivity());
        carBrandAdapter = new CarBrandAdapter(getActivity());
        // setData runs before any response so the adapters hold the same list objects that
        // onSuccess later fills.
        carBrandAdapter.setData(topCars);
        // The popup is given a callback that closes the LoadDialog opened by a list click.
        carTypePopuWindow = new CarTypePopuWindow(getActivity(), new CarTypePopuWindow.DissmissLoadingListener() {
            @Override
            public void dissmissLoading() {
                LoadDialog.dismiss(getActivity());
            }
        });
        View view = View.inflate(getActivity(), R.layout.item_list_header, null);
        CustomGridView gridView = view.findViewById(R.id.gridView);
        gridView.setAdapter(carBrandAdapter);
        mAdapter.setData(mList);
        // The header takes position 0, so list rows start at 1; it is added before setAdapter, as
        // older platform versions require.
        listView.addHeaderView(view);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition on the parent accounts for the header, so position resolves to
                // the brand name in mList.
                brand = (String) parent.getItemAtPosition(position);
                carTypePopuWindow.getAllTypeCars(brand);
                carTypePopuWindow.show(view);
                LoadDialog.show(getActivity());
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid items are LogonInfoBean, so the brand field is read rather than a plain
                // string; this path opens no LoadDialog.
                brand = ((LogonInfoBean) parent.getItemAtPosition(position)).brand;
                carTypePopuWindow.getAllTypeCars(brand);
                carTypePopuWindow.show(view);
            }
        });

        /** 右边滑动事件处理*/
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The letter is lowercased and compared with the first character of each name's
                // spelling; -1 means no brand matches, so the list stays where it is.
                int position = getPositionForSection(s.toLowerCase().charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });

        // Hidden in onSuccess when the top-brand response arrives, which is the last step of the
        // load chain, or in onFail/onError when a request fails.
        toggleShowLoading(true, getString(R.string.ing_working));

        getAllBrandCars();
    }

    /** 获取所有品牌*/
    private void getAllBrandCars() {
        // When offline, show the network-error panel with its reload button instead of sending the
        // request.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            llNoDate.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            setErrorData(2);
            return;
        }

        LoginBiz.getAllBrand(this, LogonBeanList.class, 18);
    }

    private void getTopHotCars() {
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            return;
        }
        // Only reached from the brand-list success callback, so the top-brand request always
        // follows the brand list.
        LoginBiz.getTopBrand(this, LogonBeanList.class, 17);
    }

    @Override
    public void onFail(int requestType, String requestMsg) {
        // Any failed request ends loading, but only the brand-list request (18) switches to the
        // error panel; a failed top-brand request leaves the list as it is.
        toggleShowLoading(false, getString(R.string.ing_working));
        DriverUtils.isErrToken(requestMsg);
        if (requestType == 18) {
            llNoDate.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            setErrorData(3);
        }
    }

    @Override
    public void onError(int requestType, String message) {
        toggleShowLoading(false, getString(R.string.ing_working));
        if (requestType == 18) {
            llNoDate.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            setErrorData(3);
        }
    }

    @Override
    public void onSuccess(int requestType, Object data) {
        if (requestType == 18) {
            final LogonBeanList beans = (LogonBeanList) data;
            // Null or empty data shows the no-data panel without a reload button.
            if (beans != null && beans.res != null && beans.res.size() > 0) {
                llNoDate.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // Sorting runs on a one-off single-thread executor; shutdown right after submit
                // lets the queued task finish and then releases the thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        final List<String> names = new ArrayList<>();
                        for (int i = 0; i < beans.res.size(); i++) {
                            names.add(beans.res.get(i).brand);
                        }
                        Collections.sort(names, pinyinComparator);
                        // Adapter data must change on the UI thread, so the sorted copy is swapped
                        // into mList there, and the top-brand request starts after it.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mList.clear();
                                mList.addAll(names);
                                mAdapter.notifyDataSetChanged();
                                getTopHotCars();
                            }
                        });
                    }
                });
                executor.shutdown();
            } else {
                llNoDate.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                setErrorData(1);
            }
        } else {
            // Any type other than 18 is treated as the top-brand response. topCars is cleared
            // first so a reload does not duplicate entries, and it stays empty if res is null.
            toggleShowLoading(false, getString(R.string.ing_working));
            topCars.clear();
            LogonBeanList list = (LogonBeanList) data;
            if (list != null && list.res != null) {
                topCars.addAll(list.res);
            }
            mAdapter.notifyDataSetChanged();
            carBrandAdapter.notifyDataSetChanged();
        }
    }

    private void clear(AdapterView<?> parent) {
        for (int i = 1; i < parent.getAdapter().getCount(); i++) {
            listView.getChildAt(i).findViewById(R.id.tv_city).setSelected(false);
        }
    }

    private void clear_(AdapterView<?> parent) {
        for (int i = 0; i < parent.getAdapter().getCount(); i++) {
            parent.getChildAt(i).findViewById(R.id.all).setSelected(false);
            parent.getChildAt(i).findViewById(R.id.tv_brand).setSelected(false);
        }
    }


    @Override
    public void onEventComming(EventCenter event) {
        if (event.getEventCode() == 1007) {
            color = (String) event.getData();
            // Counts the selected rows in the popup's list. getChildAt returns null past the
            // current child views, hence the null check, so only rows that have a view are
            // counted.
            CityAdapter adapter = carTypePopuWindow.getCityAdapter();
            ListView listView = carTypePopuWindow.getListView();
            int k = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = listView.getChildAt(i);
                if (child != null && child.findViewById(R.id.tv_city).isSelected()) {
                    k++;
                }
            }
            // With at least one row selected, the activity is closed and event 1009 carries brand,
            // series and color joined by spaces; for example "A", "B" and "C" give "A B C".
            if (k > 0) {
                getActivity().finish();
                EventBus.getDefault().post(new EventCenter<String>(1009, brand + " " + car_series + " " + color));
            } else {
                tip("请选择完整");
            }
        } else if (event.getEventCode() == Constant.EVENT_CODE_CHOOSE_CAR_CERIES) {
            // The series is only stored here and used when the color event arrives.
            car_series = (String) event.getData();
        }

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sideBar = null;
    }

    /**
     * Closes the innermost open popup, the color popup before the type popup, and returns whether
     * a popup was closed; false when none is showing.
     */
    public boolean dissMiss() {
        if (carTypePopuWindow != null && carTypePopuWindow.isShowing()) {
            if (carTypePopuWindow.getCarColorPopu().isShowing()) {
                carTypePopuWindow.getCarColorPopu().dismiss();
            } else {
                carTypePopuWindow.dismiss();
            }
            return true;
        }
        return false;
    }

    /** 根据首字母返回列表中的位置（已计入表头），找不到返回-1*/
    public int getPositionForSection(char firstChar) {

        // Scans mList in order, so the first matching brand wins, and returning i + 1 skips the
        // header row. For example, if the third entry is the first match, i is 2 and position 3 is
        // returned.
        for (int i = 0; i < mList.size(); i++) {
            char sortStr = CharacterParser.getInstance().getSpelling(mList.get(i)).charAt(0);
            Log.i("Jun", "firstChar======>" + sortStr);
            Log.i("Jun", "sectionIndex======>" + firstChar);
            if (sortStr == firstChar) {
                Log.e("jun", "position = " + i);
                return ++i;
            }
        }

        return -1;
    }


    private void setErrorData(int error_code) {
        // Any code other than 1, 2 or 3 leaves the error panel unchanged.
        switch (error_code) {
            case 1://没有数据
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("暂无数据");
                btnReload.setVisibility(View.GONE);
                break;
            case 2: // 网络错误
                ivError.setImageResource(R.mipmap.icon_no_network);
                txtError.setText("网络连接异常");
                btnReload.setVisibility(View.VISIBLE);
                break;
            case 3://请求失败
                ivError.setImageResource(R.mipmap.icon_request_failed);
                txtError.setText("请求失败");
                btnReload.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Called from the bound btn_reload click; restarts the chain at the brand list, which checks
     * the network again.
     */
    public void onClick() {
        getAllBrandCars();
    }
}
