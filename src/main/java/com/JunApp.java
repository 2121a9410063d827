package com;

import android.app.Application;

/**
 * Application 基类，getInstance() 为全局 Context（com.tallazo、com.http_volley 和基础库经它取得 Context）
 */
public class JunApp extends Application {

    private static JunApp instance;

    public static JunApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
