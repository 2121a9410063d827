// Stands in for com.zhy.http.okhttp.OkHttpUtils (hongyangAndroid okhttputils 2.6.x, JCenter only),
// written on the served OkHttp 3.14.9: the entry points that the app calls.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class OkHttpUtils {

    /**
     * 表单 POST；加了文件时改为 multipart
     */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * GET，参数拼在查询串上
     */
    public static GetBuilder get() {
        return new GetBuilder();
    }
}
