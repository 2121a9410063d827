/*
 * Shows the About screen: the installed version, a version row that starts an update check, and an
 * update button. On setup it reads the installed version from the package manager and fills the
 * row. It then sends a version request with request code 10000 and a system-info request with code
 * 100. onSuccess, onFail and onError tell the two answers apart by that code. Version answers go
 * to versionParser, which either reveals btnUpdate or, once the row has been tapped (isClick),
 * opens a forced or optional dialog whose update button opens update_url in a browser.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.BaseFragment;
import com.driver.yiouchuxing.Constant;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.SystemInfoBean;
import com.driver.yiouchuxing.bean.VersionBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.widgets.PersonalInfoItemView;
import com.driver.yiouchuxing.utils.UpdateVersion;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.widgets.dialog.CustomDialog;

public class AboutMeFragment extends BaseFragment {

    /**
     * Set by AboutMeFragment$$ViewBinder, as are the three fields below; all four are null again
     * after unbind.
     */
    PersonalInfoItemView mInfoItemView;
    LinearLayout view;
    ImageView icon;
    Button btnUpdate;
    /**
     * Kept as a field so its own cancel listener can dismiss it.
     */
    CustomDialog notForcedDialog;

    /**
     * Installed version with a "V" prefix for display; stays empty if the package lookup fails.
     */
    private String version = "";
    /**
     * Raw installed version name; stays null if the lookup fails, which makes versionParser report
     * failure.
     */
    private String currentVersion;
    /**
     * Base address from the last version answer; startWebsite appends the query to it.
     */
    private String update_url;
    /**
     * Set by the row click and never reset, so it picks between opening a dialog and only showing
     * btnUpdate.
     */
    private boolean isClick=false;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class draws its loading and network-error states over this layout.
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.about_us), -1, "", "");
        registerBack();

        // Must run before setRightValue and the version request so that version and currentVersion
        // are filled.
        getVersionCode();

        mInfoItemView.setBottomVis(View.VISIBLE);
        mInfoItemView.setLeftValue(getString(R.string.about_us_version));
        mInfoItemView.setRightIvVisAndRightTvVis(View.VISIBLE, View.VISIBLE);
        mInfoItemView.setRightValue(version);
        // This first automatic check runs with isClick false, so a newer version only makes
        // btnUpdate visible and no dialog appears.
        MainBiz.getVersion(this, VersionBean.class, 10000, Constant.PHONE_TYPE + "", Constant.APP_TYPE + "");
        getSystemInfo();
    }


    private void getSystemInfo() {
        // Without network it shows the base class's network-error state and sends no request;
        // otherwise it shows loading text until a callback hides it.
        boolean isNetWorkOk = NetWorkUtil.isNetWorkOK(getActivity());
        if (!isNetWorkOk) {
            boolean showLoading = true;

            toggleNetworkError(showLoading, null);
            return;
        } else {
            boolean showLoading = true;
            String text = getString(R.string.ing_working);
            toggleShowLoading(showLoading, text);
        }
        MainBiz.getSystemInfo(AboutMeFragment.this, SystemInfoBean.class, 100);
    }


    @Override
    public void onFail(int requestCode, String error) {
        super.onFail(requestCode, error);
        // Code 10000 is the version check, which never showed loading and reports by message; any
        // other code is the system-info request, whose loading state is cleared here.
        if (10000 == requestCode) {
            showMessage("版本获取失败");
        } else {
            toggleShowLoading(false, getString(R.string.ing_working));
        }
    }

    @Override
    public void onError(int requestCode, String error) {
        super.onError(requestCode, error);
        // A failed version check shows nothing here; only the system-info request needs its
        // loading state hidden.
        if (10000 != requestCode) {
            toggleShowLoading(false, getString(R.string.ing_working));
        }
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        super.onSuccess(requestCode, object);

        if (10000 == requestCode) {

            // The object is cast by request code, so code 10000 must always carry a VersionBean.
            VersionBean versionBean = (VersionBean) object;
            String version_no = versionBean.getVersion_no();
            String force_update = versionBean.getForce_update();
            String version_force = versionBean.getVersion_force();
            update_url = versionBean.getUpdate_url();

            // The return keeps version answers away from the loading toggle in the else branch.
            versionParser(version_no, force_update, version_force);
            return;
        } else {
            toggleShowLoading(false, getString(R.string.ing_working));
            SystemInfoBean systemInfoBean = (SystemInfoBean) object;

        }
    }

    private void versionParser(String version_no, String force_update, String version_force) {

        // Any empty field, including an installed version that could not be read, ends with the
        // failure message and leaves btnUpdate as it was.
        if (TextUtils.isEmpty(version_no) || TextUtils.isEmpty(force_update) || TextUtils.isEmpty(version_force)
                || TextUtils.isEmpty(currentVersion)) {
            showMessage("版本获取失败");
            return;
        }
        // Versions are compared part by part as numbers; missing parts count as zero.
        // When force_update is "1", any version_no above the installed one is forced. When it is
        // "0", version_force above the installed one is forced, otherwise a higher version_no is
        // optional. Any other value counts as up to date.
        if (force_update != null && TextUtils.equals(force_update, "1")) {
            if (!TextUtils.isEmpty(version_no) && (UpdateVersion.compareVersion(version_no, currentVersion) > 0)) {
                if (isClick) {
                    forcedDialogShow();
                } else {
                    btnUpdate.setVisibility(View.VISIBLE);
                }
            } else {
                showMessage("已是最新版本");
                btnUpdate.setVisibility(View.GONE);
            }
        } else if (force_update != null && TextUtils.equals(force_update, "0")) {
            // Example: installed 1.2.0, force_update "0", version_force 1.1.0, version_no 1.3.0.
            // The first compare is not above, the second is, so a tap opens the optional dialog
            // and the automatic check only shows btnUpdate.
            if (UpdateVersion.compareVersion(version_force, currentVersion) > 0) {
                if (isClick) {
                    forcedDialogShow();
                } else {
                    btnUpdate.setVisibility(View.VISIBLE);
                }
            } else if (UpdateVersion.compareVersion(version_no, currentVersion) > 0) {
                if (isClick) {
                    notForcedDialogShow();
                } else {
                    btnUpdate.setVisibility(View.VISIBLE);
                }
            } else {
                showMessage("已是最新版本");
                btnUpdate.setVisibility(View.GONE);
            }
        } else {
            showMessage("已是最新版本");
            btnUpdate.setVisibility(View.GONE);
        }
    }

    private void notForcedDialogShow() {
        // Cancel sets DriverApp.isCancelUpdate and closes the dialog, while update leaves it open
        // and starts the browser.
        notForcedDialog = new CustomDialog(mContext, "有新的版本，是否更新", "更新", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startWebsite();
            }
        }, "取消", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DriverApp.isCancelUpdate = true;
                notForcedDialog.dismiss();
            }
        });
        notForcedDialog.setCanceledOnTouchOutside(false);
        notForcedDialog.show();
    }

    private void forcedDialogShow() {
        // This dialog has only an update button and ignores touches outside it, so it offers no
        // cancel choice.
        CustomDialog dialog = new CustomDialog(mContext, "有新的版本，是否更新", "更新", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startWebsite();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void startWebsite() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Example: update_url X and installed version 1.2.0 give X?version=1.2.0&platform=android.
        intent.setData(Uri.parse(update_url + "?version=" + currentVersion + "&platform=android"));
        startActivity(intent);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_about_me;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    public int getVersionCode() {
        try {
            // Flags 0 asks only for basic package info, which is enough for versionName and
            // versionCode.
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(), 0);
            version = "V" + packageInfo.versionName;
            currentVersion = packageInfo.versionName;
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    protected void onClick() {
        // Set before the request so that the answer opens a dialog instead of only revealing
        // btnUpdate.
        isClick = true;
        MainBiz.getVersion(this, VersionBean.class, 10000, Constant.PHONE_TYPE + "", Constant.APP_TYPE + "");
    }
}
