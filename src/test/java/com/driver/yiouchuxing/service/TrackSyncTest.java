package com.driver.yiouchuxing.service;

import static com.driver.yiouchuxing.service.LocationUploadTest.run;
import static com.driver.yiouchuxing.service.LocationUploadTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.receiver.DidiAlarmReceiver;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.google.gson.JsonObject;
import com.tallazo.ARequest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * 市内专车司机：猎鹰轨迹用首页信息里的 id 启停；滴滴合作订单的位置同步
 */
@RunWith(RobolectricTestRunner.class)
public class TrackSyncTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @Before
    public void newProcess() throws Exception {
        LocationUploadTest.freshLocationTask();
        MainActivity.syncDriverStatus = false;
        AppHost.login(201);
    }

    @Test
    public void trackStartsWithHomeIdsAndStopsOnLogout() {
        MainActivity main = AppHost.launch(MainActivity.class, new Intent());
        Intent track = started(GatherService.class);
        assertEquals(1, track.getIntExtra(GatherService.ACTION, -1));
        assertEquals(201, track.getLongExtra("tid", 0));
        assertEquals(1000, track.getLongExtra("sid", 0));
        ServiceController<GatherService> gather = run(GatherService.class, track);
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("猎鹰sdk运行中", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));

        shadowOf(main).callOnActivityResult(13, 112, null);
        AppHost.idle();
        Intent stop = started(GatherService.class);
        assertEquals(0, stop.getIntExtra(GatherService.ACTION, -1));
        gather.withIntent(stop).startCommand(0, 2);
        AppHost.idle();
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void didiOrderSyncsPositions() throws Exception {
        ARequest.isUploadDIDI = true;
        // 王师傅接了一单滴滴合作订单，去接乘客
        JsonObject o = AppHost.server.state().order(2002).deepCopy();
        for (String k : new String[]{"passenger_order_id", "id", "orderId", "pas_id"}) {
            o.addProperty(k, 2902);
        }
        o.addProperty("driver_id", 201);
        o.addProperty("order_status", "2");
        AppHost.server.state().list("orders").add(o);
        try {
            AppHost.locate(30.6600, 104.0700);
            AppHost.launch(MainActivity.class, new Intent());
            Intent sync = started(UploadAddressDidiService.class);
            assertNotNull(sync);
            ServiceController<UploadAddressDidiService> didi = run(UploadAddressDidiService.class, sync);
            for (int i = 0; i < 3 && !AppHost.server.state().driver(201).has("didi_status"); i++) {
                Thread.sleep(1500);
                AppHost.idle();
            }
            JsonObject d = AppHost.server.state().driver(201);
            assertEquals("101", d.get("didi_status").getAsString());
            assertEquals(30.66, d.get("lat").getAsDouble(), 1e-4);
            didi.destroy();

            // 闹钟广播再把同步服务拉起来
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(RuntimeEnvironment.getApplication(), DidiAlarmReceiver.class));
            AppHost.idle();
            assertNotNull(started(UploadAddressDidiService.class));
        } finally {
            AppHost.server.state().list("orders").remove(o);
        }
    }
}
