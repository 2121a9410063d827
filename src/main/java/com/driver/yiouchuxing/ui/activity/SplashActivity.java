/*
 * Runs the startup flow: after setup it may first request runtime permissions, then it reads the
 * installed version and asks the server for its version record. A required update shows a dialog
 * whose only button opens the download page. An optional update adds a cancel button that
 * continues. No update, a missing version field or any failed request goes straight on. Going on
 * means reading the stored driver: if one exists, push aliases are set and the main screen opens;
 * otherwise the login or permissions screen opens. Each launch intent is also passed to
 * OpenInstall, which reports wake-up data.
 */
package com.driver.yiouchuxing.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.android.pushservice.PushManager;
import com.base.BaseActivity;
import com.driver.yiouchuxing.Constant;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.bean.LogonBeanList;
import com.driver.yiouchuxing.bean.LogonInfoBean;
import com.driver.yiouchuxing.bean.VersionBean;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.utils.UpdateVersion;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.base.BaseMainAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.TLog;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.tallazo.ARequest;
import com.mob.pushsdk.MobPush;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 启动页
 */

public class SplashActivity extends BaseActivity {

    /**
     * 进入引导页
     */
    private final static int GO_TYPE_GUIDE_PAGE = 0x01;
    /**
     * 进入广告页
     */
    private final static int GO_TYPE_ADVER_PAGE = 0x02;

    private final static int GO_TYPE_TIME = 3000;

    /**
     * Set in initBaseTask from the first-run flag: the guide page on first run, otherwise the
     * advert page; toNextPagerTask reads it.
     */
    private int goType;

    /**
     * Set by versionParser; it stays false when any version field is missing, which sends
     * onSuccess straight to nextPage.
     */
    private boolean isNeedUpdate = false;

    /**
     * 0 means no update, 1 a forced update (dialog without cancel) and 2 an optional one (dialog
     * with cancel); it is 1 or 2 whenever isNeedUpdate is true, so initDialogButton then always
     * builds updateDialog.
     */
    private int updateState = 0;
    private CustomDialog updateDialog;
    private int newVersionLength;
    /**
     * Newest version reported by the server; it is also saved to preferences under version_no.
     */
    private String version_no;
    private String version_force;
    private String update_describe;
    private String update_url;
    /**
     * Server flag: "1" forces an update whenever version_no is newer, "0" forces one only below
     * version_force, and any other value means no update.
     */
    private String isForced;
    private int versionLength;
    /**
     * Filled by getRecentVersion from the installed package; versionName stays null if the lookup
     * fails, which disables the update check.
     */
    private int versionCode;
    private String versionName;


    private final static int REQUEST_CODE_ASK_PERMISSIONS = 123;


    /**
     * Image URLs collected from a request-code-1 response and handed to the guide page under
     * "GuideImgs".
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Package-private so the generated binder can assign it.
     */
    ImageView iv_splash;

