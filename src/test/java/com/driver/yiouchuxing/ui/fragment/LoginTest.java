package com.driver.yiouchuxing.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.android.pushservice.PushManager;
import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.gaodemap.LocationTask;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.github.obsessive.library.utils.MD5Util;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.TokenUtil;
import com.google.gson.JsonObject;
import com.mob.pushsdk.MobPush;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.jpush.android.api.JPushInterface;

/** 验证码登录：登录页（0）→ 验证码页（53）→ 首页，或无密码时设置密码页（56）；车主加盟页（1） */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String TEL = "13800000102";

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    /** 每个测试是一台新设备：还没有位置，定位单例要按这次的 Application 重建 */
    @Before
    public void newDevice() throws Exception {
        DriverApp.latLng = null;
        Field f = LocationTask.class.getDeclaredField("mLocationTask");
        f.setAccessible(true);
        f.set(null, null);
    }

    @After
    public void restoreToken() {
        AppHost.server.state().driver(102).addProperty("token", "tk102");
    }

    private static Fragment page(Activity a) {
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0);
    }

    /** 在登录页输入手机号并点“获取验证码”，返回打开的验证码页 */
    private static Activity askCode(String tel) {
        AppHost.locate(30.657, 104.066);
        Activity login = AppHost.page(0, null);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(tel);
        login.findViewById(R.id.bt_login).performClick();
        AppHost.idle();
        Activity code = AppHost.follow();
        assertTrue(page(code) instanceof IdentyfyFragment);
        return code;
    }

    private static void typeCode(Activity a, String code) {
        ViewGroup cells = a.findViewById(R.id.et_get_code);
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (cells.getChildAt(i) instanceof EditText) {
                ((EditText) cells.getChildAt(i)).setText(code);
            }
        }
        AppHost.idle();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void smsCodeLogsInStoresTokenAndDriverAndOpensHome() {
        Activity code = askCode(TEL);
        String sent = AppHost.server.state().smsCode(TEL);
        assertEquals(6, sent.length());
        typeCode(code, sent);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        JsonObject d = AppHost.server.state().driver(102);
        String token = d.get("token").getAsString();
        assertNotEquals("tk102", token);
        assertEquals(token, TokenUtil.getToken(code));
        String alias = "eod" + TEL + "android";
        assertEquals(alias, d.get("imei").getAsString());
        assertEquals(102, ShareProferenceUtil.getObject("DRIVER_INFO", DriverBean.class).employee_id);
        assertEquals(alias, JPushInterface.currentAlias());
        assertEquals(alias, MobPush.currentAlias());
        assertTrue(MiPushClient.getAllAlias(code).contains(alias));
        assertTrue(PushManager.currentTags().contains(alias));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(code.isFinishing());
    }

    @Test
    public void newDriverWithoutPasswordSetsOneThenGoesHome() {
        String tel = "13912345678";
        Activity code = askCode(tel);
        typeCode(code, AppHost.server.state().smsCode(tel));
        Activity set = AppHost.follow();
        assertTrue(page(set) instanceof SetPasswordFragment);
        assertTrue(AppHost.texts(set).contains("跳过"));

        ((EditText) set.findViewById(R.id.et_set_password)).setText("123456");
        ((EditText) set.findViewById(R.id.et_set_password_again)).setText("654321");
        set.findViewById(R.id.bt_set_password).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        AppHost.idle();
        ((EditText) set.findViewById(R.id.et_set_password_again)).setText("123456");
        set.findViewById(R.id.bt_set_password).performClick();
        AppHost.idle();
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MD5Util.MD5("123456").toLowerCase(), AppHost.server.state().driverByTel(tel).get("password").getAsString());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void emptyOrMalformedPhoneIsRefusedOnThePage() {
        Activity login = AppHost.page(0, null);
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.idle();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("12345678901");
        login.findViewById(R.id.bt_login).performClick();
        AppHost.idle();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.server.state().smsCode("12345678901"));
        assertNull(AppHost.follow());
    }

    @Test
    public void wrongOrEmptyCodeDoesNotLogIn() {
        Activity code = askCode(TEL);
        typeCode(code, "000000".equals(AppHost.server.state().smsCode(TEL)) ? "111111" : "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((IdentyfyFragment) page(code)).login("");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("", TokenUtil.getToken(code));
        assertNull(AppHost.follow());
    }

    @Test
    public void joinPageSendsTheCodeToo() {
        Activity login = AppHost.page(0, null);
        login.findViewById(R.id.tv_login_register).performClick();
        Activity join = AppHost.follow();
        assertTrue(page(join) instanceof RegisterFragment);
        join.findViewById(R.id.bt_get_code).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.idle();
        ((EditText) join.findViewById(R.id.et_telephone)).setText("13912340000");
        join.findViewById(R.id.bt_get_code).performClick();
        AppHost.idle();
        assertTrue(page(AppHost.follow()) instanceof IdentyfyFragment);
        assertEquals(6, AppHost.server.state().smsCode("13912340000").length());
    }
}
