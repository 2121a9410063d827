package com.driver.yiouchuxing.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 邀请好友：邀请人数、邀请二维码、分享（未安装的应用）、邀请记录与短信提醒
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationFragmentTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @Test
    public void countsQrCodeAndShare() {
        AppHost.login(101);
        Activity page = AppHost.page(28, null);
        List<JsonObject> invited = AppHost.server.state().where("invites", "employee_id", 101).stream()
                .filter(v -> v.get("type").getAsString().equals("1")).toList();
        long active = invited.stream().filter(v -> !v.get("check_status").getAsString().equals("未激活")).count();
        assertTrue(AppHost.texts(page).containsAll(List.of(invited.size() + "", "已邀请司机", active + "", "激活司机")));
        assertNotNull(((ImageView) page.findViewById(R.id.q_code)).getDrawable());

        page.findViewById(R.id.share_wet).performClick();
        AppHost.idle();
        assertEquals(page.getString(R.string.no_install_wx), ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.share_qq).performClick();
        AppHost.idle();
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void friendsListAndReminder() {
        AppHost.login(101);
        Activity page = AppHost.page(28, null);
        page.findViewById(R.id.tv_look_friend).performClick();
        AppHost.idle();
        Activity friends = AppHost.follow();
        assertEquals(29, friends.getIntent().getIntExtra("key", -1));
        assertTrue(AppHost.texts(friends).containsAll(List.of("138****1234", "已激活", "139****5678", "未激活")));

        JsonArray sent = AppHost.server.state().list("sent");
        int before = sent.size();
        assertTrue(AppHost.click(friends.getWindow().getDecorView(), "提醒"));
        AppHost.idle();
        assertEquals("提醒成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, sent.size());
        assertEquals("158292", sent.get(before).getAsJsonObject().get("mode_id").getAsString());
    }
}
