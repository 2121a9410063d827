package com.driver.yiouchuxing.receiver;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.driver.yiouchuxing.DriverApp;

/**
 * 新订单提示音：播放系统的通知铃声。
 */
public class SoundHelper {

    private static SoundHelper instance;
    private Ringtone ringtone;

    private SoundHelper() {
    }

    public static synchronized SoundHelper get() {
        if (instance == null) {
            instance = new SoundHelper();
        }
        return instance;
    }

    /**
     * 播放新订单提示音；上一次还在响时先停下重新播放
     */
    public void palyOrder() {
        if (ringtone == null) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            ringtone = RingtoneManager.getRingtone(DriverApp.getInstance(), uri);
        }
        if (ringtone != null) {
            if (ringtone.isPlaying()) {
                ringtone.stop();
            }
            ringtone.play();
        }
    }
}
