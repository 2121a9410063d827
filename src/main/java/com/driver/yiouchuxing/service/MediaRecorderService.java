package com.driver.yiouchuxing.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.IBinder;
import android.text.TextUtils;

import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.TLog;
import com.github.obsessive.library.utils.Utils;

import java.io.File;
import java.io.IOException;

/**
 * Records microphone audio for an order into voice/<orderId>/ under the app directory. The static
 * mediaOrderId and isStarted let other classes see its state.
 */
public class MediaRecorderService extends Service {
    private MediaRecorder mRecorder;
    public static String mediaOrderId = "";
    public static boolean isStarted = false;
    /**
     * True only from onCreate until the end of the first onStartCommand. Only that first command
     * prepares and starts the recorder.
     */
    private boolean isOnCreate = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TLog.d("Media", "onCreate");
        isStarted = true;
        isOnCreate = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TLog.d("Media", "onStartCommand");
        startRecord(this, intent.getStringExtra("orderId"));
        isOnCreate = false;
        return START_REDELIVER_INTENT;
    }

    private void startRecord(Context context, String orderId) {
        if (mRecorder == null) {
            mediaOrderId = orderId;
            String path = Utils.getAppDir(context) + "/voice/" + orderId + "/";
            // The first recording of an order is named <orderId>_1.mp3.
            String fileName = path + orderId + "_" + "1" + ".mp3";
            if (!DriverUtils.fileIsExists(path)) {
                new File(path).mkdirs();
            }
            if (DriverUtils.fileIsExists(fileName)) {
                File parentFile = new File(path).getParentFile();
                fileName = path + orderId + "_" + parentFile.listFiles().length + ".mp3";
            }
            TLog.d("Media", "path = " + path);
            mRecorder = new MediaRecorder();
            //设置声音来源为麦克风
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置存储格式
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            //文件路径
            mRecorder.setOutputFile(fileName);
            //设置音频编码
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        if (isOnCreate) {
            try {
                //准备录制
                mRecorder.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }

            //开始录制
            mRecorder.start();

            //声明错误监听
            mRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    TLog.e("Media", "zzy:  录制出错");
                }
            });
            // Adds orderId to a ";"-separated list in preferences, so "a" becomes "a;b".
            String voiceStr = (String) ShareProferenceUtil.getData(context, "voice", "voice", "");
            String replace = !TextUtils.isEmpty(voiceStr) ? voiceStr + ";" : "";
            ShareProferenceUtil.saveData(context, "voice", "voice", replace + orderId);
        }
    }

    private void stopRecord() {
        if (mRecorder != null) {
            mRecorder.stop();
            // Setting the field to null lets a later start build a new recorder.
            mRecorder.release();
            mRecorder = null;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        TLog.e("Media", "onDestroy()");
        isStarted = false;
        stopRecord();
    }

}
