/*
 * Shows a searchable, letter-indexed list of cities fetched from the server, with a header row
 * holding the device's current city from AMap location. initViewsAndEvents wires the list, search
 * box and side letter bar, requests the list under request code 111 and starts location. The
 * results arrive in onSuccess, onFail or onError, which switch between the list and a no-data
 * panel through setErrorData, and the reload button runs the fetch again. beans1 keeps the full
 * sorted list; typing gives the adapter a narrowed copy, while the letter bar jumps by adapter
 * section. Picking a city posts event 1001 with the chosen bean on EventBus and finishes the
 * activity; a received event 1002 also finishes it.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CityCommonBean;
import com.driver.yiouchuxing.bean.CityCommonBeanList;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.ui.adapter.CityMixedAdapter;
import com.driver.yiouchuxing.utils.CharacterParser;
import com.driver.yiouchuxing.utils.PinyinComparator;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.SideBar;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.TLog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市
 */

public class ChooseCityFragment extends BaseFragment implements AdapterView.OnItemClickListener, TextWatcher, SideBar.OnTouchingLetterChangedListener {

    public static final String CHOOSE_UP_PAGE_TYPE_KEY = "CHOOSE_PAGE_TYPE_KEY";

    static public View rightView;

    ListView listView;

    SideBar mSideBar;

    TextView tvDialog;

    EditText editQuery;

    private CharacterParser characterParser;

    private CityMixedAdapter cityMixedAdapter;

    private PinyinComparator pinyinComparator;

    /**
     * The full list from the last successful fetch, and the adapter's first data set. Filtering
     * hands the adapter a new list, but an empty query hands beans1 itself back.
     */
    private List<CityCommonBean> beans1 = new ArrayList<>();

    private TextView nowCity;

    private AMapLocationClient aMapLocationClient;

