/*
 * Drives an invitation page that shows invited and activated counts, a QR code for an invite link,
 * and share actions. initViewsAndEvents reads the "type" argument into inviteState, picks driver
 * or passenger images and labels, builds yq_url and sends two MainBiz requests tagged 111 and 100.
 * onSuccess routes each result by its tag: 111 fills the counters and 100 triggers QR encoding of
 * yq_url. Share buttons and the share dialog's item clicks choose a SHARE_MEDIA, check that the
 * app is installed, then call share(), whose progress is reported through mUMShareListener. SMS
 * sharing goes through a permission request with code 101.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.InvitedListBean;
import com.driver.yiouchuxing.bean.SystemInfoBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.dialog.ShareFriendsDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ActivityUtils;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.yoojia.qrcode.qrcode.QRCodeEncoder;
import com.tallazo.ARequest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

public class InvitationAwardFragment extends BaseFragment implements ShareFriendsDialog.OnItemClickListener {
    /**
     * The eight view fields are assigned by the view binder and set to null again on unbind.
     */
    ImageView q_code;
    ImageView ivInviteDriver;
    ImageView ivInvitePassenger;
    TextView txtInvite;
    TextView txtActive;
    View view;
    TextView tvCount;
    TextView tvActiveCount;
    private ShareFriendsDialog dialog;
    /**
     * Invite link built in initViewsAndEvents; it is encoded into the QR code, sent as the shared
     * web page and passed to the SMS screen.
     */
    private String yq_url;
    /**
     * onItemClick turns a list position into a platform by switching on the label at that index,
     * so the case labels there must match these strings exactly.
     */
    private String[] mStrings = {"QQ", "微信", "朋友圈", "微博", "短信"};
    /**
     * Obtained in initViewsAndEvents and released in onDestroy.
     */
    private UMShareAPI mShareAPI = null;
    // 要分享的平台
    private SHARE_MEDIA platform = null;
    private SystemInfoBean bean;
    /**
     * "1" selects the driver wording, images and share text; any other value takes the passenger
     * branch. It is also sent with both requests and placed in the link.
     */
    private  String inviteState;

    /**
     * The fragment reads num back under "type" in initViewsAndEvents, where "2" is used if the key
     * is absent; InvitationFragment passes "1".
     */
    public static InvitationAwardFragment newInstance(String num) {
        InvitationAwardFragment fragment = new InvitationAwardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", num);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the loading dialog when sharing starts and dismisses it in each of the three outcomes;
     * only a success also shows a tip.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
            LoadDialog.show(getActivity());
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            LoadDialog.dismiss(getActivity());
            tip(media + "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable e) {
            LoadDialog.dismiss(getActivity());
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            LoadDialog.dismiss(getActivity());
        }
    };


    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return view;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_invitation_award;
    }

    @Override
    protected void initViewsAndEvents() {
        // getString with a default never returns null here, so the equals("1") check below cannot
        // hit a null value.
        inviteState = getArguments().getString("type", "2");
        mShareAPI = UMShareAPI.get(mContext);
        if (inviteState.equals("1")) {
            ivInvitePassenger.setVisibility(View.GONE);
            ivInviteDriver.setVisibility(View.VISIBLE);
            txtInvite.setText("已邀请司机");
            txtActive.setText("激活司机");
        } else {
            ivInvitePassenger.setVisibility(View.VISIBLE);
            ivInviteDriver.setVisibility(View.GONE);
            txtInvite.setText("已邀请乘客");
            txtActive.setText("激活乘客");
        }
        // The invite-count request goes out before yq_url exists because its result only fills the
        // counters. getSystemInfo is sent after yq_url is built because its result leads to
        // encoding that link.
        getInviteInfo();
        // Example: with inviteState "1" and employee_id 42, the link becomes baseUrl +
        // "app/indexDriver.html?customer_type=1&invite_id=42".
        String baseUrl = ARequest.ISDUBUG ?
                ARequest.DEBUG_URL : ARequest.RELEASE_URL;
        yq_url = baseUrl + "app/indexDriver.html?customer_type=" + inviteState + "&invite_id=" +
                DriverApp.mCurrentDriver.employee_id;
        getSystemInfo();
    }

    /**
     * Without a network, the method shows the error state and sends nothing. Otherwise it shows
     * loading and requests tag 111 with the employee id as a string; the reply arrives in
     * onSuccess, onFail or onError.
     */
    private void getInviteInfo() {
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        int employee_id = DriverApp.mCurrentDriver.employee_id;
        MainBiz.getInviteInfo(this, InvitedListBean.class, 111, employee_id + "",
                inviteState);
    }

    /**
     * Same pattern as getInviteInfo but with tag 100, whose success starts QR generation.
     */
    private void getSystemInfo() {
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        int employee_id = DriverApp.mCurrentDriver.employee_id;
        MainBiz.getActivityInfo(this, SystemInfoBean.class, 100, employee_id + "",
                inviteState);
    }

    /**
     * Failure and error both hide the loading view whatever the tag, so a failed request leaves
     * the previous counters and QR image in place.
     */
    @Override
    public void onFail(int i, String msg) {
        super.onFail(i, msg);
        toggleShowLoading(false, getString(R.string.ing_working));
    }

    @Override
    public void onError(int i, String msg) {
        super.onError(i, msg);
        toggleShowLoading(false, getString(R.string.ing_working));
    }

    @Override
    public void onSuccess(int i, Object result) {
        super.onSuccess(i, result);
        toggleShowLoading(false, getString(R.string.ing_working));
        // The tag passed to MainBiz chooses the branch; any other tag only hides loading.
        if (i == 100) {
            bean = (SystemInfoBean) result;
            // Posting to q_code's queue defers encoding until after pending layout, so getWidth
            // and getHeight return the measured size instead of 0.
            q_code.post(new Runnable() {
                @Override
                public void run() {
                    setZXingCode();
                }
            });
        }else if (i == 111){
            // This local variable shadows the field of the same name. The counters are converted
            // to text by concatenation, so setText receives a String and not an int.
            InvitedListBean bean = (InvitedListBean) result;
            tvCount.setText(bean.getRegister()+"");
            tvActiveCount.setText(bean.getActive()+"");
        }
    }

    /**
     * 生成二维码
     */
    private void setZXingCode() {
        // 生成二维码
        Bitmap mCenterBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
        // The bitmap is 1.5 times the view size, truncated by the int cast: a 201×200 view gives
        // 301×300. The app icon is drawn in the centre of the code.
        QRCodeEncoder encoder = new QRCodeEncoder.Builder()
                .width((int) (q_code.getWidth() * 1.5))
                .height((int) (q_code.getHeight() * 1.5))
                .paddingPx(0)
                .marginPt(5)
                .centerImage(mCenterBitmap)
                .build();
        Bitmap qrCodeImage = encoder.encode(yq_url);
        q_code.setImageBitmap(qrCodeImage);

        final Bitmap finalQrCodeImage = qrCodeImage;
        // A long press saves the same bitmap that is displayed, always under the same file name,
        // and returns true to consume the event.
        q_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ImageUtils.savePicToAblum(getActivity(), finalQrCodeImage, "qrCodeImage.jpg");
                return true;
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four callbacks are empty, so any result delivered here is ignored.
        UMShareAPI.get(getActivity()).fetchAuthResultWithBundle(getActivity(), savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }


    /**
     * Clicks that isFastClick reports as too fast are dropped. The friend-list button opens
     * LoginContainerActivity with key 29 and the current type. Each share button returns early
     * with a message when its app is missing, and an unmatched id does nothing.
     */
    public void onClick(View view) {
        if (DriverUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_look_friend:
                Bundle extras = new Bundle();
                extras.putString("type", inviteState);
                extras.putInt("key", 29);
                readyGo(LoginContainerActivity.class, extras);
                break;
            case R.id.share_wet:
                platform = SHARE_MEDIA.WEIXIN;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    ToastUtils.toast(getActivity(), getResources().getString(R.string.no_install_wx));
                    return;
                }
                share(platform);
                break;
            case R.id.share_pyq:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    ToastUtils.toast(getActivity(), getResources().getString(R.string.no_install_wx));
                    return;
                }
                share(platform);
                break;
            case R.id.share_qq:
                platform = SHARE_MEDIA.QQ;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(getResources().getString(R.string.no_install_qq));
                    return;
                }
                share(platform);
                break;
        }
    }

    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
        tip("复制链接成功");
    }

    /**
     * The dialog is dismissed before the choice is handled. A missing app returns before share,
     * and the SMS case always returns itself; only QQ, WeChat, Moments and Weibo reach the tip and
     * share() below.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        switch (mStrings[position]) {
            case "QQ":
                platform = SHARE_MEDIA.QQ;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(getResources().getString(R.string.no_install_qq));
                    return;
                }

                break;
            case "微信":
                platform = SHARE_MEDIA.WEIXIN;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    ToastUtils.toast(getActivity(), getResources().getString(R.string.no_install_wx));
                    return;
                }

                break;
            case "朋友圈":
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    ToastUtils.toast(getActivity(), getResources().getString(R.string.no_install_wx));
                    return;
                }

                break;
            case "微博":
                platform = SHARE_MEDIA.SINA;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    ToastUtils.toast(getActivity(), getResources().getString(R.string.no_install_sina));
                    return;
                }

                break;
            case "短信":
                // With the permission already granted, the message screen opens at once with the
                // link. Otherwise the request with code 101 continues in
                // onRequestPermissionsResult.
                if (hasPermission(Manifest.permission.SEND_SMS)) {
                    //已有发送短信的权限
                    ActivityUtils.startMessageActivity(getActivity(), yq_url);
                } else {
                    //没有发送短信的权限，申请权限
                    requestPermissions(new String[]{Manifest.permission.SEND_SMS}, 101);
                }
                return;
        }
        tip(mStrings[position]+"分享");
        share(platform);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 101 is handled; an empty grantResults array, as after a cancelled request, is
        // treated as a refusal.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意
                ActivityUtils.startMessageActivity(getActivity(), yq_url);
            } else {
                //拒绝
                showToast("短信分享已被拒绝");
            }
        }
    }

    /**
     * Shares yq_url as a web card carrying a title, the icon thumbnail and a description chosen by
     * inviteState. Both the thumbnail and the web card are attached as media, and progress is
     * reported through mUMShareListener.
     */
    private void share(SHARE_MEDIA platforms) {
        UMImage image = new UMImage(mContext, R.mipmap.icon);
        //缩略图
        UMImage thumb = new UMImage(mContext, R.mipmap.icon);
        image.setThumb(thumb);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;
        UMWeb web = new UMWeb(yq_url);
        web.setTitle(getString(R.string.youedriver));//标题
        web.setThumb(thumb);
        String contant;
        if (inviteState.equals("1")) {
            contant = "接受邀请加入云帆约车司机!";
        } else {
            contant = "接受邀请，享受美好出行";
        }
        web.setDescription(contant);//描述

        new ShareAction(getActivity()).setPlatform(platforms)
                .withMedia(thumb)
                .withMedia(web)
                .setCallback(mUMShareListener)
                .share();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mShareAPI.release();
    }

    /**
     * Returns false, which matches the empty onEventComming below.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

}
