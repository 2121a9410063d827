package com.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.driver.yiouchuxing.R;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.widgets.VaryViewHelper;
import com.tallazo.ARequestCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.ButterKnife;

/**
 * Fragment 基类：加载 getContentViewLayoutID() 布局并绑定 ButterKnife，按 isBindEventBusHere() 注册 EventBus，
 * 在 onViewCreated 中调用 initViewsAndEvents()；第一次可见时调用 onFirstUserVisible()，
 * 之后每次重新可见调用 onUserVisible()，不可见时调用 onUserInvisible()。
 * 另有标题栏、跳转、加载页、提示和请求回调，与 BaseActivity 相同。
 */
public abstract class BaseFragment extends Fragment implements ARequestCallback {

    /**
     * 宿主 Activity
     */
    protected Context mContext;
    /**
     * getContentViewLayoutID() 加载出的布局
     */
    protected View mRootView;

    public ImageView left_iv, right_iv;
    public TextView left_tv, middle_tv, right_tv;

    private VaryViewHelper mVaryViewHelper;
    private boolean isFirstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContentViewLayoutID() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        mRootView = inflater.inflate(getContentViewLayoutID(), container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    /**
     * ViewPager 中的页面切换可见性时，已显示的页面也按可见、不可见回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isResumed()) {
            return;
        }
        if (isVisibleToUser) {
            dispatchVisible();
        } else {
            onUserInvisible();
        }
    }

    private void dispatchVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus 在主线程送来的事件交给 onEventComming
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    protected abstract int getContentViewLayoutID();

    /**
     * 布局加载、绑定之后调用
     */
    protected abstract void initViewsAndEvents();

    /**
     * isBindEventBusHere() 为 true 时收到的事件
     */
    public abstract void onEventComming(EventCenter eventCenter);

    /**
     * toggleShow* 显示加载、空数据、出错页面的位置，返回 null 时这些方法不起作用
     */
    protected View getLoadingTargetView() {
        return null;
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * 第一次对用户可见
     */
    protected void onFirstUserVisible() {
    }

    /**
     * 再次对用户可见（第一次之后）
     */
    protected void onUserVisible() {
    }

    /**
     * 对用户不可见
     */
    protected void onUserInvisible() {
    }

    /**
     * 宿主页面收到返回键时询问：返回 true 表示由本页处理，宿主随后调用 doKeyDown()
     */
    public boolean handleKeyDown() {
        return false;
    }

    /**
     * handleKeyDown() 为 true 时的返回键处理，默认关闭宿主页面
     */
    public void doKeyDown() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 本页内嵌子页面（如 ViewPager）用的 FragmentManager
     */
    protected FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    /**
     * 标题栏配置：左侧图标、中间标题、右侧图标、左侧文字、右侧文字
     */
    public void initTitle(boolean left, boolean middle, boolean right, boolean right1, boolean right2, int left_iv_src, String middle_tv_txt, int right_iv_src, String left_tv_txt, String right_tv_txt) {
        // 图标 id 为 -1 时即使对应开关为 true 也隐藏。right1 控制 left_tv，right2 控制 right_tv。
        left_iv = (ImageView) mRootView.findViewById(R.id.left_iv);
        right_iv = (ImageView) mRootView.findViewById(R.id.right_iv);
        left_tv = (TextView) mRootView.findViewById(R.id.left_tv);
        middle_tv = (TextView) mRootView.findViewById(R.id.tv_title);
        right_tv = (TextView) mRootView.findViewById(R.id.right_tv);

        if (left && left_iv_src != -1) {
            left_iv.setVisibility(View.VISIBLE);
            left_iv.setImageResource(left_iv_src);
        } else {
            left_iv.setVisibility(View.GONE);
        }

        if (middle) {
            middle_tv.setVisibility(View.VISIBLE);
            middle_tv.setText(middle_tv_txt);
        } else {
            middle_tv.setVisibility(View.GONE);
        }

        if (right && right_iv_src != -1) {
            right_iv.setVisibility(View.VISIBLE);
            right_iv.setImageResource(right_iv_src);
        } else {
            right_iv.setVisibility(View.GONE);
        }
        if (right1) {
            left_tv.setVisibility(View.VISIBLE);
            left_tv.setText(left_tv_txt);
        } else {
            left_tv.setVisibility(View.GONE);
        }

        if (right2) {
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(right_tv_txt);
        } else {
            right_tv.setVisibility(View.GONE);
        }
    }

    /**
     * 点击标题栏左侧图标关闭宿主页面，布局中须有 R.id.left_iv
     */
    protected void registerBack() {
        mRootView.findViewById(R.id.left_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 结果回到本 Fragment 的 onActivityResult
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void toggleShowLoading(boolean toggle, String msg) {
        VaryViewHelper helper = getVaryViewHelper();
        if (helper == null) {
            return;
        }
        if (toggle) {
            helper.showLoading(msg);
        } else {
            helper.restore();
        }
    }

    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        VaryViewHelper helper = getVaryViewHelper();
        if (helper == null) {
            return;
        }
        if (toggle) {
            helper.showEmpty(msg, onClickListener);
        } else {
            helper.restore();
        }
    }

    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        VaryViewHelper helper = getVaryViewHelper();
        if (helper == null) {
            return;
        }
        if (toggle) {
            helper.showError(msg, onClickListener);
        } else {
            helper.restore();
        }
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        VaryViewHelper helper = getVaryViewHelper();
        if (helper == null) {
            return;
        }
        if (toggle) {
            helper.showNetworkError(onClickListener);
        } else {
            helper.restore();
        }
    }

    private VaryViewHelper getVaryViewHelper() {
        View target = getLoadingTargetView();
        if (target == null) {
            return null;
        }
        if (mVaryViewHelper == null || mVaryViewHelper.getTarget() != target) {
            mVaryViewHelper = new VaryViewHelper(target);
        }
        return mVaryViewHelper;
    }

    protected void showMessage(String message) {
        ToastUtils.toast(mContext, message);
    }

    protected void showToast(String message) {
        showMessage(message);
    }

    protected void tip(String msg) {
        // 空消息不提示
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showL() {
    }

    /**
     * 收起软键盘
     */
    protected void hideInputKeyBroad() {
        Activity activity = getActivity();
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    protected boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
    }

    /**
     * 提示服务器返回的失败信息；登录失效类（defect、error、replace、overdue）的返回不提示
     */
    @Override
    public void onFail(int requestCode, String error) {
        if (TextUtils.isEmpty(error)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(error);
            String code = object.optString("code", "");
            if (!(code.equals("defect") || code.equals("error") || code.equals("replace") || code.equals("overdue"))) {
                showMessage(object.optString("message", error));
            }
        } catch (JSONException e) {
            showMessage(error);
        }
    }

    @Override
    public void onError(int requestCode, String msg) {
        showMessage("网络连接异常...");
    }
}
