/*
 * Lets the user pick a pick-up or drop-off address, with the mode taken from the CHOOSE_TYPE extra
 * of the hosting activity's intent. On start it requests recommended addresses for the city in the
 * cityCommonBean extra through MainBiz; the reply arrives in onSuccess under request code 111 and
 * fills list. Typing in the address box runs paged POI searches through PoiSearchTask1, whose
 * pages arrive in onInputSuccess and build up in newBean, and the adapter shows whichever of the
 * two lists arrived last. pageNum, canLoadMore, keyword and editCity are shared by the text
 * watcher, the pull-to-refresh listener and onInputSuccess. Tapping an item posts the choice on
 * EventBus and closes the activity.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.BaseFragment;
import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ChooseAddressBean;
import com.driver.yiouchuxing.bean.ChooseAddressBeanList;
import com.driver.yiouchuxing.bean.CityCommonBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.gaodemap.PoiSearchTask1;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.adapter.ChooseUpAddressAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.TLog;
import com.github.obsessive.library.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择上下车地址
 */

public class ChooseAddressFragment extends BaseFragment implements OnItemClickListeners, PoiSearchTask1.OnInputTipCompleteLisener, TextWatcher {
    /**
     * Extras key for the selection mode; initViewsAndEvents falls back to CHOOSE_ADD_TYPE_UP when
     * the key is absent.
     */
    public final static String CHOOSE_TYPE = "CHOOSE_CITY_TYPE";//跳转类型

    //选择上下车的标识
    public static final int CHOOSE_ADD_TYPE_UP = 1;
    public static final int CHOOSE_ADD_TYPE_DOWN = 2;

    /**
     * The view fields below are assigned by ChooseAddressFragment$$ViewBinder and set back to null
     * when it unbinds, so they can be used only while bound.
     */
    XRecyclerView mXRecyclerView;
    EditText mEditText;//地址输入框
    TextView mTvChooseAddress;//城市按钮
    ImageView tvCancel;//取消按钮
    AutoLinearLayout chooseUpAddressNoFind;

    private ChooseUpAddressAdapter mChooseUpAddressAdapter;

