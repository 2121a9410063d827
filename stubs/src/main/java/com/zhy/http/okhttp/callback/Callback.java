// Stands in for com.zhy.http.okhttp.callback.Callback (okhttputils 2.6.x, JCenter only):
// parseNetworkResponse runs on OkHttp's worker thread, onError/onResponse on the main looper.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /**
     * 在子线程把应答解析为 T
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * 网络失败、非 2xx 或解析抛出异常时在主线程回调
     */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
