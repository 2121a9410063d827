package com.driver.yiouchuxing.specialtrain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.fragment.MineAllTripFragmentTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 市内专车司机的行程：订单列表 → 订单明细；到底时“没有更多数据了”
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialTrainMineTripListActivityTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @Test
    public void ordersOpenTheirDetailAndPagingEnds() {
        AppHost.login(201);
        Activity trips = AppHost.launch(SpecialTrainMineTripListActivity.class, new Intent());
        assertTrue(AppHost.texts(trips).containsAll(List.of("已完成", "成都东站", "春熙路")));
        MineAllTripFragmentTest.swipeUp(trips.findViewById(R.id.trip_list));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        assertTrue(AppHost.click(trips.getWindow().getDecorView(), "已完成"));
        AppHost.idle();
        Activity detail = AppHost.follow();
        assertEquals(52, detail.getIntent().getIntExtra("key", -1));
        assertTrue(AppHost.texts(detail).containsAll(List.of("2006", "成都东站", "春熙路", "7公里", "32.0元")));
    }
}
