package com.driver.yiouchuxing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.gaodemap.LocationTask;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;

/**
 * 位置上传：首页定位、UploadAddressService1、旅游出行的轨迹上传
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @Before
    public void newProcess() throws Exception {
        freshLocationTask();
    }

    /** 定位单例跟着进程走；每个测试是一个新进程 */
    public static void freshLocationTask() throws Exception {
        Field f = LocationTask.class.getDeclaredField("mLocationTask");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** 应用最后一次要启动的该服务（没有为 null），其余的丢掉；Robolectric 先给最新的 */
    static Intent started(Class<? extends Service> cls) {
        Intent found = null;
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); i != null;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (found == null && i.getComponent().getClassName().equals(cls.getName())) {
                found = i;
            }
        }
        return found;
    }

    /** 应用是否停过该服务（看过的都丢掉） */
    static boolean stopped(Class<? extends Service> cls) {
        boolean found = false;
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService(); i != null;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) {
            found |= i.getComponent().getClassName().equals(cls.getName());
        }
        return found;
    }

    static <T extends Service> ServiceController<T> run(Class<T> cls, Intent intent) {
        ServiceController<T> c = Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        AppHost.idle();
        return c;
    }

    private static double lat(int driver) {
        JsonObject d = AppHost.server.state().driver(driver);
        return d.has("lat") ? d.get("lat").getAsDouble() : 0;
    }

    @Test
    public void homeUploadsEachPosition() {
        AppHost.login(101);
        AppHost.locate(30.6570, 104.0660);
        MainActivity main = AppHost.launch(MainActivity.class, new Intent());
        assertEquals(30.6570, lat(101), 1e-6);
        AppHost.locate(30.6580, 104.0668);
        AppHost.idle();
        assertEquals(30.6580, lat(101), 1e-6);
        // 审核通过的司机开着上传服务，退出登录时停掉
        assertNotNull(started(UploadAddressService1.class));
        shadowOf(main).callOnActivityResult(13, 112, null);
        AppHost.idle();
        assertTrue(stopped(UploadAddressService1.class));
    }

    @Test
    public void uploadServiceSendsPositions() {
        AppHost.login(102);
        AppHost.locate(30.6290, 104.1410);
        run(UploadAddressService1.class, new Intent());
        assertEquals(30.6290, lat(102), 1e-6);
    }

    @Test
    public void travelDriverUploadsTrack() {
        AppHost.login(301);
        AppHost.locate(30.6540, 104.0800);
        AppHost.launch(MainActivity.class, new Intent());
        assertEquals(30.6540, lat(301), 1e-6);
    }
}
