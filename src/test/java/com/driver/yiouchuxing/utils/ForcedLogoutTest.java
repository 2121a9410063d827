package com.driver.yiouchuxing.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.baidu.android.pushservice.PushManager;
import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.service.UploadAddressDidiService;
import com.driver.yiouchuxing.service.UploadAddressService1;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.driver.yiouchuxing.ui.activity.SplashActivity;
import com.driver.yiouchuxing.ui.fragment.LoginFragment;
import com.mob.pushsdk.MobPush;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** 登录失效（defect、error、replace、overdue）时强制下线：停上传服务、删推送别名、回登录页并提示 */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @After
    public void restoreToken() {
        AppHost.server.state().driver(102).addProperty("token", "tk102");
    }

    private static List<String> stoppedServices() {
        List<String> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
            out.add(i.getComponent().getClassName());
        }
        return out;
    }

    @Test
    public void loginOnAnotherPhoneSendsThisOneBackToLogin() {
        AppHost.login(102);
        // 同一司机在另一台手机上登录，服务端换了 token
        AppHost.server.state().driver(102).addProperty("token", "tk102-other-phone");
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        String alias = "eod13800000102android";
        assertTrue(PushManager.currentTags().contains(alias));

        Activity main = AppHost.follow();
        assertTrue(main instanceof MainActivity);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        Activity login = AppHost.follow();
        assertTrue(login instanceof LoginContainerActivity);
        assertTrue(((FragmentActivity) login).getSupportFragmentManager().getFragments().get(0) instanceof LoginFragment);
        assertTrue(stoppedServices().containsAll(List.of(UploadAddressService1.class.getName(), UploadAddressDidiService.class.getName())));
        assertNull(JPushInterface.currentAlias());
        assertNull(MobPush.currentAlias());
        assertFalse(MiPushClient.getAllAlias(login).contains(alias));
        assertFalse(PushManager.currentTags().contains(alias));
    }

    @Test
    public void onlyTheFourTokenCodesLogOut() {
        for (String code : new String[]{"defect", "error", "replace", "overdue"}) {
            assertTrue(DriverUtils.isErrToken("{\"ok\":false,\"code\":\"" + code + "\",\"message\":\"下线:" + code + "\"}"));
            assertEquals("下线:" + code, ShadowToast.getTextOfLatestToast());
            assertTrue(AppHost.follow() instanceof LoginContainerActivity);
        }
        assertTrue(DriverUtils.isErrToken("{\"code\":\"overdue\"}"));
        assertEquals("授权码出错,请重新登录", ShadowToast.getTextOfLatestToast());
        AppHost.follow();
        stoppedServices();

        assertFalse(DriverUtils.isErrToken("{\"ok\":false,\"code\":\"200\",\"message\":\"验证码错误\"}"));
        assertFalse(DriverUtils.isErrToken("验证码错误"));
        assertNull(AppHost.follow());
        assertTrue(stoppedServices().isEmpty());
    }
}
