package com.driver.yiouchuxing.service;

import static com.driver.yiouchuxing.service.LocationUploadTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.github.obsessive.library.utils.ShareProferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * 悬浮按钮：设置里打开，应用退到后台时显示司机状态，点下半部开始、结束听单
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingButtonServiceTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    private static TextView label(Context c) {
        ShadowWindowManagerImpl wm = Shadow.extract(c.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (v.findViewById(R.id.iv_float_btn) != null) {
                return v.findViewById(R.id.iv_float_btn);
            }
        }
        return null;
    }

    /** 点悬浮按钮的下半部 */
    private static void tapLower(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100000, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 100000, 0));
        AppHost.idle();
    }

    @Test
    public void showsStateAndTogglesListening() {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.login(501);
        ShadowSettings.setCanDrawOverlays(true);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
            AppHost.idle();
            ActivityController<LoginContainerActivity> setting = Robolectric.buildActivity(LoginContainerActivity.class,
                    new Intent().putExtra("key", 13)).setup();
            setting.get().findViewById(R.id.overlay_img).performClick();
            assertTrue(ShareProferenceUtil.getBooleanData(app, "overlay", false));
            setting.pause().stop().destroy();

            // 退到后台：悬浮按钮出来，显示休息中
            main.pause().stop();
            Intent show = started(FloatingButtonService.class);
            assertNotNull(show);
            ServiceController<FloatingButtonService> floating = LocationUploadTest.run(FloatingButtonService.class, show);
            TextView label = label(app);
            assertEquals("休息中", label.getText().toString());

            // 下半部：开始听单
            tapLower((View) label.getParent());
            assertTrue(AppHost.server.state().listening(501));
            floating.withIntent(started(FloatingButtonService.class)).startCommand(0, 2);
            assertEquals("听单中", label.getText().toString());

            // 再点：结束听单
            tapLower((View) label.getParent());
            assertTrue(!AppHost.server.state().listening(501));
        } finally {
            AppHost.server.state().driver(501).addProperty("onOffListen", 1);
        }
    }
}
