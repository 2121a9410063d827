// Stands in for com.xiaomi.mipush.sdk.PushMessageReceiver (Xiaomi MiPush SDK): a BroadcastReceiver that
// turns what the MiPush service broadcasts into its callbacks.
// ACTION_RECEIVE_MESSAGE with EXTRA_COMMAND is a command result (register also reaches
// onReceiveRegisterResult); without it, a message: pass-through when EXTRA_PASS_THROUGH is 1, otherwise a
// clicked notification. ACTION_MESSAGE_ARRIVED is a notification that was shown.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";

    public static final String EXTRA_MESSAGE_ID = "message_id";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_TOPIC = "topic";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_USER_ACCOUNT = "user_account";
    /** int，1 为透传消息 */
    public static final String EXTRA_PASS_THROUGH = "pass_through";
    /** Bundle，消息的自定义键值 */
    public static final String EXTRA_EXTRA = "extra";
    public static final String EXTRA_COMMAND = "command";
    /** ArrayList&lt;String&gt; */
    public static final String EXTRA_COMMAND_ARGUMENTS = "command_arguments";
    /** long，0 为成功 */
    public static final String EXTRA_RESULT_CODE = "result_code";
    public static final String EXTRA_REASON = "reason";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_RECEIVE_MESSAGE.equals(action)) {
            if (intent.hasExtra(EXTRA_COMMAND)) {
                MiPushCommandMessage command = MiPushCommandMessage.fromIntent(intent);
                if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) {
                    onReceiveRegisterResult(context, command);
                }
                onCommandResult(context, command);
            } else {
                MiPushMessage message = MiPushMessage.fromIntent(intent);
                if (message.isPassThrough()) {
                    onReceivePassThroughMessage(context, message);
                } else {
                    onNotificationMessageClicked(context, message);
                }
            }
        } else if (ACTION_MESSAGE_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, MiPushMessage.fromIntent(intent));
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
