package com.driver.yiouchuxing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.receiver.PushReceiverTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.State;

/** 派单确认（30 秒）、市内抢单（15 秒）和听单中 5 秒一次发现新的专车派单 */
@RunWith(RobolectricTestRunner.class)
public class MakeSureActivityTest {

    private static final String[] ORDER_KEYS = {"driver_id", "order_status", "order_type", "_accepted", "_declined", "notice_time"};
    private JsonObject[] saved;

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    /** The orders these tests change go back to what they were. */
    @Before
    public void save() throws Exception {
        PushReceiverTest.reset();
        saved = new JsonObject[]{copy(1006), copy(2001), copy(2002), copy(5001)};
    }

    @After
    public void restore() {
        for (JsonObject c : saved) {
            JsonObject o = state().order(c.get("passenger_order_id").getAsInt());
            for (String k : ORDER_KEYS) {
                o.remove(k);
                if (c.has(k)) o.add(k, c.get(k));
            }
        }
    }

    private static JsonObject copy(int id) {
        return state().order(id).deepCopy();
    }

    static State state() {
        return AppHost.server.state();
    }

    /** What the server did before it pushed "指派订单": the order is now the driver's. */
    private static void dispatched(int orderId, int driver) {
        state().order(orderId).addProperty("driver_id", driver);
        state().order(orderId).addProperty("order_status", "1");
    }

    private static boolean accepted(int orderId) {
        return state().order(orderId).has("_accepted");
    }

