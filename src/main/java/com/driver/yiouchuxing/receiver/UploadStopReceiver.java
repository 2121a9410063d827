/*
 * Stops UploadVoiceService whenever a broadcast reaches this receiver, without looking at the
 * intent's action or extras.
 */
package com.driver.yiouchuxing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.driver.yiouchuxing.service.UploadVoiceService;

/**
 * 停止语音上传服务的广播接收器
 * */


public class UploadStopReceiver extends BroadcastReceiver {
    public UploadStopReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent){
        context.stopService(new Intent(context, UploadVoiceService.class));
    }
}
