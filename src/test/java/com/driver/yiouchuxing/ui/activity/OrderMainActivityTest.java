package com.driver.yiouchuxing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import stubserver.State;

/** The order board of a driver order (types 1 and 5): passengers, the start checks, forced departure. */
@RunWith(RobolectricTestRunner.class)
public class OrderMainActivityTest {

    private final State state = AppHost.startServer().state();

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @After
    public void restore() {
        Trips.restore();
    }

    private static String inHours(int h) {
        return LocalDateTime.now().plusHours(h).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static OrderMainActivity open(int driverOrderId) {
        return Trips.launch(OrderMainActivity.class, new Intent().putExtra("driver_order_id", driverOrderId));
    }

    private static void tapRow(OrderMainActivity a, int position) {
        Trips.tap(a.orderList.findViewHolderForAdapterPosition(position).itemView);
        AppHost.idle();
    }

    private static String opened() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName() + " " + i.getStringExtra("orderId");
    }

    @Test
    public void boardListsThePassengersAndOpensTheirTrip() {
        AppHost.login(101);
        Trips.order(1001, "order_status", "1", "go_off_time", inHours(0));
        Trips.order(1002, "order_status", "2", "go_off_time", inHours(0));
        OrderMainActivity a = open(1);
        List<String> texts = AppHost.texts(a);
        assertTrue(texts.toString(), texts.containsAll(List.of("拼车2人", "已接单", "成都东站", "拼车1人", "待接驾", "天府广场", "强制发车")));
        assertFalse(texts.contains("暂无数据"));

        tapRow(a, 0);
        assertEquals(".ui.activity.DrivingContainerActivity 1001", opened());
        tapRow(a, 1);
        assertEquals(".ui.activity.DrivingContainerActivity 1002", opened());
    }

    @Test
    public void passengerIsRefusedMoreThanAnHourBeforeTheBookedTime() {
        AppHost.login(101);
        Trips.order(1001, "order_status", "2", "go_off_time", inHours(3));
        Trips.order(1002, "order_status", "2", "go_off_time", inHours(3));
        OrderMainActivity a = open(1);
        // 前面还有待接驾的乘客：先问接哪一位
        tapRow(a, 1);
        assertTrue(Trips.dialogTexts().toString(), Trips.dialog().isShowing());
        Trips.tap(Trips.dialog().findViewById(R.id.right_btn));
        assertEquals(a.getString(R.string.yuyueshijian), ShadowToast.getTextOfLatestToast());
        assertNull(opened());
    }

    @Test
    public void destinationWaitsForDepartureWhichTheDriverCanForce() {
        AppHost.login(101);
        Trips.order(1001, "order_status", "4", "go_off_time", inHours(0));
        Trips.order(1002, "order_status", "4", "go_off_time", inHours(0));
        Trips.row(state.find("driverOrders", "driver_order_id", 1));
        OrderMainActivity a = open(1);
        tapRow(a, 0);
        assertEquals("未满足发车条件，请确保所有乘客已上车", ShadowToast.getTextOfLatestToast());
        assertNull(opened());

        Trips.tap(a.btnForced);
        assertEquals("当前订单暂未拼满，强制发车可能为您带来损失！", Trips.dialogTexts().get(1));
        Trips.tap(Trips.dialog().findViewById(R.id.right_btn));
        AppHost.idle();
        assertEquals("1", state.find("driverOrders", "driver_order_id", 1).get("order_status").getAsString());
        assertEquals(View.GONE, a.btnForced.getVisibility());
        tapRow(a, 0);
        assertEquals(".ui.activity.DrivingContainerActivity 1001", opened());
    }

    @Test
    public void airportBoardShowsTheFlightAndStartsWithTheTransferCall() {
        AppHost.login(501);
        Trips.order(5002, "order_status", "1");
        Trips.row(state.find("driverOrders", "driver_order_id", 11));
        OrderMainActivity a = open(11);
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).containsAll(List.of("拼车2人", "3U8888", "已接单", "成都双流国际机场T1")));
        assertTrue(AppHost.texts(a).stream().anyMatch(t -> t.matches("接机订单 \\d\\d月\\d\\d日 13:00抵达机场")));

        Trips.tap(a.btnForced);
        Trips.tap(Trips.dialog().findViewById(R.id.right_btn));
        AppHost.idle();
        assertEquals("1", state.find("driverOrders", "driver_order_id", 11).get("order_status").getAsString());
    }

    @Test
    public void boardClosesWhenNoPassengerIsLeft() {
        AppHost.login(101);
        Trips.order(1001, "order_status", "7");
        Trips.order(1002, "order_status", "7");
        assertTrue(open(1).isFinishing());
    }
}
