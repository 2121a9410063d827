package com.driver.yiouchuxing.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.baidu.android.pushservice.PushManager;
import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.service.UploadAddressDidiService;
import com.driver.yiouchuxing.service.UploadAddressService1;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.driver.yiouchuxing.ui.activity.SplashActivity;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.TokenUtil;
import com.mob.pushsdk.MobPush;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** 设置页（13）“退出登录”：听单中先收车，清除 token 和司机，停服务，删登录时设的推送别名，回登录页 */
@RunWith(RobolectricTestRunner.class)
public class SettingLogoutTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @Test
    public void listeningDriverLogsOutAndNoPushIsLeftRegistered() {
        AppHost.login(102);
        AppHost.server.state().driver(102).addProperty("onOffListen", 0);
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity main = AppHost.follow();
        assertTrue(main instanceof MainActivity);
        String alias = "eod13800000102android";
        assertEquals(alias, JPushInterface.currentAlias());

        main.findViewById(R.id.nav_setting).performClick();
        Intent toSettings = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity settings = AppHost.follow();
        assertTrue(((FragmentActivity) settings).getSupportFragmentManager().getFragments().get(0) instanceof SettingFragment);
        settings.findViewById(R.id.tv_out_login).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.click(confirm.getWindow().getDecorView(), "确定"));
        AppHost.idle();

        assertFalse(AppHost.server.state().listening(102));
        assertEquals("", TokenUtil.getToken(settings));
        assertTrue(settings.isFinishing());
        assertEquals(112, shadowOf(settings).getResultCode());

        shadowOf(main).receiveResult(toSettings, 112, null);
        AppHost.idle();
        assertTrue(main.isFinishing());
        Activity login = AppHost.follow();
        assertTrue(login instanceof LoginContainerActivity);
        assertTrue(((FragmentActivity) login).getSupportFragmentManager().getFragments().get(0) instanceof LoginFragment);
        assertNull(ShareProferenceUtil.getObject("DRIVER_INFO", DriverBean.class));
        List<String> stopped = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
            stopped.add(i.getComponent().getClassName());
        }
        assertTrue(stopped.containsAll(List.of(UploadAddressService1.class.getName(), UploadAddressDidiService.class.getName())));
        assertNull(JPushInterface.currentAlias());
        assertNull(MobPush.currentAlias());
        assertFalse(MiPushClient.getAllAlias(login).contains(alias));
        assertFalse(PushManager.currentTags().contains(alias));
    }
}
