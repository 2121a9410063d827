package com.tallazo;

/**
 * 请求结果回调。requestCode 为发起请求时传入的 flag，用来区分是哪一个请求的结果。
 */
public interface ARequestCallback<T> {

    /**
     * 请求成功，data 为按 clazz 解析出的结果
     */
    void onSuccess(int requestCode, T data);

    /**
     * 服务器返回 ok:false（或登录失效、无网络），msg 为提示文字
     */
    void onFail(int requestCode, String msg);

    /**
     * 网络、HTTP 或解析出错
     */
    void onError(int requestCode, String msg);
}
