package com.driver.yiouchuxing.receiver;

/**
 * MobPush 通知的自定义样式。收到通知时创建，目前不改变通知的显示，由 SDK 按默认样式展示。
 */
public class CustomMobNotification {

    public CustomMobNotification() {
    }
}
