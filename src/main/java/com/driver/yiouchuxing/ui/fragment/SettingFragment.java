/*
 * Runs a driver settings screen. It labels the menu items from a string array, reads an account
 * status and an id from the hosting activity's extras, and lets each menu click through only when
 * cheZhuStatus allows it. cheZhuStatus permits status 3; otherwise it opens a join screen or a
 * customer-service dialog. A toggle stores an "overlay" flag in shared preferences and either
 * stops FloatingButtonService or checks overlay permission. Logout asks for confirmation; for
 * approved drivers with DriverApp.offListen at 0 it first sends a listen-setting update, and only
 * the success callback of that update runs logout.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.listener.MyCallBack;
import com.driver.yiouchuxing.service.FloatingButtonService;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.activity.OwnerJoinActivity;
import com.driver.yiouchuxing.ui.activity.travel.AlterServiceTypeActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.PersonalInfoItemView;
import com.driver.yiouchuxing.widgets.dialog.OverLayRemindDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ActivityUtils;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.TokenUtil;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 设置
 */
public class SettingFragment extends BaseFragment {
    /**
     * Starts at 0 and is overwritten from the activity extras; 0, or any value outside 1–6, makes
     * cheZhuStatus block every menu item without showing anything.
     */
    private int status = 0;
    private CustomDialog dialog;
    /**
     * Read from the same extras and sent as a string in updateOnOffListenSet.
     */
    private int id;
    /**
     * The view binder assigns these package-private views; they are null before binding and after
     * unbind.
     */
    PersonalInfoItemView suggestFeedback;
    PersonalInfoItemView lefalTerms;
    PersonalInfoItemView aboutYe;
    PersonalInfoItemView serviceType;
    PersonalInfoItemView security;
    AutoRelativeLayout overlay;
    TextView txtOverlay;
    ImageView imgOverlay;
    TextView outLogin;
    private CustomDialog cheZhuJiaMeng;
    /**
     * In-memory copy of the "overlay" preference that the toggle flips; it is loaded in
     * initItemViews.
     */
    private boolean overlayData = false;
    OverLayRemindDialog overlayDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_setting;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {


        initTitle(true, true, false, false, false, R.drawable.return_black,
                getString(R.string.main_mime_setting), -1, "", "");

        registerBack();
        initItemViews();
    }

