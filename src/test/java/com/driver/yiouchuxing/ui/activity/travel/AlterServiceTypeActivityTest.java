package com.driver.yiouchuxing.ui.activity.travel;

import static com.driver.yiouchuxing.Pages.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.Pages;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/** Change the service type (settings → AlterServiceTypeActivity), and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class AlterServiceTypeActivityTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @After
    public void close() {
        Pages.closeAll();
    }

    @Test
    public void switchToAirportThenBackToIntercity() {
        AppHost.login(103);
        Activity alter = open();
        assertTrue(((RadioButton) alter.findViewById(R.id.rb_ping)).isChecked());
        assertEquals(View.GONE, alter.findViewById(R.id.rb_ping).getVisibility());
        tap(alter, R.id.rb_flight);
        line(Pages.open(alter), "成都天府国际机场");
        switched(alter);
        JsonObject d = AppHost.server.state().driver(103);
        assertEquals(5, d.get("driverType").getAsInt());
        assertEquals("成都天府国际机场", d.get("serviceRoad").getAsString());
        assertEquals(5, DriverApp.mCurrentDriver.driverType);

        Pages.closeAll();
        Activity again = open();
        assertTrue(((RadioButton) again.findViewById(R.id.rb_flight)).isChecked());
        tap(again, R.id.rb_ping);
        line(Pages.open(again), "成都-绵阳");
        switched(again);
        assertEquals(1, d.get("driverType").getAsInt());
        assertEquals("1", d.get("routeId").getAsString());
    }

    @Test
    public void refusedWhileListening() {
        AppHost.login(104);
        JsonObject d = AppHost.server.state().driver(104);
        d.addProperty("onOffListen", 0);
        try {
            Activity alter = open();
            tap(alter, R.id.rb_zhuan);
            Pages.toast("听单中,无法切换司机类型");
            assertTrue(((RadioButton) alter.findViewById(R.id.rb_ping)).isChecked());
            assertEquals(1, d.get("driverType").getAsInt());
        } finally {
            d.addProperty("onOffListen", 1);
        }
    }

    @Test
    public void refusedWithAnOrderUnderway() {
        AppHost.login(104);
        State s = AppHost.server.state();
        JsonObject trip = JsonParser.parseString("{\"driver_order_id\":9104,\"kind\":1,\"driver_id\":104,\"route_id\":1,"
                + "\"order_status\":\"1\",\"isfull\":\"0\"}").getAsJsonObject();
        JsonObject order = JsonParser.parseString("{\"passenger_order_id\":9104,\"kind\":1,\"order_status\":\"3\",\"driver_id\":104,"
                + "\"driver_order_id\":9104,\"route_id\":\"1\"}").getAsJsonObject();
        s.list("driverOrders").add(trip);
        s.list("orders").add(order);
        try {
            Activity alter = open();
            tap(alter, R.id.rb_zhuan);
            Pages.toast("您有行程中订单无法切换司机类型");
            assertTrue(((RadioButton) alter.findViewById(R.id.rb_ping)).isChecked());
            assertEquals(1, s.driver(104).get("driverType").getAsInt());
        } finally {
            s.list("driverOrders").remove(trip);
            s.list("orders").remove(order);
        }
    }

    private static Activity open() {
        Activity a = Pages.start(AlterServiceTypeActivity.class, new Intent());
        Pages.until(() -> a.findViewById(R.id.rb_zhuan).getVisibility() == View.VISIBLE);
        return a;
    }

    /** A finger on the button: the page reacts only to a pressed button. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).setPressed(true);
        click(a, id);
    }

    /** Picks a line on page 5 or 59 and confirms. */
    private static void line(Activity lines, String name) {
        Pages.until(() -> lines.findViewById(R.id.listView) != null && Pages.texts(lines.findViewById(R.id.listView)).contains(name));
        ListView list = lines.findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Pages.texts(list.getChildAt(i)).contains(name)) {
                click(list.getChildAt(i).findViewById(R.id.tv_road_line));
            }
        }
        click(lines, R.id.right_tv);
        assertTrue(lines.isFinishing());
    }

    private static void switched(Activity alter) {
        Pages.toast("提交成功，等待审核");
        assertTrue(alter.isFinishing());
        Intent main = null;
        for (Intent i = shadowOf(alter).getNextStartedActivity(); i != null; i = shadowOf(alter).getNextStartedActivity()) {
            main = i;
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
