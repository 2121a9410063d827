// Stands in for com.tencent.youtu.ytframework.framework.YtFSM (YouTu detection framework, native, not on
// Maven Central): keeps the frame rect that detection is limited to.
package com.tencent.youtu.ytframework.framework;

import android.graphics.Rect;

public class YtFSM {
    private static final YtFSM instance = new YtFSM();
    private Rect detectRect;

    public static YtFSM getInstance() {
        return instance;
    }

    public void setDetectRect(Rect rect) {
        detectRect = rect;
    }

    public Rect getDetectRect() {
        return detectRect;
    }
}
