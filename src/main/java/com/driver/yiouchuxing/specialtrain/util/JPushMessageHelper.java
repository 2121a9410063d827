/*
 * Turns a push-message Bundle into readable text, one "key:..., value:..." line per entry. Each
 * value is read with the getter that matches its known key type, and the JSON extra is expanded
 * into one line per field. The two message handlers take a context and bundle but have empty
 * bodies.
 */
package com.driver.yiouchuxing.specialtrain.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushMessageHelper {
    public static void handlerNotificationMsg(Context context, Bundle bundle) {
    }

    public static void processCustomMessage(Context context, Bundle bundle) {
    }

    /**
     * 打印所有的 intent extra 数据
     * @param bundle
     * @return
     */
    public static String printBundle(Bundle bundle,String TAG) {
        StringBuilder sb = new StringBuilder();
        // Notification id is read as an int and connection change as a boolean; any other unknown
        // key falls back to getString.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra adds no line at all.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }

                try {
                    // Each field gets its own line under the extra key, for example {"a":"1"}
                    // gives "key:cn.jpush.android.EXTRA, value: [a - 1]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed extra is only printed; the loop goes on with the next key.
                    e.printStackTrace();
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