    @Test
    public void dispatchedOrderConfirmedOpensTripScreen() {
        dispatched(1006, 101);
        state().order(1006).addProperty("order_type", "1");
        PushReceiverTest.home(101);
        PushReceiverTest.jpush("指派订单={\"passengerDtl\":[{\"passenger_order_id\":1006}]}");
        Activity a = AppHost.follow();
        assertTrue(a instanceof MakeSureActivity);
        List<String> texts = AppHost.texts(a);
        assertTrue(texts.containsAll(List.of("城际", "包车", "0006", "成都东站", "绵阳站", "1人", "确定")));
        String left = ((TextView) a.findViewById(R.id.tv_second)).getText().toString();
        assertTrue(left, left.matches("\\(2\\d秒\\)"));

        a.findViewById(R.id.ll_confirm).performClick();
        AppHost.idle();
        assertTrue(accepted(1006));
        assertTrue(a.isFinishing());
        Activity trip = AppHost.follow();
        assertTrue(trip instanceof DrivingContainerActivity);
        assertEquals("1006", trip.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void dispatchNotConfirmedIn30sIsDeclined() {
        dispatched(1006, 101);
        AppHost.login(101);
        MakeSureActivity a = AppHost.launch(MakeSureActivity.class, new Intent().putExtra("orderId", 1006));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        AppHost.idle();
        assertTrue(a.isFinishing());
        assertFalse(accepted(1006));
        assertEquals("0", state().orderStatus(1006));
        assertEquals(0, state().orderDriver(1006));
        assertEquals("[101]", state().order(1006).get("_declined").toString());
    }

    @Test
    public void confirmingOneDispatchLeavesTheOtherScreensCountdownRunning() {
        dispatched(1006, 101);
        dispatched(2001, 101);
        AppHost.login(101);
        MakeSureActivity first = AppHost.launch(MakeSureActivity.class, new Intent().putExtra("orderId", 1006));
        MakeSureActivity second = AppHost.launch(MakeSureActivity.class, new Intent().putExtra("orderId", 2001));
        first.findViewById(R.id.ll_confirm).performClick();
        AppHost.idle();
        assertTrue(accepted(1006));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        AppHost.idle();
        // 已确认的订单不再收到超时回复，另一张派单照常倒计时到期
        assertFalse(state().order(1006).has("_declined"));
        assertEquals(101, state().orderDriver(1006));
        assertTrue(second.isFinishing());
    }

    @Test
    public void airportDispatchConfirmedJustCloses() {
        dispatched(5001, 501);
        PushReceiverTest.home(501);
        PushReceiverTest.mipush("指派订单={\"passengerDtl\":[{\"passenger_order_id\":5001}]}");
        Activity a = AppHost.follow();
        assertTrue(AppHost.texts(a).containsAll(List.of("接机", "拼车", "成都双流国际机场T2", "天府广场")));
        a.findViewById(R.id.ll_confirm).performClick();
        AppHost.idle();
        assertTrue(accepted(5001));
        assertTrue(a.isFinishing());
        assertEquals(null, AppHost.follow());
    }

    @Test
    public void pushedCityOrderGrabbed() {
        PushReceiverTest.home(201);
        PushReceiverTest.jpush("市内抢单={\"passenger_order_id\":2002,\"up_addr\":\"成都双流国际机场\",\"down_addr\":\"天府广场\","
                + "\"ck_tel\":\"13922220002\",\"passenger_order_time\":\"2030-05-06 08:30:00\",\"remarks\":\"两件行李\"}");
        Activity a = AppHost.follow();
        assertTrue(a instanceof MakeSureActivity);
        assertTrue(AppHost.texts(a).containsAll(List.of("市内", "预约", "0002", "成都双流国际机场", "天府广场", "两件行李")));
        String time = ((TextView) a.findViewById(R.id.tv_p4)).getText().toString();
        assertTrue(time, time.matches("05-06 \\S+ 08:30"));
        String button = ((TextView) a.findViewById(R.id.btn_catch)).getText().toString();
        assertTrue(button, button.matches("抢单\\(1[0-4]秒\\)"));

        a.findViewById(R.id.btn_catch).performClick();
        AppHost.idle();
        assertEquals("抢单成功，请按时接驾乘客！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(201, state().orderDriver(2002));
        assertEquals("2", state().orderStatus(2002));
    }

    @Test
    public void cityOrderTakenByAnotherDriverShowsServerMessage() {
        state().order(2002).addProperty("driver_id", 202);
        state().order(2002).addProperty("order_status", "2");
        AppHost.login(201);
        MakeSureActivity a = AppHost.launch(MakeSureActivity.class, new Intent().putExtra("orderId", 2002).putExtra("orderModel", 2));
        a.findViewById(R.id.btn_catch).performClick();
        AppHost.idle();
        assertEquals("订单已被其他司机抢走", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(202, state().orderDriver(2002));
    }

    @Test
    public void listeningCityDriverGetsDispatchedOrderByPoll() {
        // 一位没有进行中订单、正在听单的专车司机
        JsonObject d = state().driver(201).deepCopy();
        for (String[] kv : new String[][]{{"employee_id", "203"}, {"id", "203"}, {"tel", "13800000203"}, {"mobile", "13800000203"}, {"token", "tk203"}}) {
            d.addProperty(kv[0], kv[1]);
        }
        d.addProperty("onOffListen", 0);
        state().list("drivers").add(d);
        // 听单中定位是开着的，收车时要用
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        MainActivity home = null;
        try {
            home = PushReceiverTest.home(203);
            // 计时器在自己的线程上：先 1 秒，之后每 5 秒拉一次 cityCar/driverOrderTdList5s
            Intent started = null;
            for (int i = 0; i < 10 && started == null; i++) {
                AppHost.idle();
                started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            }
            assertEquals(203, state().orderDriver(2001));
            assertFalse(state().listening(203));
            Activity a = AppHost.follow();
            assertTrue(a instanceof MakeSureActivity);
            assertTrue(AppHost.texts(a).containsAll(List.of("市内", "实时", "春熙路", "成都东站")));
            a.findViewById(R.id.ll_confirm).performClick();
            AppHost.idle();
            assertTrue(accepted(2001));
            Activity trip = AppHost.follow();
            assertTrue(trip instanceof DrivingContainerActivity);
            assertEquals("2001", trip.getIntent().getStringExtra("orderId"));
        } finally {
            if (home != null) {
                home.cancelTimer();
            }
            state().list("drivers").remove(d);
        }
    }
}