    /**
     * 跳转到引导页或广告页
     */
    private Runnable toNextPagerTask = new Runnable() {
        @Override
        public void run() {
            switch (goType) {
                case GO_TYPE_GUIDE_PAGE:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("GuideImgs", mList);
                    readyGoThenKill(GuidePagerActivity.class, bundle);
                    break;
                case GO_TYPE_ADVER_PAGE:
                    readyGoThenKill(AdverActivity.class);
                    break;
                default:
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isAntiTakeScreen() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the launching intent to OpenInstall, which reports wake-up data through
        // appWakeUpAdapter.
        OpenInstall.getWakeUp(getIntent(), appWakeUpAdapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receives new launch data here rather than through onCreate.
        OpenInstall.getWakeUp(intent, appWakeUpAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        appWakeUpAdapter = null;
    }

    /**
     * 获取被拉起时传入的数据
     */
    AppWakeUpAdapter appWakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            appData.getChannel();
            appData.getData();
            // Logs the wake-up data under the OpenInstall tag.
            TLog.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
        }
    };

    @Override
    protected void initViewsAndEvents() {
        BaseMainAppCompatActivity.setStatusBarColor(this, android.R.color.black);
        BaseMainAppCompatActivity.StatusBarLightMode(this);

        // When the splash is not the task's root activity, the app already has screens in this
        // task, so it closes instead of running the startup flow again.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // Outside release builds the debug flags come from preferences, with debug defaulting to
        // on and didi uploads to off.
        if (!ARequest.RELEASE) {
            ARequest.ISDUBUG = ShareProferenceUtil.getBooleanData(mContext, "debug", true);
            ARequest.isUploadDIDI = ShareProferenceUtil.getBooleanData(mContext, "didi", false);
        }

        // With the isPermission flag set, permissions are requested first and initBaseTask runs
        // only once they are granted; otherwise it runs at once.
        if (ShareProferenceUtil.getBooleanData(mContext, "isPermission", false)) {
            initPermission();
        } else {
            initBaseTask();
        }
    }

    /**
     * 设置跳转类型并检查更新
     */
    private void initBaseTask() {
        // FIRST_TIME_KEY defaults to true, so a missing value counts as a first run.
        if ((Boolean) ShareProferenceUtil.getData(mContext, "config", "FIRST_TIME_KEY", true)) {
            goType = GO_TYPE_GUIDE_PAGE;
        } else {
            goType = GO_TYPE_ADVER_PAGE;
        }
        checkUpdate();
    }

    private void checkUpdate() {
        // The installed version is read first so that versionName is set before the server
        // response is compared with it.
        getRecentVersion();
        getNetVersion();
    }

    private void getNetVersion() {
        // Request code 10000 routes the response to the version branch of onSuccess; the type
        // constants are sent as strings.
        MainBiz.getVersion(this, VersionBean.class, 10000, Constant.PHONE_TYPE + "", Constant.APP_TYPE + "");
    }

    public void getRecentVersion() {
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    //权限
    private void initPermission() {
        // Runtime permission requests exist only from Android 6.0; older versions grant
        // permissions at install, so the flow continues directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.with(this).addRequestCode(REQUEST_CODE_ASK_PERMISSIONS)
                    .permissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .request();
        } else {
            initBaseTask();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so that PermissionGen calls the annotated success or fail method for
        // the matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionSuccess() {
        initBaseTask();
    }

    @PermissionFail(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionFail() {
        // On denial the message is shown and the activity finishes after 1000 ms, which leaves
        // time to read it.
        showMessage("权限获取失败,无法使用该App");
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    /**
     * 获取引导页图片
     */
    private void getGuideImgs() {
        LoginBiz.getLogonInfo(this, LogonBeanList.class, 1, "1");
    }

    /**
     * 获取启动页图片
     */
    private void getSplashImg() {
        LoginBiz.getLogonInfo(this, LogonBeanList.class, 0, "0");
    }


    /**
     * Any failed request, including the version check, continues to the next page, so a network
     * failure does not block startup.
     */
    @Override
    public void onFail(int requestCode, String error) {
        nextPage();
    }
    @Override
    public void onError(int requestCode, String errorMsg) {
        // Errors are treated the same way as failures and move on.
        nextPage();
    }
    @Override
    public void onSuccess(int requestCode, Object response) {
        super.onSuccess(requestCode, response);
        if (requestCode == 0) {
            LogonBeanList logonBeanList = (LogonBeanList) response;
            List<LogonInfoBean> res = logonBeanList.res;
            nextPage();
        } else if (requestCode == 1) {
            // Code 1 appends every returned image URL to mList and does not move on.
            LogonBeanList logonBeanList = (LogonBeanList) response;
            for (int i = 0; i < logonBeanList.res.size(); i++) {
                mList.add(logonBeanList.res.get(i).url);
            }
        } else if (requestCode == 10000) {
            // Code 10000 stores the server's version fields and saves the newest version to
            // preferences; versionParser then decides between the update dialog and moving on.
            VersionBean version = (VersionBean) response;
            update_describe = version.getUpdate_describe();
            version_no = version.getVersion_no();
            ShareProferenceUtil.saveData(mContext, "version_no", "version_no", version_no);
            isForced = version.getForce_update();
            version_force = version.getVersion_force();
            update_url = version.getUpdate_url();

            VersionCompare();
            if (isNeedUpdate) {
                showUpdateDialog();
            } else {
                nextPage();
            }
        }

    }

    private void showUpdateDialog() {
        initDialogButton();
        // Touches outside the dialog do not close it, so it can be left only through its buttons.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
    }

    /**
     * 设置按钮
     */
    private void initDialogButton() {
        // State 0 builds no dialog; showUpdateDialog is only reached with state 1 or 2.
        switch (updateState) {
            case 1:
                isForcedVersion();
                break;
            case 2:
                isNotForcedVersion();
                break;
            default:
        }
    }

    /**
     * 非强制更新
     */
    private void isNotForcedVersion() {
        updateDialog = new CustomDialog(mContext, "有新的版本，是否更新", "更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWebsite();
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records that the user declined this update before continuing.
                DriverApp.isCancelUpdate = true;
                updateDialog.dismiss();
                nextPage();
            }
        });
    }


    /**
     * 强制更新
     */
    private void isForcedVersion() {
        // Only an update button is offered, so the dialog gives no way past this screen for a
        // forced update.
        updateDialog = new CustomDialog(mContext, "有新的版本，是否更新", "更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWebsite();
            }
        });
    }

    /**
     * 跳转更新的网址
     */
    private void startWebsite() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The local version and platform are added as query parameters; with versionName 1.2.0 the
        // suffix is ?version=1.2.0&platform=android.
        Uri content_url = Uri.parse(update_url + "?version=" + versionName + "&platform=android");
        intent.setData(content_url);
        startActivity(intent);
    }

