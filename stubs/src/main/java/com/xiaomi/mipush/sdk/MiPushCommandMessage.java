// Stands in for com.xiaomi.mipush.sdk.MiPushCommandMessage (Xiaomi MiPush SDK): the result of a
// register/alias/topic command, read from the extras of the broadcast.
package com.xiaomi.mipush.sdk;

import android.content.Intent;

import java.io.Serializable;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;

    static MiPushCommandMessage fromIntent(Intent intent) {
        MiPushCommandMessage message = new MiPushCommandMessage();
        message.command = intent.getStringExtra(PushMessageReceiver.EXTRA_COMMAND);
        message.commandArguments = intent.getStringArrayListExtra(PushMessageReceiver.EXTRA_COMMAND_ARGUMENTS);
        message.resultCode = intent.getLongExtra(PushMessageReceiver.EXTRA_RESULT_CODE, -1L);
        message.reason = intent.getStringExtra(PushMessageReceiver.EXTRA_REASON);
        return message;
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command='" + command + "', commandArguments=" + commandArguments
                + ", resultCode=" + resultCode + ", reason='" + reason + "'}";
    }
}
