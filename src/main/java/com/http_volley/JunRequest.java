package com.http_volley;

import android.os.Handler;
import android.os.Looper;

import com.JunApp;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.obsessive.library.R;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.ResourceUtil;
import com.github.obsessive.library.utils.TokenUtil;
import com.google.gson.Gson;
import com.tallazo.ARequestCallback;
import com.tallazo.ARequestObject;
import com.tallazo.BaseRequest;
import com.tallazo.bean.BaseBean;
import com.tallazo.bean.BaseListBean;
import com.tallazo.bean.JunBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * LoginBiz、MainBiz、SpecialTrainBiz 的基类：用 Volley 以表单 POST 发送请求（createRequest + add），
 * 或生成交给 ARequest（okhttputils）的请求对象（createRequest_Ok）。
 *
 * 返回内容按 {"ok":bool,"message":str,"res":…,"code":str} 解析：
 * code 为 defect、error、replace、overdue（登录失效）时 onFail 收到整段返回内容；
 * ok 为 false 时 onFail 收到 message；
 * ok 为 true 时按 clazz 交给 onSuccess：BaseBean、BaseListBean 子类由整段内容解析，String 取 res 文字，
 * Integer 取 res 数值，JunBean 子类收到整段原文，其余类型由 res 解析；
 * 网络、HTTP 错误和解析异常走 onError。
 */
public class JunRequest {

    private static final int TIMEOUT_MS = 10000;

    private static RequestQueue mQueue;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 每个请求都带的参数：登录后的 token（ARequest 放在请求头里，这里随表单提交）
     */
    protected static HashMap<String, String> createParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", TokenUtil.getToken(JunApp.getInstance()));
        return params;
    }

    /**
     * 加入请求队列。没有网络时不发送，onFail 收到 net_err 提示
     */
    public static void add(Request<?> request, final ARequestCallback listener, final int reqCode) {
        if (!NetWorkUtil.isNetWorkOK(JunApp.getInstance())) {
            final String msg = ResourceUtil.resToStr(JunApp.getInstance(), R.string.net_err);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onFail(reqCode, msg);
                    }
                }
            });
            return;
        }
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getQueue().add(request);
    }

    /**
     * 不带参数的请求
     */
    public static StringRequest createRequest(String url, ARequestCallback listener, Class<?> clazz, int reqCode) {
        return createRequest(false, url, listener, clazz, createParams(), reqCode);
    }

    public static StringRequest createRequest(String url, ARequestCallback listener, Class<?> clazz,
                                              Map<String, String> params, int reqCode) {
        return createRequest(false, url, listener, clazz, params, reqCode);
    }

    /**
     * @param isRaw true 表示第三方接口（如高德云图），返回内容不是本应用的格式，成功时 onSuccess 收到原文
     * @param params 值为 null 的参数不提交
     */
    public static StringRequest createRequest(final boolean isRaw, String url, final ARequestCallback listener,
                                              final Class<?> clazz, final Map<String, String> params,
                                              final int reqCode) {
        return new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (listener == null) {
                            return;
                        }
                        if (isRaw) {
                            listener.onSuccess(reqCode, response);
                        } else {
                            parseResponse(listener, response, clazz, reqCode);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) {
                            // 超时等错误没有 message，此时为 null
                            listener.onError(reqCode, error.getMessage());
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        if (entry.getValue() != null) {
                            map.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
                return map;
            }
        };
    }

    /**
     * 交给 ARequest 发送的请求对象，由 BaseRequest 的 MyParseDate 解析
     */
    public static ARequestObject createRequest_Ok(ARequestCallback callback, int flag, Class<?> clazz, String method) {
        ARequestObject object = new ARequestObject();
        object.setCallback(callback);
        object.setClazz(clazz);
        object.setFlag(flag);
        object.setMethod(method);
        object.setParseData(BaseRequest.parseDate);
        return object;
    }

    private static void parseResponse(ARequestCallback listener, String response, Class<?> clazz, int reqCode) {
        Object result;
        try {
            JSONObject object = new JSONObject(response);
            String code = object.optString("code", "");
            if (code.equals("defect") || code.equals("error") || code.equals("replace") || code.equals("overdue")) {
                listener.onFail(reqCode, response);
                return;
            }
            if (!object.getBoolean("ok")) {
                listener.onFail(reqCode, object.getString("message"));
                return;
            }
            if (BaseBean.class.isAssignableFrom(clazz) || BaseListBean.class.isAssignableFrom(clazz)) {
                result = new Gson().fromJson(response, clazz);
            } else if (clazz == String.class) {
                result = object.getString("res");
            } else if (clazz == Integer.class) {
                result = object.getInt("res");
            } else if (JunBean.class.isAssignableFrom(clazz)) {
                result = response;
            } else {
                result = new Gson().fromJson(object.getString("res"), clazz);
            }
        } catch (Exception e) {
            listener.onError(reqCode, e.getMessage());
            return;
        }
        listener.onSuccess(reqCode, result);
    }

    private static synchronized RequestQueue getQueue() {
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(JunApp.getInstance());
        }
        return mQueue;
    }
}
