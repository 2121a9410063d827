/*
 * Runs a four-step readiness check and shows the results: network, location switch, push
 * registration, then listen state. Each step posts a Runnable on the handler with a one-second
 * delay. Each Runnable records its result in a flag and an icon, then starts the next step, so the
 * checks run strictly in order and take about four seconds. finishView reads the flags network,
 * isCONNECTED, gps and listen to decide which problem rows and setting buttons appear. Clicks
 * arrive through onViewClicked from the view binder, and pending Runnables are removed when the
 * fragment is destroyed.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.android.pushservice.PushManager;
import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.dialog.CustomerPhoneDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.Utils;
import com.mob.pushsdk.MobPush;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

public class ListenExamineFragment extends BaseFragment {

    /**
     * Assigned by the view binder and nulled on unbind, so code using these fields must run only
     * while the layout is bound.
     */
    TextView txtExamineState;
    Button btnRefresh;
    TextView txtNetworkState;
    ImageView ivNetworkState;
    TextView txtGpsState;
    ImageView ivGpsState;
    TextView txtUserState;
    ImageView ivUserState;
    TextView txtListenState;
    ImageView ivListenState;
    LinearLayout llExamining;
    TextView txtNetworkFinish;
    Button btnNetworkSetting;
    TextView txtGpsFinish;
    Button btnGpsSetting;
    TextView txtListenFinish;
    Button btnListenSetting;
    LinearLayout llExamined;
    LinearLayout llNetworkFinish;
    LinearLayout llGpsFinish;
    LinearLayout llListenFinish;

    /**
     * Result flags written by the Runnables and read by finishView; refresh does not reset them,
     * and each run simply overwrites them.
     */
    boolean network = false;
    /**
     * Holds isNetworkAvailable's result and is set true only when network is also true, so the
     * pair has three reachable states.
     */
    boolean isCONNECTED = false;
    boolean gps = false;
    boolean listen = false;

    /**
     * Bound to the looper of the thread that constructs the fragment; the Runnables it runs update
     * views, so that thread must be the main thread.
     */
    Handler handler = new Handler();
    /**
     * True only after finishView has run; it gates the back icon so the screen cannot be left
     * mid-check.
     */
    private boolean isFinish = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_listen_examine;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, true, R.drawable.return_black,
                "听单检测", -1, "", "联系客服");
        // init must come first, because it resets all four rows to their pending text before the
        // chain starts updating them.
        init();
        startExamine();
    }

    /**
     * Puts the screen into its in-progress state; refresh reuses it, so it must undo everything
     * finishView may have shown.
     */
    private void init() {
        txtExamineState.setText("检测中");
        llExamining.setVisibility(View.VISIBLE);
        llExamined.setVisibility(View.GONE);
        txtNetworkState.setVisibility(View.VISIBLE);
        txtNetworkState.setText("待检测");
        ivNetworkState.setVisibility(View.GONE);
        txtGpsState.setVisibility(View.VISIBLE);
        txtGpsState.setText("待检测");
        ivGpsState.setVisibility(View.GONE);
        txtUserState.setVisibility(View.VISIBLE);
        txtUserState.setText("待检测");
        ivUserState.setVisibility(View.GONE);
        txtListenState.setVisibility(View.VISIBLE);
        txtListenState.setText("待检测");
        ivListenState.setVisibility(View.GONE);
        // Refresh stays hidden during a run, which keeps a second chain from being started while
        // one is still pending.
        btnRefresh.setVisibility(View.GONE);
    }

    /**
     * Hides all three problem rows and blanks their text, so finishView can reveal only the rows
     * that failed; every setting button starts visible.
     */
    private void finishViewInit(){
        txtExamineState.setText("检测完成");
        llExamining.setVisibility(View.GONE);
        llExamined.setVisibility(View.VISIBLE);
        llNetworkFinish.setVisibility(View.GONE);
        llGpsFinish.setVisibility(View.GONE);
        llListenFinish.setVisibility(View.GONE);
        txtNetworkFinish.setText("");
        btnNetworkSetting.setVisibility(View.VISIBLE);
        txtGpsFinish.setText("");
        btnGpsSetting.setVisibility(View.VISIBLE);
        txtListenFinish.setText("");
        btnListenSetting.setVisibility(View.VISIBLE);
    }

    // Checks run one after another: network, GPS, push alias, listen state.
    private void startExamine() {
        // Cleared again on refresh so the back icon stays disabled while the checks run.
        isFinish = false;
        networkExamine();
    }

    /**
     * Switches to the results panel only if some check failed; when all pass, the in-progress
     * panel stays up showing four ticks.
     */
    private void finishView() {
        // Example: with network true, isCONNECTED false, and gps and listen true, only the network
        // row shows, with the second message and its setting button hidden.
        if (!network || !isCONNECTED || !gps || !listen) {
            finishViewInit();
            if (!network) {
                llNetworkFinish.setVisibility(View.VISIBLE);
                txtNetworkFinish.setText("您的网络连接异常，请点击设置，开启网络服务");
                btnNetworkSetting.setVisibility(View.VISIBLE);
            } else if (!isCONNECTED) {
                llNetworkFinish.setVisibility(View.VISIBLE);
                txtNetworkFinish.setText("当前网络不佳，可能影响接单，请移至开阔地带");
                btnNetworkSetting.setVisibility(View.GONE);
            }

            if (!gps) {
                llGpsFinish.setVisibility(View.VISIBLE);
                txtGpsFinish.setText("您的定位状态异常，请点击设置");
                btnGpsSetting.setVisibility(View.VISIBLE);
            }

            if (!listen) {
                llListenFinish.setVisibility(View.VISIBLE);
                txtListenFinish.setText("您已收车，请前往出车操作");
                btnListenSetting.setVisibility(View.VISIBLE);
            }
        }
        // Runs whether or not a check failed, and marks the run as finished.
        btnRefresh.setVisibility(View.VISIBLE);
        txtExamineState.setText("检测完成");
        isFinish = true;
    }

    private void networkExamine() {
        txtNetworkState.setText("检测中");
        // Each step waits one second; the Runnable, not this method, moves on to the next step.
        handler.postDelayed(networkRun, 1000);
    }

    private Runnable networkRun = new Runnable() {
        @Override
        public void run() {
            if (NetWorkUtil.isNetWorkOK(mContext)) {
                network = true;
                if (NetWorkUtil.isNetworkAvailable(mContext)) {
                    txtNetworkState.setVisibility(View.GONE);
                    ivNetworkState.setVisibility(View.VISIBLE);
                    ivNetworkState.setImageResource(R.mipmap.icon_true);
                    isCONNECTED = true;
                } else {
                    txtNetworkState.setVisibility(View.GONE);
                    ivNetworkState.setVisibility(View.VISIBLE);
                    ivNetworkState.setImageResource(R.mipmap.icon_false);
                    isCONNECTED = false;
                }
            } else {
                txtNetworkState.setVisibility(View.GONE);
                ivNetworkState.setVisibility(View.VISIBLE);
                ivNetworkState.setImageResource(R.mipmap.icon_false);
                network = false;
                isCONNECTED = false;
            }
            // The next step starts whatever the result, so every check runs on every pass.
            GPSExamine();
        }
    };

    private void GPSExamine() {
        txtGpsState.setText("检测中");
        handler.postDelayed(gpsRun, 1000);
    }

    private Runnable gpsRun = new Runnable() {
        @Override
        public void run() {
            // The result of Utils.isOpenGps alone decides the gps flag.
            if (Utils.isOpenGps(mContext)) {
                txtGpsState.setVisibility(View.GONE);
                ivGpsState.setVisibility(View.VISIBLE);
                ivGpsState.setImageResource(R.mipmap.icon_true);
                gps = true;
            } else {
                txtGpsState.setVisibility(View.GONE);
                ivGpsState.setVisibility(View.VISIBLE);
                ivGpsState.setImageResource(R.mipmap.icon_false);
                gps = false;
            }
            userExamine();
        }
    };

    private void userExamine() {
        txtUserState.setText("检测中");
        handler.postDelayed(userRun, 1000);
    }

    private Runnable userRun = new Runnable() {
        @Override
        public void run() {
            // Registers one identifier with four push services: as an alias for JPush (sequence
            // 1), MiPush and MobPush, and as a one-element tag list for Baidu push; for example,
            // tel 123 gives eod123android.
            JPushInterface.setAlias(mContext, 1, "eod" + DriverApp.mCurrentDriver.tel + "android");
            MiPushClient.setAlias(mContext, "eod" + DriverApp.mCurrentDriver.tel + "android", null);
            List<String> tags = new ArrayList<>();
            tags.add("eod" + DriverApp.mCurrentDriver.tel + "android");
            PushManager.setTags(mContext, tags);
            MobPush.setAlias("eod" + DriverApp.mCurrentDriver.tel + "android");
            // This step always shows a tick and sets no flag, so it never counts as a failure in
            // finishView.
            txtUserState.setVisibility(View.GONE);
            ivUserState.setVisibility(View.VISIBLE);
            ivUserState.setImageResource(R.mipmap.icon_true);

            listenExamine();
        }
    };

    private void listenExamine() {
        txtListenState.setText("检测中");
        handler.postDelayed(listenRun, 1000);
    }

    private Runnable listenRun = new Runnable() {
        @Override
        public void run() {
            // Passes when offListen is 0 or hasSpecial is set; for example, offListen 1 with
            // hasSpecial false fails, and the listen row appears in the results.
            if (DriverApp.offListen == 0 || DriverApp.hasSpecial) {
                txtListenState.setVisibility(View.GONE);
                ivListenState.setVisibility(View.VISIBLE);
                ivListenState.setImageResource(R.mipmap.icon_true);
                listen = true;
            } else {
                txtListenState.setVisibility(View.GONE);
                ivListenState.setVisibility(View.VISIBLE);
                ivListenState.setImageResource(R.mipmap.icon_false);
                listen = false;
            }

            // The last step in the chain, so results appear only after all four Runnables have run
            // in turn.
            finishView();
        }
    };

    @Override
    protected View getLoadingTargetView() {
        return null;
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

    /**
     * A single click handler for the six views wired by the view binder, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_network_setting:
                // Opens the system wireless settings; nothing reruns the check on return, so the
                // user taps refresh.
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                break;
            case R.id.btn_gps_setting:
                GoToSettingGps();
                break;
            case R.id.right_tv: {
                // Hands the service contact held in systemInfoBean to the dialog.
                CustomerPhoneDialog dialog = new CustomerPhoneDialog(getActivity(), R.style.CustomerPhoneDialog, DriverApp.systemInfoBean.driverService);
                dialog.show();
                break;
            }
            case R.id.btn_listen_setting:
                // Reports RESULT_OK to the activity that started this one, then closes the screen.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
            case R.id.btn_refresh:
                // Uses the same reset-then-run order as on first display.
                init();
                startExamine();
                break;

            case R.id.left_iv:
                // Ignored while checks are running, so the screen stays open until finishView sets
                // isFinish.
                if(isFinish)
                getActivity().finish();
                break;

            default:
                break;
        }
    }

    private void GoToSettingGps() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Launched for a result under request code 273.
        startActivityForResult(intent, 273);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removes pending steps only when the activity is leaving; an ordinary pause lets the
        // chain keep running.
        if (getActivity().isFinishing()) {
            handler.removeCallbacks(networkRun);
            handler.removeCallbacks(gpsRun);
            handler.removeCallbacks(userRun);
            handler.removeCallbacks(listenRun);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all four covers whichever step is pending, so no Runnable touches views after
        // the fragment is gone.
        handler.removeCallbacks(networkRun);
        handler.removeCallbacks(gpsRun);
        handler.removeCallbacks(userRun);
        handler.removeCallbacks(listenRun);
    }
}
