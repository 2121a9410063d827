package com.driver.yiouchuxing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baidu.android.pushservice.PushManager;
import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.fragment.LoginFragment;
import com.github.obsessive.library.base.BaseWebActivity;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.google.gson.JsonObject;
import com.mob.pushsdk.MobPush;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** 启动页：版本检查、已登录进首页、首次进权限说明页，其余进登录页 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String versionNo;

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @After
    public void restoreVersion() {
        if (versionNo != null) {
            AppHost.server.state().version().addProperty("version_no", versionNo);
        }
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertLoginPage(Activity a) {
        assertTrue(String.valueOf(a), a instanceof LoginContainerActivity);
        assertTrue(((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0) instanceof LoginFragment);
        assertTrue(AppHost.texts(a).contains("获取验证码"));
    }

    @Test
    public void firstRunShowsPermissionsTermsAndCancelGoesToLogin() {
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity p = AppHost.follow();
        assertTrue(p instanceof PermissionsActivity);
        assertTrue(AppHost.texts(p).toString(), AppHost.texts(p).containsAll(Arrays.asList("存储", "定位", "拍照", "同意并授权", "暂不授权")));
        assertTrue(ShareProferenceUtil.getBooleanData(p, "isPermission", false));

        p.findViewById(R.id.servicePrivacy).performClick();
        Intent web = next();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppHost.server.url() + "servicePrivacy/index.html", web.getStringExtra("BUNDLE_KEY_URL"));

        AppHost.idle();
        p.findViewById(R.id.btn_cancel).performClick();
        AppHost.idle();
        assertLoginPage(AppHost.follow());
        assertTrue(p.isFinishing());
    }

    @Test
    public void confirmAsksPermissionsAndARefusalStillGoesToLogin() {
        PermissionsActivity p = AppHost.launch(PermissionsActivity.class, new Intent());
        p.findViewById(R.id.btn_confirm).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(p).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains("android.permission.CAMERA"));
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        p.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        AppHost.idle();
        assertLoginPage(AppHost.follow());
    }

    @Test
    public void permissionAlreadyAskedReachesLoginPage() {
        ShareProferenceUtil.setBooleanData(RuntimeEnvironment.getApplication(), "isPermission", true);
        SplashActivity s = AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        ShadowActivity.PermissionsRequest asked = shadowOf(s).getLastRequestedPermission();
        int[] granted = new int[asked.requestedPermissions.length];
        s.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        AppHost.idle();
        assertLoginPage(AppHost.follow());
        assertTrue(s.isFinishing());
    }

    @Test
    public void permissionRefusedOnSplashClosesTheApp() {
        ShareProferenceUtil.setBooleanData(RuntimeEnvironment.getApplication(), "isPermission", true);
        SplashActivity s = AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        ShadowActivity.PermissionsRequest asked = shadowOf(s).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        s.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        AppHost.idle();
        assertEquals("权限获取失败,无法使用该App", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());
        assertNull(AppHost.follow());
    }

    @Test
    public void storedDriverGoesHomeWithPushAliasesSet() {
        AppHost.login(102);
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        String alias = "eod13800000102android";
        assertEquals(alias, JPushInterface.currentAlias());
        assertEquals(alias, MobPush.currentAlias());
        assertTrue(MiPushClient.getAllAlias(RuntimeEnvironment.getApplication()).contains(alias));
        assertTrue(PushManager.currentTags().contains(alias));
    }

    @Test
    public void belowTheLowestVersionOnlyUpdateIsOffered() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9.0";
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(Arrays.asList("有新的版本，是否更新", "更新"), texts(d.getWindow().getDecorView()));
        click(d.getWindow().getDecorView(), "更新");
        Intent web = next();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(AppHost.server.url() + "download/driver.html?version=0.9.0&platform=android", web.getDataString());
        assertNull(next());
        assertTrue(d.isShowing());
    }

    @Test
    public void newerVersionCanBeSkippedAndStartGoesOn() {
        DriverApp.isCancelUpdate = false;
        JsonObject v = AppHost.server.state().version();
        versionNo = v.get("version_no").getAsString();
        v.addProperty("version_no", "1.1.0");
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("有新的版本，是否更新", "更新", "取消"), texts(d.getWindow().getDecorView()));
        assertNull(next());
        click(d.getWindow().getDecorView(), "取消");
        AppHost.idle();
        assertFalse(d.isShowing());
        assertTrue(DriverApp.isCancelUpdate);
        assertTrue(AppHost.follow() instanceof PermissionsActivity);
    }

    @Test
    public void versionsCompareByPartSoAnOlderServerVersionOffersNothing() {
        DriverApp.isCancelUpdate = false;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.0.10";
        JsonObject v = AppHost.server.state().version();
        versionNo = v.get("version_no").getAsString();
        v.addProperty("version_no", "1.0.9");
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(AppHost.follow() instanceof PermissionsActivity);
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static void click(View root, String text) {
        if (!AppHost.click(root, text)) {
            throw new AssertionError("no view shows " + text);
        }
    }
}
