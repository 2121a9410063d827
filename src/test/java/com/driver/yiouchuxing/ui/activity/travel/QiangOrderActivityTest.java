package com.driver.yiouchuxing.ui.activity.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.receiver.PushReceiverTest;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.State;

/** 旅游出行抢单：5 秒一次 /listenOrder 发现订单，15 秒内抢单，超时跳过，乘客已取消 */
@RunWith(RobolectricTestRunner.class)
public class QiangOrderActivityTest {

    private static final String[] KEYS = {"driverId", "orderStatus", "updateDate", "_skip"};
    private JsonObject[] saved;

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @Before
    public void save() throws Exception {
        PushReceiverTest.reset();
        saved = new JsonObject[]{state().tripOrder("T3001").deepCopy(), state().tripOrder("T3002").deepCopy(), state().tripOrder("T3006").deepCopy()};
        // 这些测试从一张没人接、也没被跳过的订单开始
        state().tripOrder("T3001").addProperty("driverId", 0);
        state().tripOrder("T3001").addProperty("orderStatus", 1);
        state().tripOrder("T3001").remove("_skip");
    }

    @After
    public void restore() {
        for (JsonObject c : saved) {
            JsonObject t = state().tripOrder(c.get("orderNum").getAsString());
            for (String k : KEYS) {
                t.remove(k);
                if (c.has(k)) t.add(k, c.get(k));
            }
        }
        state().driver(301).addProperty("onOffListen", 1);
    }

    static State state() {
        return AppHost.server.state();
    }

    /** The grab page for a trip order, as MainActivity opens it. */
    private static QiangOrderActivity open(String orderNum) {
        AppHost.login(301);
        JsonObject t = state().tripOrder(orderNum);
        Intent i = new Intent().putExtra("orderNum", orderNum).putExtra("startAddress", t.get("startAddress").getAsString())
                .putExtra("endAddress", t.get("endAddress").getAsString()).putExtra("memberNum", t.get("memberNum").getAsString())
                .putExtra("appointmentTime", t.get("appointmentTime").getAsString()).putExtra("remark", t.get("remark").getAsString())
                .putExtra("phone", t.get("riderPhone").getAsString()).putExtra("serviceType", t.get("serviceTypeId").getAsString())
                .putExtra("useType", t.get("useType").getAsString()).putExtra("carType", t.get("carType").getAsString());
        return AppHost.launch(QiangOrderActivity.class, i);
    }

    @Test
    public void listeningFindsOrderAndGrabOpensMyOrder() {
        MainActivity home = PushReceiverTest.home(301);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        home.findViewById(R.id.btn_start).performClick();
        AppHost.idle();
        AppHost.idle();
        AppHost.idle();
        Activity a = AppHost.follow();
        assertTrue(a instanceof QiangOrderActivity);
        List<String> texts = AppHost.texts(a);
        assertTrue(texts.toString(), texts.containsAll(List.of("旅游出行·接送机·拼车", "尾号:0001", "成都东站", "都江堰景区", "2人", "两位成人")));

        a.findViewById(R.id.ll_confirm).performClick();
        AppHost.idle();
        assertEquals(301, state().tripOrder("T3001").get("driverId").getAsInt());
        assertEquals(2, state().tripOrder("T3001").get("orderStatus").getAsInt());
        assertTrue(a.isFinishing());
        Activity mine = AppHost.follow();
        assertTrue(mine instanceof MyOrderActivity);
        assertEquals("T3001", mine.getIntent().getStringExtra("orderNum"));
    }

    @Test
    public void grabRefusedAtZeroThenOrderSkipped() {
        QiangOrderActivity a = open("T3002");
        assertTrue(AppHost.texts(a).contains("旅游出行·定制包车·商务型"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("0秒", ((TextView) a.findViewById(R.id.tv_second)).getText().toString());
        a.findViewById(R.id.ll_confirm).performClick();
        assertEquals("抢单时间已过!", ShadowToast.getTextOfLatestToast());
        // 下一拍：告诉后台跳过这一单，关闭页面
        AppHost.idle();
        assertTrue(a.isFinishing());
        assertEquals(0, state().tripOrder("T3002").get("driverId").getAsInt());
        assertEquals("[301]", state().tripOrder("T3002").get("_skip").toString());
    }

    @Test
    public void orderCancelledByPassengerSaysSo() {
        QiangOrderActivity a = open("T3006");
        a.findViewById(R.id.ll_confirm).performClick();
        AppHost.idle();
        assertEquals("用户已取消该订单！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(0, state().tripOrder("T3006").get("driverId").getAsInt());
    }
}
