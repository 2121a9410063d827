package com.driver.yiouchuxing.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.popu.IsSecurityPopupWindow;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 银行卡：列表、验证支付密码后添加（卡号查开户行、各项检查）、设为默认、验证密码后解绑
 */
@RunWith(RobolectricTestRunner.class)
public class CardListFragmentTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void typePassword(String pwd) {
        ((EditText) popup().getContentView().findViewById(R.id.et)).setText(pwd);
        AppHost.idle();
    }

    /** 点卡号，在弹窗里输入卡号并确定 */
    private static void enterCardNumber(Activity add, String number) {
        add.findViewById(R.id.txt_card_num).performClick();
        AppHost.idle();
        ((EditText) popup().getContentView().findViewById(R.id.et_input_card_num)).setText(number);
        popup().getContentView().findViewById(R.id.btn_make_sure).performClick();
        AppHost.idle();
    }

    private static String save(Activity add) {
        add.findViewById(R.id.btn_add_bank_card).performClick();
        AppHost.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonObject card(int employeeId, String cardNo) {
        for (JsonObject c : AppHost.server.state().cards(employeeId)) {
            if (c.get("card_no").getAsString().equals(cardNo)) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void addsDebitCardAfterPassword() {
        AppHost.login(201);
        Activity list = AppHost.page(68, null);
        assertTrue(AppHost.texts(list).contains("中国建设银行"));
        list.findViewById(R.id.rl_bank_card_add).performClick();
        AppHost.idle();
        typePassword("123456");
        Activity add = AppHost.follow();
        assertEquals(69, add.getIntent().getIntExtra("key", -1));
        assertTrue(AppHost.texts(add).containsAll(java.util.List.of("王师傅", "5101**********0033")));

        assertEquals("请输入卡号", save(add));
        enterCardNumber(add, "6299990012345678");
        assertEquals("无法识别该卡号所属银行", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入正确卡号", save(add));
        enterCardNumber(add, "6225880012345678");
        assertEquals("招商银行", ((android.widget.TextView) add.findViewById(R.id.txt_bank_name)).getText().toString());
        assertEquals("请输入预留电话号码", save(add));
        ((EditText) add.findViewById(R.id.pay_edit_msg)).setText("13900000201");
        assertEquals("只支持添加借记卡", save(add));
        assertEquals(null, card(201, "6225880012345678"));

        enterCardNumber(add, "6214830012345678");
        save(add);
        assertTrue(add.isFinishing());
        JsonObject saved = card(201, "6214830012345678");
        assertEquals("招商银行", saved.get("opening_bank").getAsString());
        assertEquals("510104198503030033", saved.get("cd_card").getAsString());
        assertEquals("13900000201", saved.get("yl_tel").getAsString());
        assertTrue(AppHost.texts(AppHost.page(68, null)).contains("招商银行"));
    }

    @Test
    public void setsDefaultThenUnbindsAfterPassword() {
        AppHost.login(101);
        Activity list = AppHost.page(68, null);
        assertTrue(AppHost.click(list.getWindow().getDecorView(), "中国农业银行"));
        AppHost.idle();
        Activity info = AppHost.follow();
        assertEquals(71, info.getIntent().getIntExtra("key", -1));

        info.findViewById(R.id.check_default).performClick();
        AppHost.idle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, card(101, "6228480402564890018").get("is_default").getAsInt());
        assertEquals(0, card(101, "6222020200112233445").get("is_default").getAsInt());

        info.findViewById(R.id.btn_unbind).performClick();
        AppHost.idle();
        typePassword("123456");
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        assertEquals(null, card(101, "6228480402564890018"));
        assertEquals(1, card(101, "6222020200112233445").get("is_default").getAsInt());
    }

    @Test
    public void addingNeedsPaymentPasswordSet() {
        AppHost.login(102);
        Activity list = AppHost.page(68, null);
        list.findViewById(R.id.rl_bank_card_add).performClick();
        AppHost.idle();
        assertTrue(popup() instanceof IsSecurityPopupWindow && popup().isShowing());
        AppHost.click(popup().getContentView(), "去设置");
        AppHost.idle();
        Activity next = AppHost.follow();
        assertEquals(65, next.getIntent().getIntExtra("key", -1));
    }
}
