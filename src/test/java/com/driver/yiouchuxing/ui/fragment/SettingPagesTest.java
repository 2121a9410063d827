package com.driver.yiouchuxing.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 设置里的页面：意见反馈、法律条款、关于我们与检查更新
 */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @Test
    public void feedbackIsKept() {
        AppHost.login(101);
        Activity page = AppHost.page(14, null);
        int before = AppHost.server.state().feedback().size();
        page.findViewById(R.id.submit).performClick();
        AppHost.idle();
        assertEquals(page.getString(R.string.jianyi_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppHost.server.state().feedback().size());

        ((EditText) page.findViewById(R.id.et_feedback)).setText("导航偶尔卡顿");
        page.findViewById(R.id.submit).performClick();
        AppHost.idle();
        assertEquals(page.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        List<JsonObject> all = AppHost.server.state().feedback();
        assertEquals(before + 1, all.size());
        assertEquals(101, all.get(before).get("employee_id").getAsInt());
        assertEquals("导航偶尔卡顿", all.get(before).get("comment").getAsString());
    }

    @Test
    public void legalPagesComeFromTheBackend() {
        AppHost.login(101);
        Activity page = AppHost.page(15, null);
        page.findViewById(R.id.user_pact).performClick();
        AppHost.idle();
        assertEquals(AppHost.server.url() + "userAgreement/index.html", AppHost.follow().getIntent().getStringExtra("BUNDLE_KEY_URL"));
        page.findViewById(R.id.app_use_and_legal).performClick();
        AppHost.idle();
        assertEquals(AppHost.server.url() + "servicePrivacy/index.html", AppHost.follow().getIntent().getStringExtra("BUNDLE_KEY_URL"));
    }

    @Test
    public void aboutChecksForUpdate() {
        AppHost.login(101);
        Activity page = AppHost.page(16, null);
        assertTrue(AppHost.texts(page).contains("V1.0.0"));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        JsonObject version = AppHost.server.state().version();
        String offered = version.get("version_no").getAsString();
        version.addProperty("version_no", "1.1.0");
        try {
            page = AppHost.page(16, null);
            assertEquals(View.VISIBLE, page.findViewById(R.id.btn_update).getVisibility());
            page.findViewById(R.id.about_ye).performClick();
            AppHost.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(AppHost.click(dialog.getWindow().getDecorView(), "更新"));
            Intent open = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(version.get("update_url").getAsString() + "?version=1.0.0&platform=android", open.getDataString());
        } finally {
            version.addProperty("version_no", offered);
        }
    }
}