    AutoLinearLayout mLlNoData;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_choose_up_address;
    }

    @Override
    protected void initViewsAndEvents() {
        // The side bar shows the touched letter in tvDialog and reports it to
        // onTouchingLetterChanged.
        mSideBar.setTextView(tvDialog);
        mSideBar.setOnTouchingLetterChangedListener(this);
        characterParser = CharacterParser.getInstance();

        cityMixedAdapter = new CityMixedAdapter(getActivity());
        cityMixedAdapter.setData(beans1);
        cityMixedAdapter.setIsZimo(false);
        listView.setAdapter(cityMixedAdapter);
        listView.setOnItemClickListener(this);
        editQuery.addTextChangedListener(this);
        getDownCityInfo();
        // The header is inflated without a parent. Its TextView is kept in nowCity so the location
        // callback can fill it in later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_now_city_header, null, false);
        nowCity = (TextView) view.findViewById(R.id.now_city);
        getCurrentCity();
        // The header takes list position 0. That is why onItemClick subtracts one and
        // onTouchingLetterChanged adds getHeaderViewsCount().
        listView.addHeaderView(view);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Only code 1002 is acted on; any other event is ignored.
        if (eventCenter.getEventCode() == 1002) {
            getActivity().finish();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 位置0是当前城市的头部视图
        if (position == 0) {
            return;
        }
        // Maps the list row to an adapter index past the header, e.g. position 3 reads
        // data.get(2). Because it reads the adapter's current data, a filtered list is indexed
        // correctly.
        CityCommonBean cityCommonBean = (CityCommonBean) ((CityMixedAdapter) cityMixedAdapter).data.get(position - 1);
        // The choice goes out as event code 1001 carrying the bean, and then the host activity
        // closes.
        EventBus.getDefault().post(new EventCenter<CityCommonBean>(1001, cityCommonBean));
        getActivity().finish();
    }

    private void clear(AdapterView<?> parent) {
        for (int i = 0; i < parent.getAdapter().getCount(); i++) {
            View child = listView.getChildAt(i);
            View selected = child.findViewById(R.id.tv_city);
            selected.setSelected(false);
        }
    }

    //获取城市列表
    private void getDownCityInfo() {
        // When offline, no request is made. The list is hidden and the panel shows type 2 with the
        // reload button.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            listView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            setErrorData(2);
            return;
        }
        // With no current driver the method returns quietly: no dialog, no request, and views are
        // left as they are.
        if (DriverApp.mCurrentDriver == null) {
            return;
        }
        LoadDialog.show(mContext);
        // This fragment is the callback target. Request code 111 is what onSuccess checks for.
        LoginBiz.getCityInfoMixed(ChooseCityFragment.this, CityCommonBeanList.class, 111);
    }

    @Override
    public void onSuccess(int code, Object baseBean) {
        // Responses under any other code are ignored.
        if (code == 111) {
            LoadDialog.dismiss(mContext);
            CityCommonBeanList cityCommonBeanList = (CityCommonBeanList) baseBean;
            // Clearing first makes a reload replace the list rather than append to it. A null res
            // leaves beans1 empty.
            beans1.clear();
            if (cityCommonBeanList.res != null) {
                beans1.addAll(cityCommonBeanList.res);
            }
            // Collections.sort is stable, and the comparator looks only at first letters. So
            // cities sharing an initial keep the server's order.
            Collections.sort(beans1, comparator);
            cityMixedAdapter.notifyDataSetChanged();
            // The list and side bar show only when the server returned at least one city; null or
            // empty shows panel type 1 with no reload button.
            if (cityCommonBeanList.res != null && cityCommonBeanList.res.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                mSideBar.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                mSideBar.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                setErrorData(1);
            }
        }
    }

    @Override
    public void onFail(int code, String failMessage) {
        // onFail shows the server message to the user, while onError only logs. Both show panel
        // type 3 with reload.
        LoadDialog.dismiss(mContext);
        tip(failMessage);
        listView.setVisibility(View.GONE);
        mSideBar.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.VISIBLE);
        setErrorData(3);
    }

    @Override
    public void onError(int code, String errorMessage) {
        LoadDialog.dismiss(mContext);
        TLog.e("chooseDownCity", errorMessage);
        listView.setVisibility(View.GONE);
        mSideBar.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.VISIBLE);
        setErrorData(3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Bound to the left_iv click in the view binder.
     */
    public void goBack(View view) {
        getActivity().finish();
    }

    private void getCurrentCity() {
        // A new location client is created on each call and kept in the field that the listener
        // stops.
        aMapLocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否单次定位
        mLocationOption.setOnceLocation(false);
        //设置是否使用设备传感器
        mLocationOption.setSensorEnable(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        aMapLocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                TLog.e("location", aMapLocation.toString());
                nowCity.setText(aMapLocation.getCity());
                // Continuous mode is requested, but the first callback stops and destroys the
                // client. So the header is filled once per getCurrentCity call.
                aMapLocationClient.stopLocation();
                aMapLocationClient.onDestroy();
            }
        });
        //启动定位
        aMapLocationClient.startLocation();
    }

    /**
     * A city matches when its name contains the query, or its spelling starts with or contains the
     * lowercased query, or its string of initials contains the query. For example, a name whose
     * characters spell with initials b and j matches "bj" through the last test.
     */
    private void filterData(String filterStr) {
        List<CityCommonBean> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = beans1;
        } else {
            for (CityCommonBean cityCommonBean : beans1) {
                String short_name = cityCommonBean.getShort_name();
                if (short_name.contains(filterStr) ||
                        characterParser.getSpelling(short_name).startsWith(filterStr.toLowerCase()) ||
                        characterParser.getSpelling(short_name).contains(filterStr.toLowerCase()) ||
                        getStringCharacter(short_name, filterStr)) {
                    filterDateList.add(cityCommonBean);
                }

            }
        }
        // For an empty query this re-sorts beans1 in place, because filterDateList is that same
        // list.
        Collections.sort(filterDateList, comparator);

        // The adapter now holds the filtered list, and onItemClick indexes into it.
        cityMixedAdapter.setData(filterDateList);
        cityMixedAdapter.notifyDataSetChanged();
    }

    // 按拼音首字母排序，“重”开头的城市名按“从”（c）排序，名字本身不变
    Comparator comparator = new Comparator<CityCommonBean>() {
        @Override
        public int compare(CityCommonBean lhs, CityCommonBean rhs) {
            String n1 = lhs.getShort_name().startsWith("重") ? "从" : lhs.getShort_name();
            String n2 = rhs.getShort_name().startsWith("重") ? "从" : rhs.getShort_name();
            String ns1 = CharacterParser.getInstance().getSpelling(n1);
            String ns2 = CharacterParser.getInstance().getSpelling(n2);
            // Only these first letters decide order. A spelling starting with a sorts before one
            // starting with b because Character.compare returns a negative value.
            char c1 = ns1.charAt(0);
            char c2 = ns2.charAt(0);
            // Equal initials return 0.
            return Character.compare(c1, c2);
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every text change refilters from the full beans1, so deleting characters widens the
        // results again.
        String filterStr = s.toString();
        filterData(filterStr);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = cityMixedAdapter.getPositionForSection(s.toLowerCase().charAt(0));
        // -1 means no city is listed under that letter, and the list stays where it is. Otherwise
        // a section at adapter index 5 scrolls to list row 6 with the one header.
        if (position != -1) {
            listView.setSelection(position + listView.getHeaderViewsCount());
        }
    }

    // 判断由各字拼音首字母组成的串是否包含给定字符串
    private boolean getStringCharacter(String str, String character) {
        // Each character is spelled on its own and only the first letter of its spelling is kept.
        // Unlike filterData's spelling tests, the query is not lowercased here, and an empty name
        // never matches.
        if (!TextUtils.isEmpty(str)) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < str.length(); i++) {
                String s = String.valueOf(str.charAt(i));
                char c = characterParser.getSpelling(s).charAt(0);
                buffer.append(c);
            }
            return buffer.toString().contains(character);
        } else {
            return false;
        }
    }

    //errorType  1.无数据 2.网络连接异常 ，3，请求失败
    private void setErrorData(int errorType) {
        // Only types 2 and 3 offer the reload button; a value other than 1 to 3 changes nothing.
        switch (errorType) {
            case 1:
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("暂无数据");
                btnReload.setVisibility(View.GONE);
                break;
            case 2:
                ivError.setImageResource(R.mipmap.icon_no_network);
                txtError.setText("网络连接异常");
                btnReload.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivError.setImageResource(R.mipmap.icon_request_failed);
                txtError.setText("请求失败");
                btnReload.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The reload button's click goes through here and repeats the network and driver checks.
     */
    public void onClick() {
        getDownCityInfo();
    }
}
