package com.driver.yiouchuxing.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 消息中心：系统消息列表与详情，活动列表
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @Test
    public void systemNoticesOpenAndActivitiesList() {
        AppHost.login(101);
        Activity centre = AppHost.page(7, null);
        assertTrue(AppHost.click(centre.getWindow().getDecorView(), "系统消息"));
        AppHost.idle();
        Activity list = AppHost.follow();
        assertEquals(8, list.getIntent().getIntExtra("key", -1));
        for (JsonObject m : AppHost.server.state().where("messages", "moduleType", 0)) {
            assertTrue(AppHost.texts(list).contains(m.get("name").getAsString()));
        }
        assertTrue(AppHost.click(list.getWindow().getDecorView(), "系统升级通知"));
        AppHost.idle();
        Activity info = AppHost.follow();
        assertEquals(9, info.getIntent().getIntExtra("key", -1));
        assertTrue(AppHost.texts(info).contains("本周日凌晨2点至4点系统升级，期间暂停派单。"));

        assertTrue(AppHost.click(centre.getWindow().getDecorView(), "活动"));
        AppHost.idle();
        Activity active = AppHost.follow();
        assertEquals(10, active.getIntent().getIntExtra("key", -1));
        assertEquals(AppHost.server.state().where("messages", "moduleType", 1).size(),
                ((RecyclerView) active.findViewById(R.id.message_active)).getAdapter().getItemCount());
    }
}
