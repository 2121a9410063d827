// Stands in for com.xiaomi.mipush.sdk.MiPushMessage (Xiaomi MiPush SDK): a pass-through message or a
// notification, read from the extras of the broadcast (see PushMessageReceiver for the keys).
package com.xiaomi.mipush.sdk;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private String messageId;
    private String content;
    private String topic;
    private String alias;
    private String userAccount;
    private boolean passThrough;
    private HashMap<String, String> extra = new HashMap<>();

    static MiPushMessage fromIntent(Intent intent) {
        MiPushMessage message = new MiPushMessage();
        message.messageId = intent.getStringExtra(PushMessageReceiver.EXTRA_MESSAGE_ID);
        message.content = intent.getStringExtra(PushMessageReceiver.EXTRA_CONTENT);
        message.topic = intent.getStringExtra(PushMessageReceiver.EXTRA_TOPIC);
        message.alias = intent.getStringExtra(PushMessageReceiver.EXTRA_ALIAS);
        message.userAccount = intent.getStringExtra(PushMessageReceiver.EXTRA_USER_ACCOUNT);
        message.passThrough = intent.getIntExtra(PushMessageReceiver.EXTRA_PASS_THROUGH, 0) == 1;
        Bundle extra = intent.getBundleExtra(PushMessageReceiver.EXTRA_EXTRA);
        if (extra != null) {
            for (String key : extra.keySet()) {
                Object value = extra.get(key);
                message.extra.put(key, value == null ? null : String.valueOf(value));
            }
        }
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public boolean isPassThrough() {
        return passThrough;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId='" + messageId + "', content='" + content + "', topic='" + topic
                + "', alias='" + alias + "', userAccount='" + userAccount + "', passThrough=" + passThrough
                + ", extra=" + extra + "}";
    }
}
