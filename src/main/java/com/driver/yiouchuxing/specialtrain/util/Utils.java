/*
 * Helpers for timestamps and for sending form POST requests through Volley, with a dispatcher that
 * decodes each reply. createRequestByGson builds the request, drops token-error replies, and
 * passes the rest to ParseDataByGson, which picks a parser by instantiating the wanted class and
 * testing its type. Failed replies go to onFail and exceptions to onError.
 */
package com.driver.yiouchuxing.specialtrain.util;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPassengerEntity;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPassengerEntityList;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.utils.LogUtil;
import com.google.gson.Gson;
import com.tallazo.ARequestCallback;
import com.tallazo.bean.BaseBean;
import com.tallazo.bean.BaseListBean;
import com.tallazo.bean.JunBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class Utils {

    /**
     * 秒级时间戳转为 yyyy-MM-dd
     *
     * @param ms
     * @return
     */
    public static String LongTimeChange(String ms) {
        // Throws NumberFormatException for text that is not a whole number.
        long msl = Long.parseLong(ms);
        // Seconds to milliseconds: "86400" gives 86400000, which formats as 1970-01-02 in UTC.
        msl = msl * 1000;
        LogUtil.e(msl + "====================");
        // Formats in the device's default time zone, so the date can shift by a day near midnight
        // UTC.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String str = format.format(new Date(msl));
        return str;

    }

    /**
     * 毫秒时间戳转为 yyyy-MM-dd HH:mm:ss
     *
     * @param ms
     * @return
     */
    public static String LongTimeChange(long ms) {
        // Takes milliseconds, unlike the String overload, which takes seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(ms);
        return formatter.format(date);

    }


    /**
     * 发送字符串文本请求 (gson)请求
     *
     * @param url
     * @param loadedListener
     * @param clazz
     * @param params
     * @param flag
     * @return
     */
    public static StringRequest createRequestByGson(String url,
                                                    final ARequestCallback loadedListener, final Class<?> clazz, final Map<String, String> params, final int flag) {

        StringRequest sr = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A token-error reply is dropped here and the listener gets no callback.
                        if (DriverUtils.isErrToken(response)) {
                            return;
                        }

                        ParseDataByGson(loadedListener, response, clazz, flag);


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors reach onError only when a listener was given.
                if (loadedListener != null) {
                    loadedListener.onError(flag, error.getMessage());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> map = new HashMap<>();

                // params must not be null, or getParams throws when Volley asks for the body.
                Set<String> keys = params.keySet();
                if (keys != null) {
                    for (String key : keys) {
                        String c = params.get(key);
                        // Entries with null values are left out of the form body.
                        if (c != null)
                            map.put(key, c);
                    }
                }
                return map;
            }
        };
        return sr;
    }


    /**
     * Dispatch works by instantiating clazz and testing its type, so clazz, other than Integer, needs an accessible
     * no-arg constructor. Branch order decides which parser wins.
     */
    public static void ParseDataByGson(ARequestCallback loadedListener,
                                       String response, Class<?> clazz, int flag) {

        try {
            JSONObject jsonObject = new JSONObject(response);

            boolean status = jsonObject.getBoolean("ok");

            // ok=false gives the server's "message" to onFail.
            if (!status) {

                loadedListener.onFail(flag, jsonObject.getString("message"));

            } else {

                // Integer has no no-arg constructor, so a placeholder instance stands in for the
                // type test.
                Object oj = clazz == Integer.class ? Integer.valueOf(0) : clazz.newInstance();
                if (oj instanceof BaseBean || oj instanceof BaseListBean) {
                    Gson mGson = new Gson();
                    loadedListener.onSuccess(
                            flag,
                            mGson.fromJson(response, clazz));
                } else if (oj instanceof String) {

                    // A String class yields the raw "res" text.
                    loadedListener
                            .onSuccess(flag, jsonObject.getString("res"));
                } else if (oj instanceof Integer) {
                    loadedListener
                            .onSuccess(flag, jsonObject.getInt("res"));
                } else if (oj instanceof JunBean) {
                    // JunBean callers get the whole response text unparsed.
                    loadedListener
                            .onSuccess(flag, response);
                } else if (oj instanceof DriverBean) {
                    //解析司机信息
                    SpecialTrainParseData specialTrainParseData = new SpecialTrainParseData();
                    // Goes through ParseData, which replaces every "null" before mapping the
                    // driver fields.
                    loadedListener
                            .onSuccess(flag, specialTrainParseData.ParseData(response, clazz));
                } else if (oj instanceof SpecialTrainPassengerEntity) {
                    //这个考虑到，返回的数据为NULL 情况。
                    SpecialTrainParseData specialTrainParseData = new SpecialTrainParseData();
                    // ParseData2 keeps nulls and returns an empty entity when "res" is null.
                    loadedListener
                            .onSuccess(flag, specialTrainParseData.ParseData2(response, clazz));
                } else if (oj instanceof SpecialTrainPassengerEntityList) {
                    // The list is mapped from the whole response, not from "res".
                    Gson mGson = new Gson();
                    loadedListener
                            .onSuccess(flag, mGson.fromJson(response, clazz));
                } else {
                    Gson mGson = new Gson();
                    // Any other class is mapped by Gson from the "res" text only.
                    loadedListener
                            .onSuccess(
                                    flag,
                                    mGson.fromJson(
                                            jsonObject.getString("res"),
                                            clazz));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Adding "" makes a null message read "null" and avoids a second exception; a "Value
            // 0" message ends with no callback at all.
            if ((e.getMessage() + "").contains("Value 0")) {
                return;
            }

            loadedListener.onError(flag, e.getMessage());
        }
    }

}