    private void VersionCompare() {
        // Any missing value leaves isNeedUpdate false and updateState 0, so onSuccess moves on
        // without a dialog.
        if (isForced == null || version_no == null || versionName == null || version_force == null) {
            return;
        }
        versionParser();
    }

    /**
     * Example: isForced "0", version_force 1.5, version_no 2.0 and local 1.8. The minimum 1.5 is
     * not newer than 1.8, but 2.0 is, so state 2 gives an optional update. With local 1.4 the
     * first test would force it.
     */
    private void versionParser() {
        /**
         * 1是必须升级，新版本大于本地
         */
        if ((isForced != null) && (TextUtils.equals(isForced, "1")) && (UpdateVersion.compareVersion(version_no, versionName) > 0)) {
            isNeedUpdate = true;
            updateState = 1;
        } else if ((isForced != null) && (TextUtils.equals(isForced, "0"))) {
            /**
             * 对比新版本和最低版本
             */
            if (UpdateVersion.compareVersion(version_force, versionName) > 0) {
                isNeedUpdate = true;
                updateState = 1;
            } else if (UpdateVersion.compareVersion(version_no, versionName) > 0) {
                updateState = 2;
                isNeedUpdate = true;
            } else {
                isNeedUpdate = false;
                updateState = 0;
            }
        } else {
            // Any isForced value other than "0" or "1" means no update.
            updateState = 0;
            isNeedUpdate = false;
        }
    }


    /**
     * The single exit of the startup flow, used after success, failure and a declined optional
     * update.
     */
    private void nextPage() {
        goLoginIOrMain();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the splash cannot be left while startup is running.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 跳转到登录页或者主页
     */
    private void goLoginIOrMain() {
        // A stored driver means a previous login. It becomes the current driver, and the alias
        // eod<tel>android (tel 123 gives eod123android) is registered with JPush, MobPush and
        // Xiaomi push and as a Baidu push tag before the main screen opens.
        if (ShareProferenceUtil.getObject("DRIVER_INFO", DriverBean.class) != null) {
            DriverApp.mCurrentDriver = (DriverBean) ShareProferenceUtil.getObject("DRIVER_INFO", DriverBean.class);
            JPushInterface.setAlias(mContext, 1, "eod" + DriverApp.mCurrentDriver.tel + "android");
            MobPush.setAlias("eod" + DriverApp.mCurrentDriver.tel + "android");
            MiPushClient.setAlias(mContext, "eod" + DriverApp.mCurrentDriver.tel + "android", null);
            List list = new ArrayList();
            list.add("eod" + DriverApp.mCurrentDriver.tel + "android");
            PushManager.setTags(mContext, list);
            readyGoThenKill(MainActivity.class);
        } else {
            // Without a driver, the login screen opens with key 0 when the permission flag is set;
            // otherwise the permissions screen opens.
            if (ShareProferenceUtil.getBooleanData(mContext, "isPermission", false)) {
                Bundle bundle = new Bundle();
                bundle.putInt("key", 0);
                readyGoThenKill(LoginContainerActivity.class, bundle);
            } else {
                readyGoThenKill(PermissionsActivity.class);
            }
        }
    }

}
