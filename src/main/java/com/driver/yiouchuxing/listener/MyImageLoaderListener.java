package com.driver.yiouchuxing.listener;

import android.view.View;

import com.github.obsessive.library.utils.TLog;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载回调：记录加载失败的地址，子类在 onLoadingComplete 中处理加载好的图片。
 */
public class MyImageLoaderListener extends SimpleImageLoadingListener {

    private static final String TAG = "ImageLoader";

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        TLog.e(TAG, "加载图片失败 " + imageUri + " " + (failReason == null ? "" : failReason.getType()));
    }
}
