package com.base;

import android.os.Bundle;

import com.driver.yiouchuxing.ui.activity.BaseMainActivity;

/**
 * 页面基类：标题栏、返回、提示和请求回调与 ui.activity.BaseMainActivity 是同一套，这里只多了地图初始化的时机。
 */
public abstract class BaseActivity extends BaseMainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMap(savedInstanceState);
    }

    /**
     * 带地图的页面在这里初始化地图，savedInstanceState 为 onCreate 收到的状态。
     * 在 onCreate 中、布局绑定之后调用。
     */
    protected void initMap(Bundle savedInstanceState) {
    }
}
