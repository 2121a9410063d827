/*
 * Shows the current driver's QR code full screen. When the base activity calls initViewsAndEvents,
 * setZXingCode encodes a payload from the driver's id and the present time and puts the image in a
 * zoomable PhotoView. A long press on the image opens a save sheet. The save path checks the
 * storage permission by API level before handing the image to ImageUtils. A tap on the container,
 * wired by the generated binder, ends the activity. The two view fields are filled by that binder,
 * so they can be used only after binding.
 */
package com.driver.yiouchuxing.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import com.base.BaseActivity;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.widgets.dialog.BottomPhotoDialog;
import com.github.yoojia.qrcode.qrcode.QRCodeEncoder;

import uk.co.senab.photoview.PhotoView;

public class QCodeViewActivity extends BaseActivity {
    /**
     * Left package-private so the generated binder can set and clear it.
     */
    PhotoView photoView;
    LinearLayout mLlView;
    private Bitmap bitmap;
    private BottomPhotoDialog dialog;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getParcelable gives null when the extras hold no "bitmap" entry.
        bitmap = extras.getParcelable("bitmap");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_q_code;
    }

    @Override
    protected void initViewsAndEvents() {
        setZXingCode();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Bottom sheet with a save option and a cancel option. On API 23 to 28, saving needs the
     * WRITE_EXTERNAL_STORAGE permission to be granted already.
     */
    private void showDialog(final Bitmap bitmap){
        // Kept because this, inside the listeners below, refers to the listener and not to the
        // activity.
        final Activity activity = this;
        // Each call builds a new sheet and overwrites the field, which both listeners read when
        // dismissing.
        dialog = new BottomPhotoDialog(this,"保存图片", "取消", true);
        dialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed first, so it does not stay open behind a permission prompt
                // or the save.
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                // Runtime permissions exist only from API 23. Below that, the install-time grant
                // is enough, and from API 29 the album insert needs no permission, so the code
                // goes straight to the save.
                if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    int storagePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if(storagePermission != PackageManager.PERMISSION_GRANTED){
                        // If no rationale is needed, an explanatory dialog comes first and
                        // confirming it opens the app's settings page.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // The answer to this request comes back under request code 101, and
                            // this click ends without saving because of the return below.
                            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                        } else {
                            new AlertDialog.Builder(activity).setMessage("您需要在设置里打开存储权限。").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
                                }
                            }).setNegativeButton("取消", null).create().show();
                        }
                        // Returning here skips the save whenever the permission is still missing,
                        // whichever prompt was shown.
                        return;
                    }
                }

                // Reached below API 23, from API 29 on, or once the storage permission is granted;
                // the album file is named qrCodeImage.jpg.
                ImageUtils.savePicToAblum(activity,bitmap,"qrCodeImage.jpg");
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    public void closeView(View view) {
        // Called through the binder when the container around the code is tapped.
        finish();
    }

    /**
     * Builds a 300x300 px code with no padding or margin and the app icon in the centre. The
     * payload looks like
     * "type=driver&function=dispatching&driverid=<employee_id>&timestamp=<ms>&system=youe".
     * DriverApp.mCurrentDriver must be set, or this throws.
     */
    private void setZXingCode(){

        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.mipmap.icon);

        // The millisecond timestamp normally makes the payload, and so the image, differ each time
        // the screen is opened.
        final Bitmap qrCodeImage = new QRCodeEncoder.Builder()
                .width(300)
                .height(300)
                .paddingPx(0)
                .marginPt(0)
                .centerImage(icon)
                .build()
                .encode("type=driver&function=dispatching&driverid=" +
                        DriverApp.mCurrentDriver.employee_id + "&timestamp=" + System.currentTimeMillis() + "&system=youe");
        photoView.setImageBitmap(qrCodeImage);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDialog(qrCodeImage);
                // Returning true consumes the long press, so it is not also handled as a plain
                // click.
                return true;
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        // No bus events are taken here, which is why onEventComming below stays empty.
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
}
