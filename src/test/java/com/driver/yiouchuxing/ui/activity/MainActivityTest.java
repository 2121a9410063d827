package com.driver.yiouchuxing.ui.activity;

import static com.driver.yiouchuxing.ui.activity.ListenOnOffTest.click;
import static com.driver.yiouchuxing.ui.activity.ListenOnOffTest.home;
import static com.driver.yiouchuxing.ui.activity.ListenOnOffTest.ready;
import static com.driver.yiouchuxing.ui.activity.ListenOnOffTest.shown;
import static com.driver.yiouchuxing.ui.activity.ListenOnOffTest.state;
import static com.driver.yiouchuxing.ui.activity.ListenOnOffTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.travel.DriverWalletActivity;
import com.github.obsessive.library.utils.TokenUtil;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** 首页：司机信息和今日数据、账号状态的拦截、侧滑菜单的入口、登录失效 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @Test
    public void homeShowsDriverAndTodayFigures() {
        MainActivity a = home(101).get();
        JsonObject d = state().driver(101);
        double income = 0;
        int orders = 0;
        for (JsonObject w : state().where("walletRows", "employee_id", 101)) {
            if (w.get("date").getAsString().equals(LocalDate.now().toString()) && w.get("type").getAsInt() == 0) {
                income += w.get("money").getAsDouble();
                orders++;
            }
        }
        assertEquals(d.get("name").getAsString(), text(a, R.id.tv_driver_name));
        assertEquals(d.get("plateNum").getAsString(), text(a, R.id.tv_plate_num));
        assertEquals(String.valueOf(income), text(a, R.id.tv_shouru));
        assertEquals(String.valueOf(orders), text(a, R.id.tv_jiedan));
        assertEquals(String.valueOf(d.get("onlineHour").getAsDouble()), text(a, R.id.tv_zaixian));
        assertTrue(AppHost.texts(a).contains("城际司机"));
        // 审核通过：显示订单区和出车按钮、报班设置
        assertTrue(shown(a, R.id.has_order));
        assertFalse(shown(a, R.id.chezhujiameng));
        assertTrue(shown(a, R.id.btn_listen_set));
        assertFalse(shown(a, R.id.btn_listen_model));
    }

    @Test
    public void travelDriverFiguresComeFromTripBackend() {
        MainActivity a = home(301).get();
        int n = 0;
        double sum = 0;
        for (JsonObject t : state().where("tripOrders", "driverId", 301)) {
            if (t.get("orderStatus").getAsInt() == 4) {
                n++;
                sum += t.get("driverAmount").getAsDouble();
            }
        }
        assertEquals(String.valueOf(n), text(a, R.id.tv_jiedan));
        assertEquals(String.valueOf(sum), text(a, R.id.tv_shouru));
        assertEquals(String.valueOf((int) state().driver(301).get("onlineHour").getAsDouble()), text(a, R.id.tv_zaixian));
    }

    @Test
    public void accountAwaitingReviewIsGatedWithServicePhone() {
        MainActivity a = ready(home(901));
        assertTrue(shown(a, R.id.chezhujiameng));
        assertEquals("账号待审核", text(a, R.id.chezhujiameng));
        assertFalse(shown(a, R.id.has_order));

        click(a, R.id.btn_start);
        assertFalse(state().driver(901).has("listenId"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您的账号处于待审核，是否\n需要联系客服加快审核？", ((TextView) d.findViewById(R.id.library_dialog_message)).getText().toString());
        d.findViewById(R.id.library_dialog_right).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // 待审核时侧滑菜单的入口也只弹客服提示
        click(a, R.id.nav_kefu);
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            assertFalse(String.valueOf(i.getComponent()).contains("LoginContainerActivity"));
        }
    }

    @Test
    public void drawerEntriesOpenTheirPages() {
        MainActivity a = home(101).get();
        Object[][] entries = {{R.id.nav_examine, 81}, {R.id.nav_kefu, 27}, {R.id.nav_yaoqing, 28}, {R.id.nav_setting, 13},
                {R.id.nav_xincheng, 11}, {R.id.head_view, 90}, {R.id.right_iv, 7}, {R.id.img_payment_other, 72},
                {R.id.img_create_order, 73}, {R.id.nav_qianbao, DriverWalletActivity.class}, {R.id.nav_qr_code, QCodeViewActivity.class}};
        for (Object[] e : entries) {
            click(a, (Integer) e[0]);
            Intent next = shadowOf(a).getNextStartedActivity();
            if (e[1] instanceof Integer) {
                assertEquals(LoginContainerActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(e[1], next.getExtras().getInt("key"));
            } else {
                assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            }
        }
        // 检测和设置页带着结果回来（114 关侧滑，112 退出登录）
        click(a, R.id.nav_examine);
        assertEquals(114, shadowOf(a).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void expiredTokenClosesHomeAndOpensLogin() {
        AppHost.login(101);
        TokenUtil.setToken(RuntimeEnvironment.getApplication(), "stale");
        MainActivity a = AppHost.launch(MainActivity.class, new Intent());
        assertTrue(a.isFinishing());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(a.getApplication()).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(LoginContainerActivity.class.getName())) {
            next = shadowOf(a.getApplication()).getNextStartedActivity();
        }
        assertEquals(LoginContainerActivity.class.getName(), next.getComponent().getClassName());
    }
}
