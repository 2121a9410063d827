/*
 * Shows a searchable, letter-indexed city list and returns the picked CityCommonBean to the
 * hosting activity as its result. On setup it fetches the cities from the server into beans1 and
 * sorts them by the pinyin initial of each short name. It also starts a location request whose
 * first fix fills a header row with the current city. Typing in the search box refilters and
 * resorts the list, and touching a side-bar letter scrolls to that letter's section. Tapping a
 * city sets RESULT_OK with the bean under cityCommonBean and finishes the activity.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.github.obsessive.library.utils.TLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChooseUpCityFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        TextWatcher, SideBar.OnTouchingLetterChangedListener {
    ListView listView;
    SideBar mSideBar;
    TextView tvDialog;
    EditText editQuery;
    /**
     * Full city list from the server; filterData reads it as the source for every search, and the
     * adapter is first given this same list.
     */
    private List<CityCommonBean> beans1 = new ArrayList<>();

    private CityMixedAdapter cityMixedAdapter;
    public static final String CHOOSE_UP_PAGE_TYPE_KEY = "CHOOSE_PAGE_TYPE_KEY";

    private AMapLocationClient aMapLocationClient;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private TextView nowCity;
    public static View rightView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_choose_up_address;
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
        // The side bar shows the touched letter in tvDialog and reports each change to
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
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_now_city_header, null, false);
        nowCity = (TextView) headerView.findViewById(R.id.now_city);
        getCurrentCity();
        listView.addHeaderView(headerView);
        // Fills beans1 asynchronously, so until onSuccess runs the list shows only the header row.
        getDownCityInfo();

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Event code 1002 finishes the whole hosting activity, not just this fragment.
        if (eventCenter.getEventCode() == 1002) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        // The location callback destroys and nulls the client after its first fix, so this only
        // has work left if the page closes before a location arrives.
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
        super.onDestroy();
    }

    public void goBack(View view) {
        getActivity().finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the current-city header
        if (position == 0) {
            return;
        }
        // Row positions count the header, so position 1 maps to index 0 of the adapter's data; for
        // example, position 3 reads data.get(2).
        CityCommonBean bean = (CityCommonBean) ((CityMixedAdapter) cityMixedAdapter).data.get(position - 1);
        Intent intent = new Intent();
        intent.putExtra("cityCommonBean", bean);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void clear(AdapterView<?> parent) {
        for (int i = 0; i < parent.getAdapter().getCount(); i++) {
            listView.getChildAt(i).findViewById(R.id.tv_city).setSelected(false);
        }
    }

    private void getDownCityInfo() {
        // Without a logged-in driver the list is never fetched and no loading dialog is shown.
        if (DriverApp.mCurrentDriver == null) {
            return;
        }
        LoadDialog.show(mContext);
        // The reply comes back through onSuccess, onFail or onError with tag 111, and each of them
        // dismisses the dialog shown above.
        LoginBiz.getCityInfoMixed(this, CityCommonBeanList.class, 111);
    }

    @Override
    public void onSuccess(int tag, Object obj) {
        if (tag == 111) {
            LoadDialog.dismiss(mContext);
            CityCommonBeanList bean = (CityCommonBeanList) obj;
            beans1.clear();
            beans1.addAll(bean.res);
            // Sorting leaves short names as the server sent them.
            Collections.sort(beans1, comparator);
            cityMixedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(int tag, String tipStr) {
        // Failures for any tag dismiss the dialog and show the server's message to the user;
        // errors below only log it.
        LoadDialog.dismiss(mContext);
        tip(tipStr);
    }

    @Override
    public void onError(int tag, String tipStr) {
        LoadDialog.dismiss(mContext);
        TLog.e("chooseDownCity", tipStr);
    }

    // Names starting with "重" sort as if they started with "从", under the "c" initial
    Comparator comparator = new Comparator<CityCommonBean>() {
        // Collections.sort is stable, so cities whose spellings share a first letter keep their
        // incoming order. Spellings starting with b and c compare as 'b' - 'c' = -1.
        @Override
        public int compare(CityCommonBean o1, CityCommonBean o2) {
            String s1 = o1.getShort_name();
            String s2 = o2.getShort_name();
            if (s1.startsWith("重")) {
                s1 = "从" + s1.substring(1);
            }
            if (s2.startsWith("重")) {
                s2 = "从" + s2.substring(1);
            }
            // Compares only the first letter of each spelling.
            return CharacterParser.getInstance().getSpelling(s1).charAt(0)
                    - CharacterParser.getInstance().getSpelling(s2).charAt(0);

        }
    };

    private void getCurrentCity() {
        // A new client is made on each call. The listener below stops and destroys it on the first
        // location it receives, so setOnceLocation(false) does not keep it running after that.
        aMapLocationClient = new AMapLocationClient(mContext);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位模式
        locationOption.setOnceLocation(false);//设置是否单次定位
        locationOption.setSensorEnable(true);//设置是否使用传感器
        locationOption.setMockEnable(false);
        locationOption.setNeedAddress(true);
        aMapLocationClient.setLocationOption(locationOption);
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                nowCity.setText(amapLocation.getCity());
                if (aMapLocationClient != null) {
                    aMapLocationClient.stopLocation();
                    aMapLocationClient.onDestroy();
                    aMapLocationClient = null;
                }
            }
        });
        aMapLocationClient.startLocation();
    }

    private void filterData(String s) {
        List<CityCommonBean> temp = new ArrayList<>();
        // An empty query restores the full list. In that case temp is beans1 itself, so the sort
        // below reorders beans1 in place.
        if (TextUtils.isEmpty(s)) {
            temp = beans1;
        } else {
            for (CityCommonBean cityCommonBean : beans1) {
                // A city matches if its short name contains the query, if its pinyin spelling
                // starts with or contains the lowercased query, or if its string of per-character
                // initials contains the query. For example, characters spelled bei, jing and shi
                // give the initials "bjs", so the query "bj" matches.
                if (cityCommonBean.getShort_name().contains(s)
                        || characterParser.getSpelling(cityCommonBean.getShort_name()).startsWith(s.toLowerCase())
                        || characterParser.getSpelling(cityCommonBean.getShort_name()).contains(s.toLowerCase())
                        || getStringCharacter(cityCommonBean.getShort_name(), s)) {
                    temp.add(cityCommonBean);
                }
            }
        }
        Collections.sort(temp, comparator);
        cityMixedAdapter.setData(temp);
        cityMixedAdapter.notifyDataSetChanged();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each change with the whole current text, so deleting characters widens the
        // results again from beans1.
        filterData(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The side-bar letter is lowercased to match the pinyin spellings; a result of -1 leaves
        // the list where it is.
        int position = cityMixedAdapter.getPositionForSection(s.toLowerCase().charAt(0));
        if (position != -1) {
            listView.setSelection(position);
        }
    }

    // Checks whether the pinyin initials of str contain sh
    private boolean getStringCharacter(String str, String sh) {
        // Each character is spelled on its own and only the first letter of its spelling is kept.
        // An empty or null str answers false.
        if (!TextUtils.isEmpty(str)) {
            StringBuffer names = new StringBuffer();
            for (int j = 0; j < str.length(); j++) {
                names.append(characterParser.getSpelling(String.valueOf(str.charAt(j))).charAt(0));
            }
            if (names.toString().contains(sh)) {
                return true;
            } else {
                return false;
            }

        }
        return false;
    }
}
