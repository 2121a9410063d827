// Stands in for com.baidu.android.pushservice.PushManager (Baidu Cloud Push SDK, not on Maven Central):
// no Baidu push channel exists here. Tags are kept in process state (currentTags() reads them back) and
// each tag operation is answered, as the SDK does, by a broadcast to the app's PushMessageReceiver.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PushManager {
    private static final Set<String> tags = new LinkedHashSet<>();

    public static void setTags(Context context, List<String> newTags) {
        ArrayList<String> success = new ArrayList<>();
        synchronized (tags) {
            for (String tag : newTags) {
                tags.add(tag);
                success.add(tag);
            }
        }
        sendResult(context, PushMessageReceiver.METHOD_SET_TAGS, success, new ArrayList<String>());
    }

    /**
     * 未设置过的标签删不掉，记入失败列表
     */
    public static void delTags(Context context, List<String> oldTags) {
        ArrayList<String> success = new ArrayList<>();
        ArrayList<String> fail = new ArrayList<>();
        synchronized (tags) {
            for (String tag : oldTags) {
                if (tags.remove(tag)) {
                    success.add(tag);
                } else {
                    fail.add(tag);
                }
            }
        }
        sendResult(context, PushMessageReceiver.METHOD_DEL_TAGS, success, fail);
    }

    /**
     * 当前设置的全部标签
     */
    public static List<String> currentTags() {
        synchronized (tags) {
            return new ArrayList<>(tags);
        }
    }

    private static void sendResult(Context context, String method, ArrayList<String> success, ArrayList<String> fail) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_METHOD, method);
        intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, fail.isEmpty() ? 0 : 1);
        intent.putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, String.valueOf(System.currentTimeMillis()));
        intent.putStringArrayListExtra(PushMessageReceiver.EXTRA_SUCCESS_TAGS, success);
        intent.putStringArrayListExtra(PushMessageReceiver.EXTRA_FAIL_TAGS, fail);
        context.sendBroadcast(intent);
    }
}
