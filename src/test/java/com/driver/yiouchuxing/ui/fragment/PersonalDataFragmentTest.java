package com.driver.yiouchuxing.ui.fragment;

import static com.driver.yiouchuxing.Pages.click;
import static com.driver.yiouchuxing.Pages.text;
import static com.driver.yiouchuxing.Pages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.Pages;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Personal data (key 90), its document pages in view mode with edit, and a new avatar. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataFragmentTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @After
    public void close() {
        Pages.closeAll();
    }

    @Test
    public void rowsOpenTheirPagesInViewModeAndAnEditIsSaved() {
        AppHost.login(101);
        Activity personal = personal();
        assertEquals("成都", text(personal, R.id.txt_city));
        assertEquals("张师傅", text(personal, R.id.txt_name));
        assertEquals("已上传", text(personal, R.id.txt_head_state));

        click(personal, R.id.txt_identity_card);
        Activity idCard = Pages.open(personal);
        assertEquals("张师傅", text(idCard, R.id.edit_id_card_name));
        assertFalse(idCard.findViewById(R.id.edit_id_card_name).isEnabled());
        assertTrue(((RadioButton) idCard.findViewById(R.id.rb_sex_man)).isChecked());
        click(idCard, R.id.right_tv);
        assertTrue(idCard.findViewById(R.id.edit_id_card_name).isEnabled());
        assertEquals(View.VISIBLE, idCard.findViewById(R.id.btn_id_card_confirm).getVisibility());

        click(personal, R.id.txt_driver_info);
        Activity info = Pages.open(personal);
        assertEquals("张太太", text(info, R.id.edit_driver_info_contact_name));
        assertEquals(View.GONE, info.findViewById(R.id.btn_driver_info_confirm).getVisibility());
        click(info, R.id.right_tv);
        assertEquals("取消", text(info, R.id.right_tv));
        type(info, R.id.edit_driver_info_contact_name, "张女士");
        click(info, R.id.btn_driver_info_confirm);
        Pages.until(info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        Pages.back(info);
        assertEquals("张女士", AppHost.server.state().driver(101).getAsJsonObject("_p").getAsJsonObject("driverInfo").get("contact").getAsString());
    }

    @Test
    public void newAvatarIsUploadedAndSaved() throws Exception {
        AppHost.login(103);
        String old = AppHost.server.state().driver(103).get("head").getAsString();
        Activity personal = personal();
        Pages.album(personal, R.id.ll_head, 3);
        Pages.crop(personal, 4);
        Pages.until(() -> !old.equals(AppHost.server.state().driver(103).get("head").getAsString()));
        String head = AppHost.server.state().driver(103).get("head").getAsString();
        assertNotEquals(old, head);
        assertNotNull(AppHost.server.state().file(head));
        assertEquals("已上传", text(personal, R.id.txt_head_state));
    }

    @Test
    public void missingDriverInfoKeepsPendingItemsClosed() {
        AppHost.login(102);
        Activity personal = personal();
        RecyclerView pending = personal.findViewById(R.id.list_untreated);
        Pages.until(() -> pending.getChildCount() > 1);
        assertEquals(8, pending.getAdapter().getItemCount());
        assertEquals(View.GONE, personal.findViewById(R.id.txt_driver_info).getVisibility());
        click(pending.getChildAt(0).findViewById(R.id.supplement1_btn1));
        Pages.toast("未获取到司机信息");
        click(pending.getChildAt(1).findViewById(R.id.supplement1_btn1));
        Pages.toast("未获取到身份证信息");
    }

    @Test
    public void profileEditSavesTheIdOfTheChosenRoute() {
        AppHost.login(101);
        JsonObject d = AppHost.server.state().driver(101);
        try {
            Activity edit = Pages.start(LoginContainerActivity.class, new Intent().putExtra("key", 42));
            click(edit, R.id.tv_service_route);
            Activity lines = Pages.open(edit);
            Pages.until(() -> lines.findViewById(R.id.listView) != null && Pages.texts(lines.findViewById(R.id.listView)).contains("绵阳-成都"));
            ListView list = lines.findViewById(R.id.listView);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Pages.texts(list.getChildAt(i)).contains("绵阳-成都")) {
                    click(list.getChildAt(i).findViewById(R.id.tv_road_line));
                }
            }
            click(lines, R.id.right_tv);
            assertEquals("绵阳-成都", text(edit, R.id.tv_service_route));
            click(edit, R.id.right_tv);
            Pages.until(edit::isFinishing);
            // 线路 2 是绵阳-成都：存的是线路 id，不是它在已选列表里的位置
            assertEquals("2", d.get("routeId").getAsString());
        } finally {
            d.addProperty("routeId", "1");
        }
    }

    private static Activity personal() {
        Activity a = Pages.start(LoginContainerActivity.class, new Intent().putExtra("key", 90));
        Pages.until(() -> text(a, R.id.txt_city).length() > 0);
        return a;
    }
}
