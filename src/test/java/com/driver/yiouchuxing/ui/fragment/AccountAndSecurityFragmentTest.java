package com.driver.yiouchuxing.ui.fragment;

import static com.driver.yiouchuxing.Pages.click;
import static com.driver.yiouchuxing.Pages.text;
import static com.driver.yiouchuxing.Pages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.Pages;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.github.obsessive.library.utils.MD5Util;
import com.github.obsessive.library.utils.TokenUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Account and security (key 64): login password, payment password with an SMS code, new phone, bank cards. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndSecurityFragmentTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @After
    public void close() {
        Pages.closeAll();
    }

    @Test
    public void loginPassword() {
        AppHost.login(104);
        Activity account = Pages.start(LoginContainerActivity.class, new Intent().putExtra("key", 64));
        assertEquals(tel().substring(0, 3) + "****" + tel().substring(7), text(account, R.id.txt_tel));
        click(account, R.id.txt_set_login_pwd);
        Activity pwd = Pages.open(account);
        type(pwd, R.id.et_set_password, "abc123");
        type(pwd, R.id.et_set_password_again, "abc124");
        click(pwd, R.id.bt_set_password);
        Pages.toast("两次输入的密码不一致");
        type(pwd, R.id.et_set_password_again, "abc123");
        click(pwd, R.id.bt_set_password);
        Pages.toast("密码设置成功");
        assertTrue(pwd.isFinishing());
        assertTrue(MD5Util.MD5("abc123").equalsIgnoreCase(me().get("password").getAsString()));
    }

    @Test
    public void paymentPasswordInTwoStepsWithAnSmsCode() {
        AppHost.login(104);
        Activity account = Pages.start(LoginContainerActivity.class, new Intent().putExtra("key", 64));
        click(account, R.id.txt_set_pay_pwd);
        Activity code = Pages.open(account);
        click(code, R.id.bt_pay_pwd_code);
        Pages.toast("验证码已发送");
        type(code, R.id.et_pay_pwd_code, AppHost.server.state().smsCode(tel()));
        click(code, R.id.bt_pay_pwd_next);
        Activity next = Pages.open(code);
        TextView digits = next.findViewById(R.id.et_set_pay_pwd).findViewById(R.id.et);
        digits.setText("135790");
        assertEquals("请再次输入支付密码", text(next, R.id.tv_pay_pwd_tip));
        digits.setText("135790");
        Pages.toast("支付密码设置成功");
        Pages.back(next);
        assertTrue(code.isFinishing());
        assertEquals(MD5Util.MD5("135790").toLowerCase(), me().get("_pay").getAsString());
    }

    @Test
    public void newPhoneNumberThenLogout() {
        AppHost.login(104);
        Activity settings = Pages.start(LoginContainerActivity.class, new Intent().putExtra("key", 13).putExtra("status", 3));
        click(settings, R.id.account_and_security);
        Activity account = Pages.open(settings);
        click(account, R.id.ll_update_tel);
        Activity phone = Pages.open(account);
        String old = tel(), fresh = "1390000" + old.substring(7);
        type(phone, R.id.et_update_tel_new, fresh);
        click(phone, R.id.bt_update_tel_code);
        Pages.toast("验证码已发送");
        type(phone, R.id.et_update_tel_code, "000000".equals(AppHost.server.state().smsCode(fresh)) ? "111111" : "000000");
        click(phone, R.id.bt_update_tel);
        Pages.toast("验证码错误");
        assertEquals(old, tel());
        type(phone, R.id.et_update_tel_code, AppHost.server.state().smsCode(fresh));
        click(phone, R.id.bt_update_tel);
        Pages.toast("手机号更换成功，请重新登录");
        assertEquals(fresh, tel());
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
        assertEquals(Activity.RESULT_OK, shadowOf(Pages.back(phone)).getResultCode());
        Pages.back(account);
        assertEquals(112, shadowOf(settings).getResultCode());
        assertEquals("", TokenUtil.getToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void bankCards() {
        AppHost.login(104);
        Activity account = Pages.start(LoginContainerActivity.class, new Intent().putExtra("key", 64));
        click(account, R.id.txt_card_manager);
        assertTrue(Pages.page(Pages.open(account)) instanceof CardListFragment);
    }

    private static JsonObject me() {
        return AppHost.server.state().driver(104);
    }

    private static String tel() {
        return me().get("tel").getAsString();
    }
}
