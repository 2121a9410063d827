package com.driver.yiouchuxing.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.Trips;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** Confirm fees (page 86) and the finished order (page 87). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmAmountFragmentTest {

    private final State state = AppHost.startServer().state();

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @After
    public void restore() {
        Trips.restore();
    }

    private static Activity confirm(int orderId) {
        Bundle b = new Bundle();
        b.putString("orderId", "" + orderId);
        return AppHost.page(86, b);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void cityCarFeesAreChargedAndTheDriverListensAgain() {
        AppHost.login(202);
        Trips.position(30.60, 104.10);
        Trips.home();
        // 这一单是本次听单时派来的
        DriverApp.special_passenger_order_id = 2004;
        // 到达时服务器按 9 公里、20 分钟计价：10 + 2.5 × 9 + 0.5 × 20
        Trips.order(2004, "order_status", "5", "_km", "9", "_min", "20", "amount", "42.5");
        Activity a = confirm(2004);
        assertEquals("42.5", text(a, R.id.txt_amount));
        ((TextView) a.findViewById(R.id.edit_highway_toll)).setText("10");
        ((TextView) a.findViewById(R.id.edit_parking_fee)).setText(" 5 ");
        Trips.slide(a.findViewById(R.id.slideBtn_confirm_amount));
        assertEquals("6", state.orderStatus(2004));
        assertEquals(57.5, state.order(2004).get("order_money").getAsDouble(), 0.001);
        assertEquals(10.0, state.order(2004).get("highFee").getAsDouble(), 0.001);
        assertEquals(0.0, state.order(2004).get("roadBridgeFee").getAsDouble(), 0.001);
        assertTrue(a.isFinishing());

        Activity over = Trips.next();
        assertEquals("待支付", text(over, R.id.txt_over_status));
        assertEquals("57.5", text(over, R.id.txt_over_amount));
        assertEquals("2004", text(over, R.id.txt_order_id));
        assertEquals("0004", text(over, R.id.txt_tel));
        assertEquals("天府广场", text(over, R.id.txt_start_addr));
        Trips.tap(over.findViewById(R.id.btn_go_on));
        AppHost.idle();
        assertTrue(over.isFinishing());
        assertTrue(state.listening(202));
    }

    @Test
    public void intercityConfirmShowsTheDriverShare() {
        AppHost.login(102);
        Trips.order(1003, "order_status", "5");
        Activity a = confirm(1003);
        assertEquals("54", text(a, R.id.txt_amount));
        Trips.slide(a.findViewById(R.id.slideBtn_confirm_amount));
        assertEquals("6", state.orderStatus(1003));
        Activity over = Trips.next();
        assertEquals("待支付", text(over, R.id.txt_over_status));
        assertEquals("54", text(over, R.id.txt_over_amount));
        Trips.tap(over.findViewById(R.id.btn_cancel));
        assertTrue(over.isFinishing());
    }

    @Test
    public void confirmBeforeArrivalShowsTheServerMessage() {
        AppHost.login(102);
        Trips.order(1003, "order_status", "4");
        Activity a = confirm(1003);
        Trips.slide(a.findViewById(R.id.slideBtn_confirm_amount));
        assertEquals("订单当前状态不能确认费用", ShadowToast.getTextOfLatestToast());
        assertEquals("4", state.orderStatus(1003));
        assertFalse(a.isFinishing());
    }

    @Test
    public void otherDriverTypesAreRefused() {
        AppHost.login(501);
        confirm(5003);
        assertEquals("当前司机类型不是城际或市内司机", ShadowToast.getTextOfLatestToast());
    }
}
