// Stands in for com.fm.openinstall.OpenInstall (OpenInstall SDK, not on Maven Central): reads wake-up
// data from the link that opened the app. An intent with a VIEW link carries it: the "channelCode"
// query parameter is the channel, the other parameters the data (a JSON object). Any other intent
// carries none, and the listener is not called.
package com.fm.openinstall;

import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONObject;

public class OpenInstall {
    private static final String KEY_CHANNEL = "channelCode";

    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) {
            return false;
        }
        Uri uri = intent.getData();
        String channel = "";
        JSONObject data = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                if (KEY_CHANNEL.equals(name)) {
                    channel = uri.getQueryParameter(name);
                } else {
                    data.put(name, uri.getQueryParameter(name));
                }
            }
        } catch (Exception e) {
            // 不是层级 URI（如 mailto:），没有参数可读
            return false;
        }
        if (adapter != null) {
            adapter.onWakeUp(new AppData(channel, data.toString()));
        }
        return true;
    }
}
