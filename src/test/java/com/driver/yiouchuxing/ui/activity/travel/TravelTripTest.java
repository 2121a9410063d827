package com.driver.yiouchuxing.ui.activity.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.Trips;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.State;

/** The travel trip: order page, pick-up, drop-off or charter end, the driver's cancel. */
@RunWith(RobolectricTestRunner.class)
public class TravelTripTest {

    private final State state = AppHost.startServer().state();

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @After
    public void restore() {
        Trips.restore();
    }

    /** The order page as the home list opens it for an accepted trip order. */
    private MyOrderActivity open(String orderNum) {
        JsonObject t = state.tripOrder(orderNum);
        Intent i = new Intent();
        for (String k : new String[]{"remark", "startAddress", "endAddress", "startPoint", "orderNum", "appointmentTime", "useType", "carType"}) {
            i.putExtra(k, t.get(k).getAsString());
        }
        i.putExtra("serviceId", t.get("serviceTypeId").getAsString()).putExtra("tripId", t.get("tripOrderId").getAsString())
                .putExtra("memberNum", t.get("memberNum").getAsString()).putExtra("endPoint", t.get("endPoint").getAsString());
        return Trips.launch(MyOrderActivity.class, i);
    }

    private static void answer(String button) {
        assertTrue(button, AppHost.click(Trips.dialog().getWindow().getDecorView(), button));
        AppHost.idle();
    }

