package com.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用内打开着的页面。基类页面在创建时入栈，关闭或销毁时出栈。
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();

    public final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getAppManager() {
        return instance;
    }
}
