package com.github.obsessive.library.base;

/**
 * 页面基类，与 BaseMainAppCompatActivity 同一套模板（钩子、跳转、加载页、EventBus、网络变化），
 * TransitionMode 即 BaseMainAppCompatActivity.TransitionMode。
 */
public abstract class BaseAppCompatActivity extends BaseMainAppCompatActivity {
}