    private void initItemViews() {
        // The array needs at least six entries, because indexes 0 to 5 are read below and a
        // shorter array throws IndexOutOfBoundsException; index 0 labels serviceType, 1 labels
        // security, 2 labels the overlay text, and 3 to 5 label the rest.
        List<String> items = Arrays.asList(getResources().getStringArray(R.array.setting_item_view));

        // 账户与安全
        security.setLeftValue(items.get(1));
        // 悬浮窗
        txtOverlay.setText(items.get(2));

        // 建议反馈
        suggestFeedback.setLeftValue(items.get(3));

        // 法律条款
        lefalTerms.setLeftValue(items.get(4));

        // 关于Ye约车
        aboutYe.setLeftValue(items.get(5));

        // 司机服务
        serviceType.setLeftValue(items.get(0));


        // 账户与安全
        security.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);
        // 建议反馈
        suggestFeedback.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);

        // 法律条款
        lefalTerms.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);

        // 关于Ye约车
        aboutYe.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);

        // 司机服务
        serviceType.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);

        // getActivity is null once the fragment is detached, and a Bundle returns 0 for a missing
        // int key, so a missing status still ends up as 0.
        if (null != getActivity()) {
            Bundle bundle = getActivity().getIntent().getExtras();
            if (null != bundle) {
                id = bundle.getInt("id");
                status = bundle.getInt("status");
            }
        }

        overlayData = ShareProferenceUtil.getBooleanData(mContext, "overlay", false);
        // The toggle image starts from the stored preference, which defaults to false when it has
        // never been written.
        imgOverlay.setImageResource(overlayData ? R.mipmap.icon_check_open : R.mipmap.icon_check_close);

        imgOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Turning the toggle off stops the service right away; turning it on only goes
                // through updateOverlay, which may ask for overlay permission first.
                if (overlayData) {
                    imgOverlay.setImageResource(R.mipmap.icon_check_close);
                    overlayData = false;
                    ShareProferenceUtil.setBooleanData(mContext, "overlay", false);
                    //关闭浮标
                    getActivity().stopService(new Intent(mContext, FloatingButtonService.class));
                } else {
                    imgOverlay.setImageResource(R.mipmap.icon_check_open);
                    overlayData = true;
                    ShareProferenceUtil.setBooleanData(mContext, "overlay", true);
                    //开启浮标
                    updateOverlay();
                }

            }
        });

    }


    public void onClick(View view) {
        if (DriverUtils.isFastClick()) {
            return;
        }
        // Only the account-and-security case fills this bundle; the other cases build their own
        // bundles or need none.
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            // 账户与安全
            case R.id.account_and_security:
                if (cheZhuStatus()) {
                    // The "key" value tells LoginContainerActivity what to show: this class uses
                    // 64, 16, 15, 14 and 0. Request code 101 is checked in onActivityResult, where
                    // a RESULT_OK reply logs the driver out.
                    bundle.putInt("key", 64);
                    readyGoForResult(LoginContainerActivity.class, 101, bundle);
                }
                break;

            // 法律条款
            case R.id.lefal_terms:
                if (cheZhuStatus()) {
                    toLegalPager();
                }
                break;

            case R.id.about_ye:
                // 关于Ye约车
                if (cheZhuStatus()) {
                    toAboutPager();
                }
                break;


            case R.id.suggest_feedback:
                // 意见反馈
                if (cheZhuStatus()) {
                    toFeedBackPager();
                }
                break;

            case R.id.serviceType:
                // 司机服务
                if (cheZhuStatus()) {
                    startActivity(new Intent(getActivity(), AlterServiceTypeActivity.class));
                }
                break;
        }
    }

    /**
     * Returns true only for status 3. Status 1 leaves for the join screen and finishes the
     * activity, statuses 2, 4, 5 and 6 show a dialog with a call option, and any other value
     * returns false with no feedback.
     */
    private boolean cheZhuStatus() {
        switch (status) {
            // 待加盟
            case 1:
                toCarOwnersPager();
                return false;
            // 待审核
            case 2:
                //提示加盟审核
                showCheZhuJiaMeng("您的账号处于待审核，是否\n需要联系客服加快审核？");
                return false;
            // 审核通过
            case 3:
                return true;
            // 审核不通过
            case 4:
                //提示加盟审核
                showCheZhuJiaMeng("您的账号审核未通过，请联系\n客服了解原因！");
                return false;
            // 停用
            case 5:
                //提示加盟审核
                showCheZhuJiaMeng("您的账号已停用，请联\n系客服调整！");
                return false;
            // 冻结
            case 6:
                //提示加盟审核
                showCheZhuJiaMeng("您的账号已冻结，请联\n系客服调整！");
                return false;
        }
        return false;
    }

    private void toCarOwnersPager() {
        //跳转车主加盟界面
        readyGo(OwnerJoinActivity.class);
        // The hosting activity finishes right after navigating, so Back does not return to the
        // settings screen.
        getActivity().finish();
    }

    private void showCheZhuJiaMeng(String content) {
        // A new dialog is built on every call and stored in the field, so both buttons dismiss the
        // dialog that is currently showing; the call button dials
        // DriverApp.systemInfoBean.driverService.
        cheZhuJiaMeng = new CustomDialog(mContext, content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拨打客服电话并隐藏dialog
                ActivityUtils.callPhone(getActivity(), DriverApp.systemInfoBean.driverService);
                cheZhuJiaMeng.dismiss();
            }
        }, "呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cheZhuJiaMeng.dismiss();
            }
        });
        cheZhuJiaMeng.show();
    }

    //跳转关于页面
    private void toAboutPager() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 16);
        readyGo(LoginContainerActivity.class, bundle);
    }

    //跳转法律条款页面
    private void toLegalPager() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 15);
        readyGo(LoginContainerActivity.class, bundle);
    }

    //跳转意见反馈页面
    private void toFeedBackPager() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 14);
        readyGo(LoginContainerActivity.class, bundle);
    }


    public void loginOut(View view) {
        // The confirmation dialog is built once and reused on later clicks; confirming dismisses
        // it before logOut runs.
        if (dialog == null) {
            dialog = new CustomDialog(getActivity(), "确定退出登录吗？", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    logOut();
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    private void logOut() {
        //退出首先判断当前的监听设置
        if (status == 3 && DriverApp.offListen == 0) {
            updateOnOffListenSet();
        } else {
            logout();
        }

    }

    /**
     * Sends request 20 with the driver's tel and "d" + tel; its callbacks ignore every outcome, so
     * logout carries on whatever the request returns.
     */
    private void cacleIMei() {

        MyCallBack myCallBack = new MyCallBack(getActivity()) {
            @Override
            public void onSuccess(int what, Object obj) {
            }

            @Override
            public void onError(int what, String obj) {

            }

            @Override
            public void onFail(int what, String obj) {

            }
        };


        MainBiz.cacleIMei(myCallBack, String.class, 20,
                DriverApp.mCurrentDriver.tel, "d" + DriverApp.mCurrentDriver.tel);

    }

    /**
     * Shared callback for request 21 from updateOnOffListenSet; only onSuccess goes on to logout.
     */
    MyCallBack myCallBack = new MyCallBack(getActivity()) {
        @Override
        public void onSuccess(int what, Object obj) {
            super.onSuccess(what, obj);
            logout();
        }

        @Override
        public void onError(int what, String obj) {
            showToast("退出失败，请联系客服");
        }

        @Override
        public void onFail(int what, String obj) {
            showToast("退出失败，请联系客服");
        }
    };

    private void updateOnOffListenSet() {

        // Drivers with driverType 1 send employee_id as an extra final argument; every other type
        // sends the shorter argument list.
        if (DriverApp.mCurrentDriver.driverType == 1) {
            MainBiz.updateOnOffListenSet(myCallBack, DriverBean.class, 21,
                    DriverApp.mCurrentDriver.mobile, "1",
                    "" + id, "" + DriverApp.mCurrentDriver.driverType, "" + DriverApp.mCurrentDriver.employee_id);
        } else {
            MainBiz.updateOnOffListenSet(myCallBack, DriverBean.class, 21,
                    DriverApp.mCurrentDriver.mobile, "1",
                    "" + id, "" + DriverApp.mCurrentDriver.driverType);
        }
    }

    private void toLoginPager() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 0);
        readyGo(LoginContainerActivity.class, bundle);
        getActivity().finish();
    }


    /**
     * Clears the stored token and finishes the hosting activity with result code 112, which the
     * activity that started it can read.
     */
    private void logout() {

        cacleIMei();
        TokenUtil.setToken(mContext, "");
        getActivity().setResult(112);
        getActivity().finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 101 comes from the account-and-security screen; resultCode -1 is
        // Activity.RESULT_OK.
        if (requestCode == 101 && resultCode == -1) {
            logout();
        } else if (requestCode == 111) {
            // 悬浮窗请求码
            if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(mContext)) {
                ShareProferenceUtil.setBooleanData(mContext, "overlay", true);
            }
        }
    }

    public void updateOverlay() {
        // From Android M on, drawing overlays needs user permission, so without it the method asks
        // for permission and stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(mContext)) {
            showOverlayDialog();
            return;
        }

        // FloatingButtonService.isStarted is a static flag; when it is set, nothing more is done.
        if (FloatingButtonService.isStarted) {
            return;
        }
        boolean isFloatingWindow = ShareProferenceUtil.getBooleanData(mContext, "overlay", false);
        if (isFloatingWindow) {
            ShareProferenceUtil.setBooleanData(mContext, "overlay", true);
        }
    }

    private void showOverlayDialog() {
        // The dialog is created once, and the isShowing check keeps repeated toggles from showing
        // it twice.
        if (overlayDialog == null) {
            overlayDialog = new OverLayRemindDialog(mContext);
            overlayDialog.setListener(new OverLayRemindDialog.RemindOnClick() {
                @Override
                public void rightOnclick() {
                    // Opens the system overlay-permission screen for this package; the result
                    // comes back to onActivityResult with request code 111.
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getActivity().getPackageName())), 111);
                }

                @Override
                public void leftOnClick() {
                }
            });
        }
        if (!overlayDialog.isShowing()) {
            overlayDialog.show();
        }
    }


}
