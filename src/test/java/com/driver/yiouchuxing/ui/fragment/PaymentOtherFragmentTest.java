package com.driver.yiouchuxing.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 代付款订单：司机替乘客发起微信支付
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentOtherFragmentTest {

    private Activity page;

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    /** 首页“缴费录入”：李师傅的代付款订单 1004，65 元，未支付 */
    @Before
    public void open() {
        AppHost.login(102);
        MainActivity main = AppHost.launch(MainActivity.class, new Intent());
        main.findViewById(R.id.img_payment_other).performClick();
        page = AppHost.follow();
        assertTrue(AppHost.texts(page).contains("￥65.0"));
    }

    /** 点订单的支付按钮，选支付方式，再点确定 */
    private void pay(int way) {
        page.findViewById(R.id.item_btn_pay).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(way).performClick();
        d.findViewById(R.id.txt_pay_type_sure).performClick();
        AppHost.idle();
    }

    @Test
    public void weChatPrepayWithoutWeChatLeavesOrderUnpaid() {
        pay(R.id.txt_choose_weChat);
        JsonObject o = AppHost.server.state().order(1004);
        assertEquals("wxstub0000000001", DriverApp.wxAppId);
        assertTrue(o.has("_prepay"));
        // 没装微信：支付请求没有发出，订单仍未支付
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, o.get("pay_state").getAsInt());
    }

    @Test
    public void paidOrderSaysSo() {
        JsonObject o = AppHost.server.state().order(1004);
        o.addProperty("pay_state", 1);   // 乘客已自己付了
        try {
            pay(R.id.txt_choose_weChat);
            assertEquals("当前订单已支付", ShadowToast.getTextOfLatestToast());
            assertTrue(AppHost.texts(page).contains("暂无订单消息"));
        } finally {
            o.addProperty("pay_state", 0);
        }
    }

    @Test
    public void otherWayIsRefused() {
        pay(R.id.txt_choose_alipay);
        assertEquals("暂不支持其他支付", ShadowToast.getTextOfLatestToast());
    }
}
