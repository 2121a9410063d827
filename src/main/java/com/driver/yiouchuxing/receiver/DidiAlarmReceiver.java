/*
 * On each broadcast, logs and starts UploadAddressDidiService, but only while the static
 * ARequest.isUploadDIDI flag is true; otherwise it just logs.
 */
package com.driver.yiouchuxing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.driver.yiouchuxing.service.UploadAddressDidiService;
import com.github.obsessive.library.utils.TLog;
import com.tallazo.ARequest;

public class DidiAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        TLog.d("didiService", "didiAlarmReceiver.startService----------");
        if (ARequest.isUploadDIDI){
            context.startService(new Intent(context, UploadAddressDidiService.class));
        }
    }
}