    private static void wait5s() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppHost.idle();
    }

    @Test
    public void driverPicksUpAndDeliversThePassenger() {
        AppHost.login(301);
        Trips.position(30.65, 104.08);
        Trips.row(state.tripOrder("T3003"), "orderStatus", 2);
        Trips.row(state.driver(301), "lat", "30.65", "lon", "104.08");
        MyOrderActivity order = open("T3003");
        assertTrue(AppHost.texts(order).containsAll(List.of("旅游出行·自由出行·拼车", "春熙路", "青城山", "1人", "尾号:0003")));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Trips.tap(order.tvContactPassager);
        answer("联系乘客");
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:13933330003", call.getAction() + " " + call.getData());

        Trips.tap(order.tvGocarplace);
        Activity pick = Trips.open(order);
        assertTrue(pick instanceof JiePassagerActivity);
        assertTrue(AppHost.texts(pick).contains("接乘客"));
        Trips.tap(pick.findViewById(R.id.tv_jiepass));
        answer("已上车");
        assertEquals(3, state.tripOrder("T3003").get("orderStatus").getAsInt());
        assertEquals("104.08,30.65", state.tripOrder("T3003").get("upPoint").getAsString());
        assertTrue(pick.isFinishing());

        Activity drop = Trips.next();
        assertTrue(drop instanceof SongPassagerActivity);
        wait5s();
        assertEquals("12.00元", ((android.widget.TextView) drop.findViewById(R.id.tv_price)).getText().toString());
        Trips.tap(drop.findViewById(R.id.tv_place));
        answer("已到达");
        assertEquals(4, state.tripOrder("T3003").get("orderStatus").getAsInt());
        assertTrue(drop.isFinishing());
        assertTrue(order.isFinishing());
    }

    @Test
    public void charterEndsOnItsOwnPage() {
        AppHost.login(301);
        Trips.position(30.65, 104.08);
        Trips.row(state.tripOrder("T3002"), "orderStatus", 2, "driverId", 301);
        MyOrderActivity order = open("T3002");
        assertTrue(AppHost.texts(order).contains("旅游出行·定制包车·商务型"));
        assertFalse(AppHost.texts(order).contains("6人"));

        Trips.tap(order.tvGocarplace);
        Activity pick = Trips.open(order);
        Trips.tap(pick.findViewById(R.id.tv_jiepass));
        answer("已上车");
        Activity charter = Trips.next();
        assertTrue(charter instanceof BaoCarPassagerActivity);
        assertTrue(AppHost.texts(charter).toString(), AppHost.texts(charter).stream().anyMatch(s -> s.endsWith("用车,包车2天")));
        Trips.tap(charter.findViewById(R.id.tv_place));
        answer("结束行程");
        assertEquals(4, state.tripOrder("T3002").get("orderStatus").getAsInt());
        assertEquals(1200.0, state.tripOrder("T3002").get("amount").getAsDouble(), 0.001);
        assertTrue(charter.isFinishing());
    }

    @Test
    public void driverCancelNeedsAReason() {
        AppHost.login(301);
        Trips.row(state.tripOrder("T3003"), "orderStatus", 2);
        MyOrderActivity order = open("T3003");
        Trips.tap(order.tvCancleOrder);
        DriverCancleActivity cancel = (DriverCancleActivity) Trips.open(order);
        assertTrue(AppHost.texts(cancel).containsAll(List.of("取消原因", "乘客联系不上", "车辆故障", "其他原因")));

        Trips.tap(cancel.tvFinish);
        assertEquals("请选择取消原因!", ShadowToast.getTextOfLatestToast());
        assertFalse(cancel.isFinishing());

        RecyclerView list = cancel.rcDrivering;
        Trips.tap(list.findViewHolderForAdapterPosition(2).itemView);
        Trips.tap(cancel.tvFinish);
        Trips.back(cancel);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
        JsonObject t = state.tripOrder("T3003");
        assertEquals(1, t.get("orderStatus").getAsInt());
        assertEquals(0, t.get("driverId").getAsInt());
        List<JsonObject> cancels = state.where("tripCancels", "orderNum", "T3003");
        assertEquals("车辆故障", cancels.get(cancels.size() - 1).get("cancelReason").getAsString());
    }

    @Test
    public void driverCancelsFromThePickUpScreen() {
        AppHost.login(301);
        Trips.position(30.65, 104.08);
        Trips.row(state.tripOrder("T3003"), "orderStatus", 2);
        MyOrderActivity order = open("T3003");
        Trips.tap(order.tvGocarplace);
        Activity pick = Trips.open(order);
        Trips.tap(pick.findViewById(R.id.fl_shopcar));
        DriverCancleActivity cancel = (DriverCancleActivity) Trips.open(pick);
        Trips.tap(cancel.rcDrivering.findViewHolderForAdapterPosition(0).itemView);
        Trips.tap(cancel.tvFinish);
        Trips.back(cancel);
        assertEquals("订单已取消！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, state.tripOrder("T3003").get("orderStatus").getAsInt());
        Trips.back(pick);
        assertTrue(order.isFinishing());
    }

    @Test
    public void passengerCancelClosesTheTripScreens() {
        AppHost.login(301);
        Trips.position(30.65, 104.08);
        Trips.row(state.tripOrder("T3003"), "orderStatus", 2);
        MyOrderActivity order = open("T3003");
        Trips.tap(order.tvGocarplace);
        Activity pick = Trips.open(order);
        state.tripOrder("T3003").addProperty("orderStatus", 5);
        wait5s();
        assertTrue(pick.isFinishing());
        assertTrue(order.isFinishing());

        assertTrue(open("T3006").isFinishing());
        assertEquals("用户已取消该订单！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPositionTheBoardingIsNotSent() {
        AppHost.login(301);
        DriverApp.positionEntity = null;
        Trips.row(state.tripOrder("T3003"), "orderStatus", 2);
        MyOrderActivity order = open("T3003");
        Trips.tap(order.tvGocarplace);
        Activity pick = Trips.open(order);
        assertTrue(ShadowToast.showedToast("位置获取失败！"));
        Trips.tap(pick.findViewById(R.id.tv_jiepass));
        answer("已上车");
        assertEquals("位置获取失败!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, state.tripOrder("T3003").get("orderStatus").getAsInt());
        assertFalse(pick.isFinishing());
    }
}
