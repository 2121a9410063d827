package com.driver.yiouchuxing.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 城际司机的行程：行程列表 → 行程里的乘客订单 → 订单明细；到底时“没有更多数据了”
 */
@RunWith(RobolectricTestRunner.class)
public class MineAllTripFragmentTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    /** 手指在列表上向上划一下 */
    public static void swipeUp(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
        AppHost.idle();
    }

    @Test
    public void tripPassengersAndOrderDetail() {
        AppHost.login(101);
        Activity trips = AppHost.page(11, null);
        int passengers = AppHost.server.state().where("orders", "driver_order_id", 3).size();
        assertTrue(AppHost.texts(trips).containsAll(List.of("成都-绵阳", "已完成")));
        assertTrue(AppHost.texts(trips).stream().anyMatch(t -> t.endsWith("   " + passengers + "单")));

        assertTrue(AppHost.click(trips.getWindow().getDecorView(), "已完成"));
        AppHost.idle();
        Activity trip = AppHost.follow();
        assertEquals(12, trip.getIntent().getIntExtra("key", -1));
        assertEquals("3", trip.getIntent().getStringExtra("order_id"));
        assertTrue(AppHost.texts(trip).containsAll(List.of("冯女士", "乘客取消")));

        assertTrue(AppHost.click(trip.getWindow().getDecorView(), "已完成"));
        AppHost.idle();
        Activity detail = AppHost.follow();
        assertEquals(50, detail.getIntent().getIntExtra("key", -1));
        assertTrue(AppHost.texts(detail).containsAll(List.of("1005", "成都东站", "绵阳站", "城际专线  包车  3人", "220.0元")));
    }

    @Test
    public void lastPageSaysNoMore() {
        AppHost.login(101);
        Activity trips = AppHost.page(11, null);
        swipeUp(trips.findViewById(R.id.trip_list));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }
}
