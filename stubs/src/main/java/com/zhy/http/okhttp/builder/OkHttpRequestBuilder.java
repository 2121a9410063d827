// Stands in for com.zhy.http.okhttp.builder.OkHttpRequestBuilder (okhttputils 2.6.x, JCenter only):
// the shared part of the request builders (url, headers, params).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String val) {
        headers.put(key, val);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T params(Map<String, String> params) {
        this.params = params == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(params);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addParams(String key, String val) {
        params.put(key, val);
        return (T) this;
    }

    public RequestCall build() {
        // 调用方不设 id，回调里的 id 恒为 0
        return new RequestCall(this, 0);
    }

    /**
     * 由 RequestCall 在发出前调用，地址非法时在此抛出，交给回调的 onError
     */
    public Request buildRequest() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // OkHttp 不接受 null 的头值
            builder.addHeader(header.getKey(), header.getValue() == null ? "" : header.getValue());
        }
        fill(builder);
        return builder.build();
    }

    protected abstract void fill(Request.Builder builder);
}
