package com.driver.yiouchuxing.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.dialog.CustomerPhoneDialog;
import com.github.obsessive.library.base.BaseWebActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 客服中心：客服电话、使用指南网页、订单问题与“有帮助”
 */
@RunWith(RobolectricTestRunner.class)
public class MyCustomerServiceFragmentTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @Test
    public void phoneGuideAndOrderQuestions() {
        AppHost.login(101);
        Activity page = AppHost.page(27, null);
        page.findViewById(R.id.layout_c_number).performClick();
        AppHost.idle();
        CustomerPhoneDialog phone = (CustomerPhoneDialog) ShadowDialog.getLatestDialog();
        assertEquals("4000000000", phone.getTextView().getText().toString());
        phone.dismiss();

        page.findViewById(R.id.layout_h_help).performClick();
        AppHost.idle();
        Activity web = AppHost.follow();
        assertTrue(web instanceof BaseWebActivity);
        assertEquals(AppHost.server.url() + "driverHelp/Driver.html", web.getIntent().getStringExtra("BUNDLE_KEY_URL"));

        page.findViewById(R.id.layout_o_order).performClick();
        AppHost.idle();
        Activity problems = AppHost.follow();
        assertEquals(35, problems.getIntent().getIntExtra("key", -1));
        assertTrue(AppHost.texts(problems).containsAll(java.util.List.of("成都-绵阳", "乘客迟到怎么办？", "提现多久到账？")));
        assertTrue(AppHost.click(problems.getWindow().getDecorView(), "乘客迟到怎么办？"));
        AppHost.idle();
        Activity question = AppHost.follow();
        assertTrue(AppHost.texts(question).contains("可在到达上车点后等待10分钟，超时可联系客服处理。"));
        JsonObject q = AppHost.server.state().find("messages", "id", 11);
        int helped = q.get("have_help_num").getAsInt();
        question.findViewById(R.id.help).performClick();
        AppHost.idle();
        assertEquals("请求成功", ShadowToast.getTextOfLatestToast());
        assertEquals(helped + 1, q.get("have_help_num").getAsInt());
    }

    @Test
    public void cityCarDriverHasNoOrderProblems() {
        AppHost.login(201);
        Activity page = AppHost.page(27, null);
        assertEquals(View.GONE, page.findViewById(R.id.layout_o_order).getVisibility());
    }
}
