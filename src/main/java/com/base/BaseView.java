package com.base;

/**
 * 页面状态回调
 */
public interface BaseView {

    void showError(String msg);

    void showException(String msg);

    void showNetError();

    void showLoading(String msg);

    void hideLoading();

    void showL();

    void hideL();
}
