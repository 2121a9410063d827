/*
 * Runs the safety screen. On start it sets the title bar and asks the AMap client for one
 * high-accuracy fix with an address lookup, and it releases that client in onDestroy. Each
 * onResume reads the microphone permission and paints the voice row red with an open link when it
 * is denied, or gray otherwise. The binder sends taps to onClick, which either requests the
 * permission through PermissionGen or dials a fixed number. The library's success and failure
 * callbacks, matched by request code 111, repaint the row.
 */
package com.driver.yiouchuxing.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.BaseActivity;
import com.driver.yiouchuxing.R;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ActivityUtils;
import com.github.obsessive.library.utils.StringUtil;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class SecurityCenterActivity extends BaseActivity implements AMapLocationListener {

    TextView txtVoice;

    TextView txtVoiceStatus;

    TextView txtVoiceToOppen;


    /**
     * Connects the request made in askPermission to the two annotated callbacks at the end of the
     * class.
     */
    private static final int REQUEST_AUDIO_ASK_PERMISSIONS = 111;

    private AMapLocationClient mLocationClient;
    /**
     * Longitude first, then latitude, joined by a comma; stays null until a fix succeeds.
     */
    private String lonLat;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_security_center;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black,
                "安全中心", -1, "", "");
        registBack();
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式
        // One-shot mode, so the listener is expected to get a single fix per opening of the
        // screen.
        mOption.setOnceLocation(true);
        mOption.setSensorEnable(true);
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        // Mock locations are not accepted by this option.
        mOption.setMockEnable(false);

        mLocationClient.setLocationOption(mOption);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The null check and reset skip a client that was already released; stopLocation runs
        // before onDestroy so the client is stopped when it is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a grant made in the system settings shows when the user
        // comes back.
        checkVoicePermission(ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED);
    }

    private void checkVoicePermission(boolean denied) {
        // true paints the warning look with the open link shown, and false paints the normal gray
        // look with the link hidden.
        if (denied) {
            txtVoice.setTextColor(getResources().getColor(R.color.txt_red));
            txtVoiceStatus.setTextColor(getResources().getColor(R.color.white));
            txtVoiceStatus.setText("未开启");
            txtVoiceStatus.setBackground(getResources().getDrawable(R.drawable.radius_red_3dp));
            txtVoiceToOppen.setVisibility(View.VISIBLE);


        } else {
            txtVoice.setTextColor(getResources().getColor(R.color.txt_gray));
            txtVoiceStatus.setTextColor(Color.parseColor("#27282C"));
            txtVoiceStatus.setText("订单开始后生效");
            txtVoiceStatus.setBackground(getResources().getDrawable(R.drawable.radius_gray_stroke_2dp));
            txtVoiceToOppen.setVisibility(View.GONE);
        }
    }


    public void onClick(View v) {
        // An id the binder did not wire falls to default and does nothing.
        switch (v.getId()) {
            case R.id.ll_voice:
                askPermission();
                break;
            case R.id.btn_110:
                // The police button opens a screen instead of dialing directly.
                toCallPoliceFragment();
                break;
            case R.id.btn_120:
                ActivityUtils.callPhone(this, "120");
                break;
            case R.id.btn_122:
                ActivityUtils.callPhone(this, "122");
                break;
            case R.id.ll_call_service:
                ActivityUtils.callPhone(this, "4000000000");
                break;
            default:
                break;
        }
    }

    private void toCallPoliceFragment() {
        Bundle mBundle = new Bundle();
        // The value 88 under "key" is the only extra passed to LoginContainerActivity.
        mBundle.putInt("key", 88);
        readyGo(LoginContainerActivity.class, mBundle);
    }



    private void askPermission() {
        // Below API 23 the microphone is granted at install, so the row is painted as granted
        // without asking.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionGen.with(this)
                    .addRequestCode(REQUEST_AUDIO_ASK_PERMISSIONS)
                    .permissions(
                            Manifest.permission.RECORD_AUDIO
                    )
                    .request();
        }else {
            checkVoicePermission(false);
        }
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }


    @PermissionSuccess(requestCode = REQUEST_AUDIO_ASK_PERMISSIONS)
    public void permissionSuccess() {
        checkVoicePermission(false);
    }

    @PermissionFail(requestCode = REQUEST_AUDIO_ASK_PERMISSIONS)
    public void permissionFail() {
        showMessage("录音权限未开启");
        // After a refusal the row is repainted as denied, matching what the next onResume would
        // show.
        checkVoicePermission(true);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result or a failed fix leaves lonLat unchanged.
        if (aMapLocation != null
                && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
             lonLat = StringUtil.formatPointNum(aMapLocation.getLongitude()) +
                    "," + StringUtil.formatPointNum(aMapLocation.getLatitude());
        }
    }
}
