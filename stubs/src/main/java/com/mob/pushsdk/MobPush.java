// Stands in for com.mob.pushsdk.MobPush (MobTech MobPush SDK, not on Maven Central): no MobPush channel
// exists here. The alias is kept in process state (currentAlias() reads it back) and answered through
// onAliasCallback. What a MobPush service would deliver arrives as a broadcast inside the app
// (ACTION_CUSTOM_MESSAGE, ACTION_NOTIFY_MESSAGE, ACTION_NOTIFY_OPENED with the EXTRA_* extras); the
// first addPushReceiver registers the receiver for them, and each is handed to every added MobPushReceiver.
package com.mob.pushsdk;

import android.app.ActivityThread;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {
    public static final String ACTION_CUSTOM_MESSAGE = "com.mob.pushsdk.action.CUSTOM_MESSAGE";
    public static final String ACTION_NOTIFY_MESSAGE = "com.mob.pushsdk.action.NOTIFY_MESSAGE";
    public static final String ACTION_NOTIFY_OPENED = "com.mob.pushsdk.action.NOTIFY_OPENED";
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    /** Bundle of strings */
    public static final String EXTRA_EXTRAS = "extras";

    // onAliasCallback 的操作码
    private static final int OPERATION_SET = 1;
    private static final int OPERATION_DELETE = 2;

    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();
    private static volatile String alias;
    private static Application channelApp;

    public static void addPushReceiver(MobPushReceiver receiver) {
        openChannel();
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void setAlias(String newAlias) {
        alias = newAlias;
        aliasCallback(newAlias, OPERATION_SET);
    }

    public static void deleteAlias() {
        String old = alias;
        alias = null;
        aliasCallback(old == null ? "" : old, OPERATION_DELETE);
    }

    /**
     * 当前绑定的别名，没有时为 null
     */
    public static String currentAlias() {
        return alias;
    }

    private static void aliasCallback(final String value, final int operation) {
        final Application app = ActivityThread.currentApplication();
        if (app == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (MobPushReceiver receiver : receivers) {
                    receiver.onAliasCallback(app, value, operation, 0);
                }
            }
        });
    }

    private static synchronized void openChannel() {
        // 每个应用实例注册一次；应用重建（如每个测试）时，旧实例添加的接收者随之作废
        Application app = ActivityThread.currentApplication();
        if (app == null || app == channelApp) {
            return;
        }
        channelApp = app;
        receivers.clear();
        BroadcastReceiver channel = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String id = intent.getStringExtra(EXTRA_MESSAGE_ID);
                String content = intent.getStringExtra(EXTRA_CONTENT);
                HashMap<String, String> extras = new HashMap<>();
                Bundle bundle = intent.getBundleExtra(EXTRA_EXTRAS);
                if (bundle != null) {
                    for (String key : bundle.keySet()) {
                        extras.put(key, bundle.getString(key));
                    }
                }
                for (MobPushReceiver receiver : receivers) {
                    if (ACTION_CUSTOM_MESSAGE.equals(intent.getAction())) {
                        receiver.onCustomMessageReceive(context, new MobPushCustomMessage(id, content, extras));
                    } else {
                        MobPushNotifyMessage message = new MobPushNotifyMessage(id, intent.getStringExtra(EXTRA_TITLE), content, extras);
                        if (ACTION_NOTIFY_OPENED.equals(intent.getAction())) {
                            receiver.onNotifyMessageOpenedReceive(context, message);
                        } else {
                            receiver.onNotifyMessageReceive(context, message);
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CUSTOM_MESSAGE);
        filter.addAction(ACTION_NOTIFY_MESSAGE);
        filter.addAction(ACTION_NOTIFY_OPENED);
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(channel, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(channel, filter);
        }
    }
}
