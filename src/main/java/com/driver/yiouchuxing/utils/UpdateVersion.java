/*
 * Decides whether the installed app needs an update and, if so, shows a dialog that opens the
 * download page in a browser. The constructor reads the installed version name from
 * PackageManager. Unless it matches the version stored under the "version_no" preference, the
 * constructor requests the server's version record. The callback copies its fields, VersionCompare
 * and versionParser turn them into updateState, and initDialogButton builds the dialog that
 * showUpdateDialog displays. The request is asynchronous, so the constructor returns before any
 * dialog appears.
 */
package com.driver.yiouchuxing.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.driver.yiouchuxing.Constant;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.bean.VersionBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.listener.MyCallBack;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.umeng.socialize.utils.ContextUtil;

/**
 * 读取本地版本号和网络版本号，如果比较本地比网络旧，应该执行版本更新
 */
public class UpdateVersion {

    /*0:无更新，1:强制更新，2:非强制更新*/
    private int updateState = 0;
    /**
     * Latest version offered by the server; when it is newer than the installed one, an update is
     * available.
     */
    private String version_no;
    private CustomDialog updateDialog;
    /**
     * Minimum version the server still accepts; an installed version below it forces the update
     * even when isForced is "0".
     */
    private String version_force;
    private String update_url;
    private String update_describe;//更新MSG
    /**
     * Server flag: "1" forces the update when version_no is newer, "0" defers to the version_force
     * check, and any other value means no update.
     */
    private String isForced;


    private int versionCode;
    private String versionName;

    Context mContext;

    public UpdateVersion(Context context) {
        mContext = context;
        String file_version_no = (String) ShareProferenceUtil.getData(mContext, "version_no", "version_no", "");
        getRecentVersion();
        // When the saved name equals the installed one, the server is not asked at all. If
        // getRecentVersion failed, versionName stays null, equals is false and the check still
        // runs.
        if (file_version_no.equals(versionName)) {//判断已保存的版本号与本地版本号
            return;
        } else {
            getNetVersion();
        }
    }

    /**
     * 检查本地版本号与云端最新的版本号
     */
    private void checkUpdate() {
        getRecentVersion();//本地版本号
        getNetVersion();
    }

    /**
     * 获取网络版本号
     */
    private void getNetVersion() {
        // Only onSuccess acts, so a failed or erroring request leaves updateState at 0 and shows
        // nothing.
        MainBiz.getVersion(new MyCallBack<VersionBean>(mContext) {
            @Override
            public void onSuccess(int tag, VersionBean obj) {
                super.onSuccess(tag, obj);
                update_describe = obj.getUpdate_describe();
                version_no = obj.getVersion_no();
                isForced = obj.getForce_update();//是否强制更新 0不强制更新  1 强制更新
                version_force = obj.getVersion_force();
                update_url = obj.getUpdate_url();
                // VersionCompare must run before showUpdateDialog, because the dialog that gets
                // built depends on the updateState it sets.
                VersionCompare();
                showUpdateDialog();
            }

            @Override
            public void onFail(int tag, String msg) {

            }

            @Override
            public void onError(int tag, String msg) {

            }
        }, VersionBean.class, 10000, Constant.PHONE_TYPE + "", Constant.APP_TYPE + "");

    }


    /**
     * 借助PackageManager获取版本号
     */
    public void getRecentVersion() {
        PackageManager manager = mContext.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(ContextUtil.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示对话框
     */
    private void showUpdateDialog() {
        initDialogButton();
        if (updateDialog == null) {//无需更新或已取消时没有对话框
            return;
        }
        // Touching outside cannot close the dialog, so the user has to use its buttons.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
    }

    private void initDialogButton() {
        switch (updateState) {
            // Only an update button is offered, so the dialog itself gives the user no way to
            // decline.
            case 1://强制更新
                updateDialog = new CustomDialog(mContext, "有新的版本，是否更新", "更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startWebsite();
                    }
                });
                break;
            case 2://非强制更新
                // Once the user has cancelled, DriverApp.isCancelUpdate is true and the optional
                // dialog is not built again.
                if (!DriverApp.isCancelUpdate) {
                    updateDialog = new CustomDialog(mContext, "有新的版本，是否更新", "更新", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startWebsite();
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DriverApp.isCancelUpdate = true;
                            updateDialog.dismiss();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }




    /**
     * 跳转浏览器下载apk
     */
    private void startWebsite() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Appends the installed versionName and platform=android as query parameters to the
        // server-given update_url.
        intent.setData(Uri.parse(update_url+"?version="+versionName+"&platform=android"));
        mContext.startActivity(intent);

    }


    /**
     * 比较当前版本vesionName和网络版本
     */
    private void VersionCompare() {
        // compareVersion splits these strings, so a null would throw; returning here leaves
        // updateState unchanged.
        if (isForced == null || version_no == null || versionName == null || version_force == null) {
            Log.e("aaa","网络错误,拿不到更新");
            return;
        } else {
            versionParser();
        }
    }

    /**
     * Compares the dot-separated parts as numbers, missing parts counting as zero. For example,
     * 1.2.10 is newer than 1.2.9. Every part must be digits only or parseInt throws.
     */
    private void versionParser() {
        // Example with isForced "0", version_force "1.0", version_no "1.5" and installed "1.2":
        // 1.0 is not newer but 1.5 is, so updateState becomes 2 and a cancellable dialog is
        // offered. With version_force "1.3" the state would be 1.
        if (isForced != null && TextUtils.equals(isForced, "1") && compareVersion(version_no, versionName) > 0) {
            updateState = 1;//强制更新
        } else if (isForced != null && TextUtils.equals(isForced, "0")) {
            if (compareVersion(version_force, versionName) > 0) {
                //提示客户安装最新版本才能使用的更新
                updateState = 1;
            } else if (compareVersion(version_no, versionName) > 0) {
                //可以不安装更新
                updateState = 2;
            } else {
                updateState = 0;
            }
        } else {
            updateState = 0;
        }

    }

    /**
     * Returns -1, 0 or 1 from the first part that differs. "2.0" and "2.0.0" compare equal because
     * the missing third part counts as 0, and "1.3" beats "1.2.9" at the second part.
     */
    public static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }



}
