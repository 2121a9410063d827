package com.driver.yiouchuxing.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.popu.InputPwdPopuWindow;
import com.driver.yiouchuxing.widgets.popu.IsSecurityPopupWindow;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 提现：银行卡、选择提现周期、手续费、支付密码、提现结果与提现记录
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawDepositFragmentTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    static Activity withdrawPage(double cashout) {
        Bundle b = new Bundle();
        b.putDouble("Cashout", cashout);
        return AppHost.page(60, b);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** 在支付密码框里输入六位密码 */
    static void typePassword(String pwd) {
        ((EditText) popup().getContentView().findViewById(R.id.et)).setText(pwd);
        AppHost.idle();
    }

    /** 选择金额 → 全选提现周期 → 确定 */
    static void chooseAllWeeks(Activity page) {
        page.findViewById(R.id.txt_choose_money).performClick();
        AppHost.idle();
        Activity dates = AppHost.follow();
        dates.findViewById(R.id.txt_choose_all).performClick();
        AppHost.idle();
        dates.findViewById(R.id.btn_date_choose).performClick();
        AppHost.idle();
    }

    @Test
    public void withdrawsChosenWeeksAndListsIt() {
        AppHost.login(101);
        double before = AppHost.server.state().balance(101);
        int records = AppHost.server.state().withdrawals(101).size();
        Activity page = withdrawPage(1200);
        assertTrue(page.findViewById(R.id.btn_withdraw_deposit).isEnabled());
        assertTrue(AppHost.texts(page).containsAll(List.of("中国工商银行", "张师傅", "提现费率为0.1%，最低1元，最高25元")));

        chooseAllWeeks(page);
        assertTrue(AppHost.texts(page).contains("1200.00"));
        page.findViewById(R.id.btn_withdraw_deposit).performClick();
        AppHost.idle();
        // 密码框显示金额和手续费（0.1%）
        assertTrue(popup() instanceof InputPwdPopuWindow);
        assertEquals("1200.0", ((android.widget.TextView) popup().getContentView().findViewById(R.id.txt_input_pwd_wd_amount)).getText().toString());
        assertEquals("1.20", ((android.widget.TextView) popup().getContentView().findViewById(R.id.txt_input_pwd_service_charge)).getText().toString());
        typePassword("123456");

        Activity result = AppHost.follow();
        assertEquals(70, result.getIntent().getIntExtra("key", -1));
        assertTrue(AppHost.texts(result).containsAll(List.of("审核中", "￥1200.0元", "￥1.2元", "￥1198.8元")));
        assertEquals(before - 1200, AppHost.server.state().balance(101), 0.001);
        List<JsonObject> all = AppHost.server.state().withdrawals(101);
        assertEquals(records + 1, all.size());

        // 提现记录：最新一笔在最前，点开是它的结果页
        Activity list = AppHost.page(63, null);
        assertTrue(AppHost.texts(list).contains("￥1200.0"));
        assertTrue(AppHost.click(list.getWindow().getDecorView(), "审核中"));
        AppHost.idle();
        Activity info = AppHost.follow();
        assertEquals(all.get(all.size() - 1).get("id").getAsInt(), info.getIntent().getIntExtra("id", -1));
        assertTrue(AppHost.texts(info).contains("平台审核中"));
    }

    @Test
    public void wrongPasswordShowsRemainingTries() {
        AppHost.login(201);
        double before = AppHost.server.state().balance(201);
        Activity page = withdrawPage(500);
        chooseAllWeeks(page);
        page.findViewById(R.id.btn_withdraw_deposit).performClick();
        AppHost.idle();
        typePassword("111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.VISIBLE, popup().getContentView().findViewById(R.id.txt_input_pwd_remind).getVisibility());
        assertTrue(((android.widget.TextView) popup().getContentView().findViewById(R.id.txt_input_pwd_remind)).getText().toString().startsWith("您还有4次机会"));
        assertNull(AppHost.follow());
        assertEquals(before, AppHost.server.state().balance(201), 0.001);
    }

    @Test
    public void withdrawNeedsAnAmountFirst() {
        AppHost.login(201);
        Activity page = withdrawPage(500);
        page.findViewById(R.id.btn_withdraw_deposit).performClick();
        AppHost.idle();
        assertEquals("请先选择提现金额", ShadowToast.getTextOfLatestToast());
        assertNull(popup());
    }

    @Test
    public void withoutCardOffersAddingOne() {
        AppHost.login(502);
        Activity page = withdrawPage(0);
        assertFalse(page.findViewById(R.id.btn_withdraw_deposit).isEnabled());
        page.findViewById(R.id.iv_add_card).performClick();
        AppHost.idle();
        assertEquals(68, AppHost.follow().getIntent().getIntExtra("key", -1));
    }

    @Test
    public void nothingToWithdrawAndNoPasswordSet() {
        AppHost.login(102);
        Activity page = withdrawPage(0);
        page.findViewById(R.id.txt_choose_money).performClick();
        AppHost.idle();
        assertEquals("当前可提现金额为0", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.follow());

        // 没有设置支付密码：弹出设置提示，确定后去设置
        assertTrue(page.findViewById(R.id.btn_withdraw_deposit).isEnabled());
        page.findViewById(R.id.btn_withdraw_deposit).performClick();
        AppHost.idle();
        assertTrue(popup() instanceof IsSecurityPopupWindow && popup().isShowing());
        AppHost.click(popup().getContentView(), "去设置");
        AppHost.idle();
        assertEquals(65, AppHost.follow().getIntent().getIntExtra("key", -1));
    }
}
