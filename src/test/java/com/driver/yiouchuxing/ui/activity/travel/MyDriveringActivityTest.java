package com.driver.yiouchuxing.ui.activity.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * 旅游出行司机的行程：已完成的行程详情，已取消行程的取消原因
 */
@RunWith(RobolectricTestRunner.class)
public class MyDriveringActivityTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @Test
    public void finishedAndCancelledTrips() {
        AppHost.login(301);
        Activity trips = AppHost.launch(MyDriveringActivity.class, new Intent());
        RecyclerView list = trips.findViewById(R.id.rc_drivering);
        assertEquals(AppHost.server.state().where("tripOrders", "driverId", 301).size(), list.getAdapter().getItemCount());
        assertTrue(AppHost.click(trips.getWindow().getDecorView(), "已完成"));
        AppHost.idle();
        Activity done = AppHost.follow();
        assertTrue(done instanceof MyDriveringDetailActivity);
        assertTrue(AppHost.texts(done).containsAll(List.of("已完成", "88.0元", "成都东站", "黄龙溪古镇")));

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle();
        assertTrue(AppHost.click(trips.getWindow().getDecorView(), "已取消"));
        AppHost.idle();
        Activity cancelled = AppHost.follow();
        assertTrue(cancelled instanceof MyDriveringCancleActivity);
        assertTrue(AppHost.texts(cancelled).contains("取消原因：乘客要求取消"));
    }
}
