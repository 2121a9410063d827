package com.driver.yiouchuxing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.driver.yiouchuxing.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * 接送机司机的行程：行程列表 → 行程里的乘客 → 订单明细
 */
@RunWith(RobolectricTestRunner.class)
public class FlightTripListActivityTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @Test
    public void tripPassengersAndOrderDetail() {
        AppHost.login(501);
        Activity trips = AppHost.launch(FlightTripListActivity.class, new Intent());
        assertTrue(AppHost.texts(trips).containsAll(List.of("成都双流国际机场 接机", "已完成")));
        assertTrue(AppHost.click(trips.getWindow().getDecorView(), "已完成"));
        AppHost.idle();
        Activity trip = AppHost.follow();
        assertTrue(trip instanceof FlightTripActivity);
        assertEquals("13", trip.getIntent().getStringExtra("order_id"));
        assertTrue(AppHost.texts(trip).containsAll(List.of("吕女士", "成都双流国际机场T2", "成都东站")));

        assertTrue(AppHost.click(trip.getWindow().getDecorView(), "已结算"));
        AppHost.idle();
        Activity detail = AppHost.follow();
        assertEquals(50, detail.getIntent().getIntExtra("key", -1));
        assertTrue(AppHost.texts(detail).containsAll(List.of("5004", "接送机  拼车  1人", "25公里", "85.0元")));
    }
}
