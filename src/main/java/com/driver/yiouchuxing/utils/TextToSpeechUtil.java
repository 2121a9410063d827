package com.driver.yiouchuxing.utils;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.github.obsessive.library.utils.TLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 语音播报，使用系统的 TextToSpeech 引擎（中文）。
 * 引擎在第一次 init 或 speek 时创建，挂在 ApplicationContext 上；引擎还没准备好时要播的文字先排队，
 * 准备好后依次播报。
 */
public class TextToSpeechUtil implements TextToSpeech.OnInitListener {

    private static final String TAG = "TextToSpeechUtil";
    private static TextToSpeechUtil instance;

    private TextToSpeech textToSpeech;
    private boolean ready;
    private final List<String> pending = new ArrayList<>();
    private int utteranceId;

    private TextToSpeechUtil() {
    }

    public static synchronized TextToSpeechUtil getInstance() {
        if (instance == null) {
            instance = new TextToSpeechUtil();
        }
        return instance;
    }

    /**
     * 创建播报引擎，已创建时不重复创建
     */
    public void init(Context context) {
        if (textToSpeech == null) {
            ready = false;
            textToSpeech = new TextToSpeech(context.getApplicationContext(), this);
        }
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS || textToSpeech == null) {
            TLog.e(TAG, "语音引擎初始化失败 status = " + status);
            pending.clear();
            if (textToSpeech != null) {
                textToSpeech.shutdown();
                textToSpeech = null;
            }
            return;
        }
        int result = textToSpeech.setLanguage(Locale.CHINA);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            TLog.e(TAG, "语音引擎不支持中文");
        }
        ready = true;
        for (String text : pending) {
            speak(text);
        }
        pending.clear();
    }

    /**
     * 播报一段文字，排在正在播报的内容之后
     */
    public void speek(Context context, String text) {
        if (text == null || text.length() == 0) {
            return;
        }
        init(context);
        if (ready) {
            speak(text);
        } else {
            pending.add(text);
        }
    }

    private void speak(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, "tts" + (utteranceId++));
    }

    /**
     * 界面回到前台：引擎被销毁过则重新创建
     */
    public void onResume(Activity activity) {
        init(activity);
    }

    /**
     * 界面离开前台：停止正在播报的内容
     */
    public void onPause(Activity activity) {
        stop();
    }

    /**
     * 停止当前播报并清空排队的文字
     */
    public void stop() {
        pending.clear();
        if (textToSpeech != null && ready) {
            textToSpeech.stop();
        }
    }

    /**
     * 释放引擎，之后再播报会重新创建
     */
    public void onDestroy() {
        pending.clear();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        ready = false;
    }
}
