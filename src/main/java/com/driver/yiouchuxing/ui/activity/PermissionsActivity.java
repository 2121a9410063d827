/*
 * Shows a driver which permissions the app wants and why, then moves on to the login page.
 * initViewsAndEvents builds five rows from three parallel arrays and shows them in a RecyclerView.
 * Confirm requests seven permissions through PermissionGen on API 23 and above. Cancel, grant,
 * denial and older platforms all end in gotoLogin. A link opens the service and privacy terms in a
 * web screen, using a URL built from ARequest that a what-111 response can replace.
 */
package com.driver.yiouchuxing.ui.activity;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseActivity;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PermissionInfoClass;
import com.driver.yiouchuxing.bean.SystemInfoBean;
import com.driver.yiouchuxing.widgets.ItemDecoration;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.base.BaseWebActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ActivityUtils;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.tallazo.ARequest;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class PermissionsActivity extends BaseActivity {

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @BindView(R.id.rv_permission_list)
    RecyclerView recyclerView;
    /**
     * permissionIcon, name and info are parallel: one index makes one row. They must keep equal
     * lengths, because initData loops over name.length and indexes the other two arrays.
     */
    private int[] permissionIcon = {R.mipmap.icon_storage, R.mipmap.icon_location, R.mipmap.icon_take_photo, R.mipmap.icon_remind, R.mipmap.icon_voice};
    private String[] name = {"存储", "定位", "拍照", "设备信息", "麦克风"};
    private String[] info = {"申请储存权限，读取网约车、订单活动等重要信息", "申请定位权限，在使用网约车业务时显示导航路线", "申请摄像头权限，保障司机的账户安全和乘客的出行安全", "申请电话，设备信息权限，快速诊断问题", "申请麦克风权限，供产生纠纷时调查取证，明确责任方"};
    private List<PermissionInfoClass> list;
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 111;
    private String servicePrivacy;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_permissions;
    }

    @Override
    protected void initViewsAndEvents() {
        initData();
        // The "isPermission" flag is stored as soon as the screen is shown, before the user grants
        // or refuses anything.
        ShareProferenceUtil.setBooleanData(mContext, "isPermission", true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new ItemDecoration(0, 0, 0, 40));
        PermissionAdapter permissionAdapter = new PermissionAdapter(this, list);
        recyclerView.setAdapter(permissionAdapter);
        // The base URL is chosen by ARequest.ISDUBUG, debug or release, and the terms page path is
        // appended. onSuccess may overwrite the result later.
        servicePrivacy = (ARequest.ISDUBUG ? ARequest.DEBUG_URL : ARequest.RELEASE_URL) + "servicePrivacy/index.html";
    }

    class PermissionAdapter extends RecyclerView.Adapter<ViewHolder> {
        private Context context;
        private List<PermissionInfoClass> list;

        public PermissionAdapter(Context context, List<PermissionInfoClass> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ViewHolder.create(context, R.layout.item_permissions, parent);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each row takes its icon, name and description from the entry at the same position,
            // as built by initData.
            PermissionInfoClass permissionInfoClass = list.get(position);
            holder.setBgRes(R.id.iv_permission_type, permissionInfoClass.getPermissionIcon());
            holder.setText(R.id.txt_permission_name, permissionInfoClass.getPermissionName());
            holder.setText(R.id.txt_permission_info, permissionInfoClass.getPermissionInfo());
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of failing.
            return list == null ? 0 : list.size();
        }
    }

    private void initData() {
        list = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            PermissionInfoClass permissionInfoClass = new PermissionInfoClass();
            permissionInfoClass.setPermissionIcon(permissionIcon[i]);
            permissionInfoClass.setPermissionName(name[i]);
            permissionInfoClass.setPermissionInfo(info[i]);
            list.add(permissionInfoClass);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                gotoLogin();
                break;
            case R.id.btn_confirm:
                initPermission();
                break;
            default:
                break;
        }
    }

    private void initPermission() {
        //版本判断
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionGen.with(PermissionsActivity.this)
                    .addRequestCode(REQUEST_CODE_ASK_PERMISSIONS)
                    .permissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.CAMERA,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.RECORD_AUDIO
                    )
                    .request();
        } else {
            gotoLogin();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding lets PermissionGen call doPermissionSuccess or doPermissionFail according to
        // the request code and grant results.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionSuccess() {
        gotoLogin();
    }

    /**
     * Denial takes the same route as success, so the permission outcome never blocks login.
     */
    @PermissionFail(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionFail() {
        gotoLogin();
    }

    private void gotoLogin(){
        Bundle bundle = new Bundle();
        // Key 0 selects the login page inside LoginContainerActivity.
        bundle.putInt("key", 0);
        readyGoThenKill(LoginContainerActivity.class, bundle);
    }

    @Override
    public void onSuccess(int what, Object obj) {
        super.onSuccess(what, obj);
        // A response with what 111 is parsed as a SystemInfoBean, and its servicePrivacy replaces
        // the locally built URL.
        if (what == 111) {
            SystemInfoBean systemInfoBean = (SystemInfoBean) obj;
            servicePrivacy = systemInfoBean.servicePrivacy;
        }
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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

    @OnClick(R.id.servicePrivacy)
    public void onViewClicked() {
        // The URL can become empty if the server response supplies an empty value, so the link is
        // refused with a tip instead of opening a blank page.
        if (TextUtils.isEmpty(servicePrivacy)) {
            tip("协议地址未获取到");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE", "服务和隐私条款");
        bundle.putString("BUNDLE_KEY_URL", servicePrivacy);
        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundle);
    }
}
