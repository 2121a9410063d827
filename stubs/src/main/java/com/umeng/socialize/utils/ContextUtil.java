// Stands in for com.umeng.socialize.utils.ContextUtil (Umeng share SDK): the application context that
// the SDK was given (UMShareAPI.get), or else the running application.
package com.umeng.socialize.utils;

import android.app.ActivityThread;
import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context != null ? context : ActivityThread.currentApplication();
    }

    public static String getPackageName() {
        Context c = getContext();
        return c == null ? null : c.getPackageName();
    }
}
