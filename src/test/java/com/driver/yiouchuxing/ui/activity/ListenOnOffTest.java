package com.driver.yiouchuxing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.service.FloatingButtonService;
import com.driver.yiouchuxing.utils.TextToSpeechUtil;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.State;

/** 出车 / 收车：各司机类型的听单开关、定位和权限的拦截、悬浮按钮、空报班队列自动收车 */
@RunWith(RobolectricTestRunner.class)
public class ListenOnOffTest {

    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    public static State state() {
        return AppHost.server.state();
    }

    /** The driver logged in, on the home page, with a fresh voice engine that has come up. */
    public static ActivityController<MainActivity> home(int driver) {
        AppHost.login(driver);
        TextToSpeechUtil.getInstance().onDestroy();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        AppHost.idle();
        return c;
    }

    /** The permissions granted and both location providers on, as the start button needs. */
    public static MainActivity ready(ActivityController<MainActivity> c) {
        shadowOf(c.get().getApplication()).grantPermissions(PERMISSIONS);
        LocationManager lm = (LocationManager) c.get().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return c.get();
    }

    public static String spoken() {
        return String.valueOf(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList());
    }

    public static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppHost.idle();
    }

    /** Runs the main looper until the condition holds (at most ~5 s). */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Test
    public void intercityDriverGoesOnlineWithQueueAndStops() {
        MainActivity a = ready(home(101));
        assertTrue(shown(a, R.id.btn_start));
        click(a, R.id.btn_start);
        assertTrue(state().listening(101));
        assertFalse(shown(a, R.id.btn_start));
        assertTrue(shown(a, R.id.btn_stop));
        assertTrue(shown(a, R.id.rl_listening));
        assertTrue(spoken().contains("开始听单"));
        // 听单中显示报班队列里排在最前的班次
        assertTrue(shown(a, R.id.classes_queue_view));
        assertEquals("排班序号：06:00-08:00", text(a, R.id.txt_classes_time));
        assertEquals("1", text(a, R.id.txt_classes_num));
        // 点排班卡片看报班队列（82）
        click(a, R.id.classes_queue_view);
        List<String> queue = AppHost.texts(AppHost.follow());
        assertTrue(queue.contains("06:00-08:00"));
        assertTrue(queue.contains("排序：1"));

        click(a, R.id.btn_stop);
        assertFalse(state().listening(101));
        assertTrue(shown(a, R.id.btn_start));
        assertFalse(shown(a, R.id.btn_stop));
        assertFalse(shown(a, R.id.classes_queue_view));
        assertTrue(spoken().contains("结束听单"));
    }

    @Test
    public void emptyShiftQueueStopsListening() {
        state().driver(102).remove("_listen");
        MainActivity a = ready(home(102));
        click(a, R.id.btn_start);
        assertTrue(state().driver(102).has("listenId"));
        assertFalse(state().listening(102));
        assertTrue(shown(a, R.id.btn_start));
        assertFalse(shown(a, R.id.classes_queue_view));
        assertTrue(spoken().contains("结束听单"));
    }

    @Test
    public void cityCarDriverGoesOnlineAndStops() {
        MainActivity a = ready(home(202));
        a.findViewById(R.id.btn_start).performClick();
        until(() -> shown(a, R.id.btn_stop));
        assertTrue(state().listening(202));
        assertTrue(spoken().contains("开始听单"));
        a.findViewById(R.id.btn_stop).performClick();
        until(() -> shown(a, R.id.btn_start));
        assertFalse(state().listening(202));
    }

    @Test
    public void transferDriverChoosesDropOffThenQueues() {
        MainActivity a = ready(home(502));
        click(a, R.id.btn_start);
        // 先选接机或送机，选好才出车
        assertFalse(state().listening(502));
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.rb_send_machine).performClick();
        d.findViewById(R.id.transfer_type_dialog_btn).performClick();
        AppHost.idle();
        JsonObject me = state().driver(502);
        assertTrue(state().listening(502));
        assertEquals("2", me.get("transfer_type").getAsString());
        assertTrue(shown(a, R.id.queueView));
        assertEquals("送机排序：", text(a, R.id.txtTransferType));
        assertEquals("第" + me.get("queueNum").getAsInt() + "位", text(a, R.id.tv_queue_num));

        click(a, R.id.btn_stop);
        assertFalse(state().listening(502));
        assertFalse(shown(a, R.id.queueView));
        assertTrue(shown(a, R.id.btn_start));
    }

    @Test
    public void backTwiceStopsListeningAndExits() {
        MainActivity a = ready(home(501));
        click(a, R.id.btn_start);
        ShadowDialog.getLatestDialog().findViewById(R.id.transfer_type_dialog_btn).performClick();
        AppHost.idle();
        assertTrue(state().listening(501));
        assertEquals("接机排序：", text(a, R.id.txtTransferType));
        a.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        AppHost.idle();
        assertTrue(a.isFinishing());
        assertFalse(state().listening(501));
    }

    @Test
    public void travelDriverPollsTripBackendAndCancels() {
        MainActivity a = ready(home(302));
        click(a, R.id.btn_start);
        assertTrue(shown(a, R.id.btn_stop));
        assertTrue(spoken().contains("开始听单"));
        AppHost.idle();
        AppHost.idle();
        // 5 秒一次 /listenOrder：后台记下司机在听单
        assertTrue(state().listening(302));

        click(a, R.id.btn_stop);
        assertFalse(state().listening(302));
        assertTrue(shown(a, R.id.btn_start));
        assertFalse(shown(a, R.id.btn_stop));
    }

    @Test
    public void locationOffShowsDialogThatOpensLocationSettings() {
        MainActivity a = home(101).get();
        shadowOf(a.getApplication()).grantPermissions(PERMISSIONS);
        LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        click(a, R.id.btn_start);
        assertFalse(state().listening(101));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("还没有开启定位权限,去开启", ((TextView) d.findViewById(R.id.library_dialog_message)).getText().toString());
        d.findViewById(R.id.library_dialog_right).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.intent.getAction());
        assertEquals(273, started.requestCode);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("定位服务已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionsKeepDriverOffline() {
        MainActivity a = home(101).get();
        click(a, R.id.btn_start);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals("定位,录音或存储权限未开启，不能开启听单", ShadowToast.getTextOfLatestToast());
        assertFalse(state().listening(101));
        assertTrue(shown(a, R.id.btn_start));
    }

    @Test
    public void floatingButtonTapGoesOnline() {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<MainActivity> c = home(501);
        MainActivity a = ready(c);
        ShareProferenceUtil.setBooleanData(a, "overlay", true);
        // 退到后台：悬浮按钮显示“休息中”
        c.pause().stop();
        Intent first = shadowOf(a.getApplication()).getNextStartedService();
        while (first != null && !FloatingButtonService.class.getName().equals(first.getComponent().getClassName())) {
            first = shadowOf(a.getApplication()).getNextStartedService();
        }
        assertNotNull(first);
        ServiceController<FloatingButtonService> s = Robolectric.buildService(FloatingButtonService.class, first).create().startCommand(0, 1);
        AppHost.idle();
        View ball = null;
        TextView label = null;
        ShadowWindowManagerImpl wm = Shadow.extract(s.get().getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (v.findViewById(R.id.iv_float_btn) != null) {
                ball = v;
                label = v.findViewById(R.id.iv_float_btn);
            }
        }
        assertNotNull(ball);
        assertEquals("休息中", label.getText().toString());
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100000, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 100000, 0));
        AppHost.idle();
        assertTrue(state().listening(501));
        assertTrue(shown(a, R.id.btn_stop));
        // 出车后按钮改为“听单中”
        Intent next = shadowOf(a.getApplication()).getNextStartedService();
        s.withIntent(next).startCommand(0, 2);
        assertEquals(1, next.getIntExtra("status", -1));
        assertEquals("听单中", label.getText().toString());
        a.findViewById(R.id.btn_stop).performClick();
        AppHost.idle();
        assertFalse(state().listening(501));
        s.destroy();
    }
}
