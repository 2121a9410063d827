// Stands in for com.tencent.youtu.ytframework.framework.YtSDKKitFramework (YouTu detection framework,
// native, not on Maven Central). Its card detector is native code that is not here, so auto detection
// never finds a card: as the SDK does when none is found, it reports onAutoDetectTimeout after the
// auto-detect time (20 s), on the main looper.
package com.tencent.youtu.ytframework.framework;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;

import java.util.HashMap;

public class YtSDKKitFramework {
    private static final long AUTO_DETECT_TIMEOUT_MS = 20000L;
    private static final YtSDKKitFramework instance = new YtSDKKitFramework();

    public enum YtSDKKitFrameworkWorkMode {
        YT_FW_OCR_TYPE;

        public String getValue() {
            return name();
        }
    }

    public static class YtSDKPlatformContex {
        public Camera currentCamera;
        public int currentCameraId;
        public int currentRotateState;
        public View reflectLayout;
        public Context currentAppContex;
    }

    public interface IYtSDKKitFrameworkEventListener {
        void onFrameworkEvent(HashMap<String, Object> paraMap);

        void onAutoDetectTimeout();

        void onSendBestFrameEvent(String imgCapture);
    }

    public static YtSDKKitFramework getInstance() {
        return instance;
    }

    public void init(YtSDKPlatformContex contex, JSONObject config, YtSDKKitFrameworkWorkMode mode,
                    String[] pipelineStateNames, final IYtSDKKitFrameworkEventListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAutoDetectTimeout();
            }
        }, AUTO_DETECT_TIMEOUT_MS);
    }
}