    private PoiSearchTask1 poiSearchTask;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;
    private int mChooseAddressType;
    /**
     * City the addresses belong to; its region code is the default search city, and
     * onActivityResult replaces it when another city is picked.
     */
    private CityCommonBean bean;
    /**
     * Recommended addresses from the MainBiz request; the adapter shows this list until a POI
     * search succeeds.
     */
    private ArrayList<ChooseAddressBean> list = new ArrayList<>();
    /**
     * POI results across pages: page 1 replaces the contents and later pages are appended.
     */
    private ArrayList<ChooseAddressBean> newBean = new ArrayList<>();
    /**
     * Cleared when a POI page returns fewer than 15 items, and set back to true whenever a search
     * restarts at page 1.
     */
    private boolean canLoadMore = true;
    private int pageNum = 1;
    /**
     * Search terms kept from the last text change, so refresh and load-more repeat the same query.
     */
    private String keyword = "";
    private String editCity = "";

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_up_address;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getActivity().getIntent().getExtras();
        // Without extras the method returns before the text watcher, search task, adapter and
        // loading listener are set up, so the list stays empty and typing triggers nothing.
        if (bundle == null) return;
        mChooseAddressType = bundle.getInt(CHOOSE_TYPE, CHOOSE_ADD_TYPE_UP);
        bean = (CityCommonBean) bundle.getSerializable("cityCommonBean");
        if (mChooseAddressType == CHOOSE_ADD_TYPE_UP) {
            mEditText.setHint("您在哪儿上车");
            initTitle(true, true, false, false, false, R.drawable.return_black, "选择上车地址", -1, "", "");
            // Pick-up asks for recommendations by region only, with type "0"; drop-off also passes
            // the route id, with type "1". Both replies come back to onSuccess under request code
            // 111.
            MainBiz.getUpDownCarAddressInfo(this, ChooseAddressBeanList.class, 111, bean.getRegion_code(), "", "0");
        } else if (mChooseAddressType == CHOOSE_ADD_TYPE_DOWN) {
            mEditText.setHint("您在哪儿下车");
            initTitle(true, true, false, false, false, R.drawable.return_black, "选择下车地址", -1, "", "");
            MainBiz.getUpDownCarAddressInfo(this, ChooseAddressBeanList.class, 111, bean.getRegion_code(), bean.getRouteId(), "1");
        }
        registerBack();
        mEditText.addTextChangedListener(this);
        poiSearchTask = new PoiSearchTask1(mContext, this);//poi搜索地址
        if (bean != null) {
            mTvChooseAddress.setText(bean.getShort_name());
        }
        initRecycler();
        mChooseUpAddressAdapter = new ChooseUpAddressAdapter(mContext, this);
        // The adapter starts out backed by list itself, so what onSuccess puts into list is what
        // it displays.
        mChooseUpAddressAdapter.setDatas(list);
        mXRecyclerView.setAdapter(mChooseUpAddressAdapter);
        // With an empty keyword, refresh reloads the recommended addresses. Otherwise it restarts
        // at page 1 with the current keyword and city. The page size of 15 must match the check
        // in onInputSuccess.
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (TextUtils.isEmpty(mEditText.getText())) {
                    // The refresh indicator is stopped at once, because the recommendation reply
                    // goes to onSuccess, which never calls refreshComplete.
                    mXRecyclerView.refreshComplete();
                    if (mChooseAddressType == CHOOSE_ADD_TYPE_UP) {
                        MainBiz.getUpDownCarAddressInfo(ChooseAddressFragment.this, ChooseAddressBeanList.class, 111, bean.getRegion_code(), "", "0");
                    } else if (mChooseAddressType == CHOOSE_ADD_TYPE_DOWN) {
                        MainBiz.getUpDownCarAddressInfo(ChooseAddressFragment.this, ChooseAddressBeanList.class, 111, bean.getRegion_code(), bean.getRouteId(), "1");
                    }
                    return;
                }
                canLoadMore = true;
                pageNum = 1;
                poiSearchTask.search(keyword, editCity, 15, pageNum, false);
            }

            @Override
            public void onLoadMore() {
                // Example: after page 1 returned 15 items, this asks for page 2 with the same
                // keyword and city. Once a page has come back short, canLoadMore is false and only
                // a toast is shown.
                mXRecyclerView.refreshComplete();
                pageNum++;
                if (canLoadMore) {
                    poiSearchTask.search(keyword, editCity, 15, pageNum, false);
                } else {
                    ToastUtils.toast(mContext, "没有更多数据了");
                }
            }
        });
    }

    /**
     * recycler初始化
     */
    private void initRecycler() {
        //设置列表样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mXRecyclerView.setLayoutManager(linearLayoutManager);
        mXRecyclerView.setRefreshProgressStyle(2);
        mXRecyclerView.setLoadingMoreProgressStyle(2);
        mXRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object item, int position) {
        /**
         * 防止短时间多次点击这个跳转条目
         */
        if (DriverUtils.isFastClick()) {
            return;
        }

        // Any exception thrown inside is only printed; the keyboard stays up and the activity is
        // not finished.
        try {
            ChooseAddressBean bean = (ChooseAddressBean) item;
            TLog.d("choose", "点击的" + bean.toString());
            TLog.d("choose", "当前全局" + this.bean.toString());
            //根据type跳转上下车页面
            if (mChooseAddressType == CHOOSE_ADD_TYPE_UP) {
                // For pick-up, the district is overwritten with the current city's short name
                // before the item is posted with event code 1.
                bean.setDistrict(this.bean.getShort_name());//把父类保存的区域加入
                EventCenter eventCenter = new EventCenter<>(1, bean);
                EventBus.getDefault().post(eventCenter);
            } else if (mChooseAddressType == CHOOSE_ADD_TYPE_DOWN) {
                Bundle downBundle = new Bundle();
                downBundle.putSerializable("downBean", bean);
                // Both route ids are joined with a comma; for example, ids 12 and 13 give "12,13".
                downBundle.putString("routeId", this.bean.getRouteId() + "," + this.bean.getBack_route_id());
                EventCenter<Bundle> eventCenterForDown = new EventCenter<>(2, downBundle);
                EventBus.getDefault().post(eventCenterForDown);
                ChooseDownCityFragment.instance.finish();

            }
            hintKbTwo();
            //关闭页面
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists; otherwise nothing happens.
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * @param chooseAddressBeen 输入提示搜索成功回调
     */
    @Override
    public void onInputSuccess(ArrayList<ChooseAddressBean> chooseAddressBeen) {
        TLog.e("poiSearch = ", chooseAddressBeen.toString());
        // A short page marks the end. For example, page 1 with 15 items keeps canLoadMore true,
        // then page 2 with 7 items sets it false and leaves 22 entries in newBean.
        if (chooseAddressBeen.size() < 15) {
            canLoadMore = false;
        }
        if (pageNum == 1) {
            newBean.clear();
            newBean.addAll(chooseAddressBeen);
        } else {
            newBean.addAll(chooseAddressBeen);
        }
        mXRecyclerView.refreshComplete();
        // The no-result panel is hidden only if it is showing and there is something to show; an
        // empty page 1 leaves the panel's visibility as it was.
        if (newBean.size() > 0 && chooseUpAddressNoFind.getVisibility() == View.VISIBLE) {
            chooseUpAddressNoFind.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.VISIBLE);
        }
        // From here on the adapter shows newBean instead of list, until the next recommendation
        // reply.
        mChooseUpAddressAdapter.setDatas(newBean);
        mChooseUpAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * @param s 搜索框改变
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            tvCancel.setVisibility(View.VISIBLE);
            // Text with an inner space splits into city and keyword: "Beijing west station" gives
            // editCity "Beijing" and keyword "west", and "station" is dropped. Text that starts
            // with a space takes the else branch and is trimmed into a single keyword.
            if (s.toString().contains(" ") && !s.toString().startsWith(" ") && s.toString().split("\\s+").length > 1) {
                String[] arrays = s.toString().split("\\s+");
                editCity = arrays[0];
                keyword = arrays[1];
            } else {
                editCity = bean.getRegion_code();
                keyword = s.toString().trim();
            }

        } else {
            // Clearing the box resets the city but keeps the old keyword; no search runs, because
            // the length check below fails.
            editCity = bean.getRegion_code();
            tvCancel.setVisibility(View.GONE);
        }
        // Text made only of spaces still passes this check and searches with an empty keyword,
        // since it took the trimmed branch above.
        if (s.length() > 0) {
            pageNum = 1;
            canLoadMore = true;
            // Every edit restarts paging at page 1, so onInputSuccess replaces newBean rather than
            // appending to it.
            poiSearchTask.search(keyword, editCity, 15, 1, false);
            TLog.e("TAG", "bean.getRegion_code() = " + bean.getRegion_code() + "\n" + "region_name = " + bean.getRegion_name() + "\n" +
                    "s = " + s.toString());
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == 111) {
            ChooseAddressBeanList addressBeanList = (ChooseAddressBeanList) result;
            ArrayList<ChooseAddressBean> temp = new ArrayList<>();
            if (list == null) {
                return;
            }
            for (ChooseAddressBean chooseAddressBean : addressBeanList.res) {
                // Each recommended entry is flagged with isTuijian; its region code is copied into
                // city code and ad code and its name into district, before list is replaced as a
                // whole.
                chooseAddressBean.isTuijian = true;
                chooseAddressBean.setCityCode(chooseAddressBean.getRegion_code());
                chooseAddressBean.setAdCode(chooseAddressBean.getRegion_code());
                chooseAddressBean.setDistrict(chooseAddressBean.getName());
                temp.add(chooseAddressBean);
            }
            list.clear();
            list.addAll(temp);
            if (list != null && list.size() > 0) {
                chooseUpAddressNoFind.setVisibility(View.GONE);
                mXRecyclerView.setVisibility(View.VISIBLE);
            } else {
                // With no recommendations the no-result panel is shown and a POI search for "车站"
                // in the city runs as a fallback. pageNum is reset so that its reply in
                // onInputSuccess replaces newBean and, when non-empty, hides the panel again.
                chooseUpAddressNoFind.setVisibility(View.VISIBLE);
                mXRecyclerView.setVisibility(View.GONE);
                setErrorData(1);
                pageNum = 1;
                poiSearchTask.search("车站", bean.getRegion_code(), 15, pageNum, false);
            }
            mChooseUpAddressAdapter.setDatas(list);
            mChooseUpAddressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(int requestCode, String errorMsg) {
        // A failed request shows the no-result state through code 1, which keeps the reload button
        // hidden.
        tip(errorMsg);
        chooseUpAddressNoFind.setVisibility(View.VISIBLE);
        mXRecyclerView.setVisibility(View.GONE);
        setErrorData(1);
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        // Errors are only logged, and the screen is left as it was.
        TLog.e("chooseAddress", errorMsg);
    }


    @Override
    public void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    /**
     * Wired by the view binder for btn_reload and tv_address only.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reload:
                if (mChooseAddressType == CHOOSE_ADD_TYPE_UP) {
                    MainBiz.getUpDownCarAddressInfo(this, ChooseAddressBeanList.class, 111, bean.getRegion_code(), "", "0");
                } else if (mChooseAddressType == CHOOSE_ADD_TYPE_DOWN) {
                    MainBiz.getUpDownCarAddressInfo(this, ChooseAddressBeanList.class, 111, bean.getRegion_code(), bean.getRouteId(), "1");
                }
                break;
            case R.id.tv_address:
                if (mChooseAddressType == CHOOSE_ADD_TYPE_UP) {
                    gotoChooseUpCityFragment();
                } else if (mChooseAddressType == CHOOSE_ADD_TYPE_DOWN) {
                    // In drop-off mode the city label just closes this page instead of opening a
                    // city picker.
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * 跳转选择城市
     */
    private void gotoChooseUpCityFragment() {
        // The picker's reply comes back through onActivityResult under request code 121.
        Bundle bundle = new Bundle();
        bundle.putInt("key", 75);//用于区分是哪个跳转选择城市
        readyGoForResult(LoginContainerActivity.class, 121, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            // data is assumed non-null when the result is RESULT_OK. This is reached only from the
            // pick-up branch of onClick, which is why the reload below uses the pick-up arguments.
            bean = (CityCommonBean) data.getSerializableExtra("cityCommonBean");
            mTvChooseAddress.setText(bean.getShort_name());
            MainBiz.getUpDownCarAddressInfo(this, ChooseAddressBeanList.class, 111, bean.getRegion_code(), "", "0");
        }
    }

    /**
     * Only code 1 is used in this class; codes 2 and 3 also show the reload button, and any other
     * value leaves the panel unchanged.
     */
    private void setErrorData(int i) {
        switch (i) {
            case 1:
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("未找到结果");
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


}
