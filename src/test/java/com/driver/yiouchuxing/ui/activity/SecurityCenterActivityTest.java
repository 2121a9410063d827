package com.driver.yiouchuxing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.floatview.FloatingView;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * 安全中心（首页悬浮按钮）与一键报警：录音权限状态、报警时拨打 110 并把位置报给平台、功能说明
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityCenterActivityTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        AppHost.idle();
    }

    @Test
    public void alarmCalls110AndReportsThePosition() {
        AppHost.login(101);
        AppHost.locate(30.657, 104.066);
        AppHost.launch(MainActivity.class, new Intent());
        tap(FloatingView.get().getView());
        Activity centre = AppHost.follow();
        assertTrue(centre instanceof SecurityCenterActivity);
        assertTrue(AppHost.texts(centre).contains("未开启"));

        centre.findViewById(R.id.btn_110).performClick();
        AppHost.idle();
        Activity police = AppHost.follow();
        assertEquals(88, police.getIntent().getIntExtra("key", -1));
        int before = AppHost.server.state().alarms().size();
        police.findViewById(R.id.warning_police).performClick();
        AppHost.idle();
        Intent call = shadowOf(police).getNextStartedActivity();
        assertEquals("tel:110", call.getData().toString());
        List<JsonObject> alarms = AppHost.server.state().alarms();
        assertEquals(before + 1, alarms.size());
        JsonObject alarm = alarms.get(before);
        assertEquals(101, alarm.get("userId").getAsInt());
        assertEquals("104.066000,30.657000", alarm.get("lonlat").getAsString());

        police.findViewById(R.id.right_tv).performClick();
        AppHost.idle();
        assertEquals(AppHost.server.url() + "passengerHelp/baojingdescription.html",
                AppHost.follow().getIntent().getStringExtra("BUNDLE_KEY_URL"));
    }

    @Test
    public void recordingStateFollowsThePermission() {
        AppHost.login(101);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity centre = AppHost.launch(SecurityCenterActivity.class, new Intent());
        assertTrue(AppHost.texts(centre).contains("订单开始后生效"));
    }
}
