// Stands in for com.umeng.socialize.ShareAction (Umeng share SDK, not on Maven Central). share() hands
// the link to the platform's client with a plain ACTION_SEND; when the client is not installed it
// answers onError through the listener, as the SDK does.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * ACTION_SEND 只带文字和链接，图片不随之发出
     */
    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            if (callback != null) {
                callback.onError(platform, new Throwable("没有安装应用 " + platform.getPackageName()));
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(platform.getPackageName());
        intent.setType("text/plain");
        if (web != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            intent.putExtra(Intent.EXTRA_TEXT, (web.getDescription() == null ? "" : web.getDescription() + " ") + web.toUrl());
        }
        try {
            activity.startActivity(intent);
            if (callback != null) {
                callback.onResult(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }
}
