// Stands in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi MiPush SDK, not on Maven Central): no MiPush
// channel exists here. Aliases are kept in process state (getAllAlias reads them back) and each alias
// command is answered, as the SDK does, by a command-result broadcast to the app's PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";

    private static final Set<String> aliases = new LinkedHashSet<>();

    public static void setAlias(Context context, String alias, String category) {
        synchronized (aliases) {
            aliases.add(alias);
        }
        sendCommandResult(context, COMMAND_SET_ALIAS, alias);
    }

    /**
     * 只解除已设置的别名；未设置过的别名没有可解除的，不回执
     */
    public static void unsetAlias(Context context, String alias, String category) {
        boolean removed;
        synchronized (aliases) {
            removed = aliases.remove(alias);
        }
        if (removed) {
            sendCommandResult(context, COMMAND_UNSET_ALIAS, alias);
        }
    }

    public static List<String> getAllAlias(Context context) {
        synchronized (aliases) {
            return new ArrayList<>(aliases);
        }
    }

    private static void sendCommandResult(Context context, String command, String argument) {
        ArrayList<String> arguments = new ArrayList<>();
        arguments.add(argument);
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND, command);
        intent.putStringArrayListExtra(PushMessageReceiver.EXTRA_COMMAND_ARGUMENTS, arguments);
        intent.putExtra(PushMessageReceiver.EXTRA_RESULT_CODE, 0L);
        context.sendBroadcast(intent);
    }
}
