package com.driver.yiouchuxing.utils;

import android.content.Context;

import com.driver.yiouchuxing.DriverApp;

/**
 * 订单语音播报。与 TextToSpeechUtil 是同一个播报引擎，这里只保存 Context 并转给它。
 */
public class TTSUtil {

    private static TTSUtil instance;
    private Context context;

    private TTSUtil() {
    }

    public static synchronized TTSUtil getInstance() {
        if (instance == null) {
            instance = new TTSUtil();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        TextToSpeechUtil.getInstance().init(this.context);
    }

    /**
     * 播报文字；还没有 init 时用 Application 创建引擎
     */
    public void speech(String text) {
        if (context == null) {
            context = DriverApp.getInstance();
        }
        TextToSpeechUtil.getInstance().speek(context, text);
    }

    public void destory() {
        TextToSpeechUtil.getInstance().onDestroy();
    }
}
