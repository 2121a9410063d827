/*
 * Shows the current driver's profile from DriverApp.mCurrentDriver and lets the driver replace the
 * portrait. Tapping the upload control opens a bottom dialog whose camera or album choice goes
 * through PhotoUtils; onActivityResult forwards results to it, and onPhotoResult writes header.jpg
 * and starts an upload on a background thread. When the upload reports a file URL, upload() checks
 * the cached name, ID number, sex and registration date and sends them with that URL under request
 * code 19, which onSuccess handles by storing the returned driver. photoUtils and uploadUtil are
 * created in initViewsAndEvents and must exist before the dialog or an upload is used.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.bean.UploadImageBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.utils.UploadUtil;
import com.driver.yiouchuxing.utils.photo.PhotoUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.CommonUtils;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.widgets.dialog.BottomPhotoDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalCenterZLFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code passed with the runtime camera permission request.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 101;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_sex)
    EditText edt_sex;
    @BindView(R.id.edt_identify_number)
    EditText edt_identify_number;
    @BindView(R.id.tv_licenseing_date)
    TextView tv_licenseing_date;
    @BindView(R.id.img_photo)
    ImageView header;
    @BindView(R.id.txt_company)
    TextView mTxtCompany;
    @BindView(R.id.code)
    ImageView mIvCode;
    private BottomPhotoDialog dialog;
    /**
     * Read when the fragment is constructed, so a current driver must already exist at that point;
     * onSuccess uses it to restore the id when the saved driver has 0.
     */
    private int employee_id = DriverApp.mCurrentDriver.employee_id;
    /**
     * Null until upload() fills it from the driver's dates; after that it keeps its value for
     * later submissions from this fragment.
     */
    private String driverRegDate;
    /**
     * Sex as the string "0" or "1" for the server, derived from the driver's numeric sex in
     * setRes.
     */
    private String sex;
    /**
     * Full ID number sent on update, unlike the text field, which shows the CommonUtils.exchange
     * result.
     */
    private String idCard;
    private File file;
    /**
     * URL from the last upload response; sendServerPic falls back to the driver's current head
     * while this is null.
     */
    private String imgUrl;
    private UploadUtil uploadUtil;
    private PhotoUtils photoUtils;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_data;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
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
     * The order matters: init fills the views, setPortraitChangeListener creates the photoUtils
     * the photo dialog needs, and initListener creates the uploadUtil that uploadImg needs.
     */
    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false,
                R.drawable.return_black, "个人资料", -1, "", "编辑资料");
        registerBack();
        init();
        setPortraitChangeListener();
        initListener();
    }


    private void init() {
        // The three text fields are made non-focusable so they only display data.
        edt_name.setFocusable(false);
        edt_sex.setFocusable(false);
        edt_identify_number.setFocusable(false);
        tv_licenseing_date.setOnClickListener(this);
        setRes();
    }


    /**
     * Also rerun for event 1010, so it can be called repeatedly; it only overwrites the views and
     * the sex and idCard fields.
     */
    private void setRes() {
        if(DriverApp.mCurrentDriver != null) {
            if(DriverApp.mCurrentDriver.head != null && !DriverApp.mCurrentDriver.head.equals("")) {
                ImageUtils.displayByRadius(header, DriverApp.mCurrentDriver.head, true);
            }
            edt_name.setText(DriverApp.mCurrentDriver.name);
            // Any value other than 0 maps to "1", so there are only two outcomes: 0 gives "0",
            // while 1 or 2 give "1".
            if(DriverApp.mCurrentDriver.sex == 0) {
                sex = "0";
            } else {
                sex = "1";
            }
            edt_sex.setText(DriverApp.mCurrentDriver.sex == 0 ? "男" : "女");
            // driver_reg_date wins over driverRegDate. Only the first ten characters are shown, so
            // a present value must be at least ten long. If both are empty, the date view is left
            // as it was.
            if(DriverApp.mCurrentDriver.driver_reg_date != null && !DriverApp.mCurrentDriver.driver_reg_date.equals("")) {
                tv_licenseing_date.setText(DriverApp.mCurrentDriver.driver_reg_date.substring(0, 10));
            } else if(DriverApp.mCurrentDriver.driverRegDate != null && !DriverApp.mCurrentDriver.driverRegDate.equals("")) {
                tv_licenseing_date.setText(DriverApp.mCurrentDriver.driverRegDate.substring(0, 10));
            }
            edt_name.setText(DriverApp.mCurrentDriver.name);
            // id_card is chosen whenever it is non-null, even if empty; only a null id_card falls
            // through to idCard.
            if(DriverApp.mCurrentDriver.id_card != null) {
                edt_identify_number.setText(CommonUtils.exchange(DriverApp.mCurrentDriver.id_card, 4, 14));
                idCard = DriverApp.mCurrentDriver.id_card;
            } else {
                edt_identify_number.setText(CommonUtils.exchange(DriverApp.mCurrentDriver.idCard, 4, 14));
                idCard = DriverApp.mCurrentDriver.idCard;
            }
            if(!TextUtils.isEmpty(DriverApp.mCurrentDriver.companyId)){
                mTxtCompany.setText(DriverApp.mCurrentDriver.companyId);
            }
        }
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Only event code 1010 refreshes the views from the current driver; other events are
        // ignored.
        if(eventCenter.getEventCode() == 1010) {
            setRes();
        }
    }

    @OnClick(R.id.right_tv)
    public void onClick() {
        toPersonalCenterEditPager();
    }

    /**
     * 去编辑页面
     */
    public void toPersonalCenterEditPager() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 42);
        readyGo(LoginContainerActivity.class, bundle);
    }

    @OnClick(R.id.uploadimg)
    public void changeImg(View view) {
        showPhotoDialog(getActivity());
    }

    private void showPhotoDialog(final Context context) {
        // The field holds one dialog instance, so any dialog still showing is dismissed before it
        // is replaced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // The cast requires an Activity context; changeImg passes getActivity().
        final Activity activity = ((Activity) context);
        dialog = new BottomPhotoDialog(context);
        dialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // The runtime permission check applies only from API 23; on older versions the
                // camera path runs directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    int cameraPermission = context.checkSelfPermission(Manifest.permission.CAMERA);
                    if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                        // When a rationale is due, the permission is requested again directly.
                        // Otherwise an explanation dialog leads to the app's settings page.
                        if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS);
                        } else {
                            new AlertDialog.Builder(context)
                                    .setMessage("您需要在设置里打开相机权限。")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .create()
                                    .show();
                        }
                        // Stops without taking a picture; the camera choice has to be tapped again
                        // after permission is granted.
                        return;
                    }
                }

                // Reached only when the camera permission is held or the API level is below 23.
                photoUtils.takePicture(PersonalCenterZLFragment.this);
            }
        });
        // This listener, despite the setter's name, selects a picture from storage, and this path
        // has no permission check.
        dialog.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                photoUtils.selectPicture(PersonalCenterZLFragment.this);
            }
        });
        dialog.show();
    }


    private void setPortraitChangeListener() {
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                // With a usable uri, the bitmap is read from its path; otherwise crop_file.jpg in
                // the external storage root is read. Either bitmap is saved under the name
                // header.jpg.
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
                    ImageUtils.saveBitmap(bitmap, "header.jpg");
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/crop_file.jpg");
                    ImageUtils.saveBitmap(bitmap, "header.jpg");
                }
                // The crop file is cleared on both branches once its bitmap has been saved, and
                // before the upload starts.
                photoUtils.clearCropFile(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/crop_file.jpg")));

                uploadImg();
            }

            @Override
            public void onPhotoCancel() {

            }
        });
        photoUtils.setIsCrop(true);
    }

    /**
     * Builds a one-entry map keyed "0" that holds the field name "head", the file and the driver's
     * phone number, and hands it to uploadUtil off the main thread.
     */
    private void uploadImg() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Stored in the field so that onAllSuccess deletes this same file.
                    file = new File(Environment.getExternalStorageDirectory() + "/header.jpg");
                    Map<String, UploadImageBean> beans = new HashMap<String, UploadImageBean>();
                    beans.put("0", new UploadImageBean("head", file, DriverApp.mCurrentDriver.tel));

                    uploadUtil.submitAll(beans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void initListener() {

        uploadUtil = new UploadUtil();
        uploadUtil.setOnUploadListener(new UploadUtil.OnUploadListener() {
            @Override
            public void onAllSuccess() {
                // Removes the local header.jpg after the batch reports overall success.
                file.delete();
            }

            @Override
            public void REQUEST_ERROR(String request, String error) {
                ToastUtils.toast(getActivity(), error);
            }

            @Override
            public void REQUEST_SUCCESS(String request, String result) {
                // Each successful response is read for file_url, and that URL is shown in the
                // header and then used for the profile update in upload().
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    imgUrl = jsonObject.optString("file_url");
                    ImageUtils.displayByRadius(header, imgUrl, false);
                    upload();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAllFailed() {

            }

            @Override
            public void REQUEST_FAIL(String request, String error) {
                ToastUtils.toast(getActivity(), error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is called first so the base class still sees every result before the photo codes
        // are forwarded.
        super.onActivityResult(requestCode, resultCode, data);
        // camera, album and crop results
        if (requestCode == 2
                || requestCode == 3
                || requestCode == 4) {
            photoUtils.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Called only from the upload success callback, so a profile update always follows a portrait
     * upload.
     */
    private void upload() {
        String name = edt_name.getText().toString().trim();
        // Uses driver_reg_date when it is non-null and driverRegDate otherwise; once set, the
        // field is not recomputed.
        if (driverRegDate == null) {
            driverRegDate = DriverApp.mCurrentDriver.driver_reg_date == null ?
                    DriverApp.mCurrentDriver.driverRegDate : DriverApp.mCurrentDriver.driver_reg_date;
        }
        // Any empty value stops the update with a toast, before the loading dialog is shown.
        if (name.equals("") || idCard.equals("") ||
                driverRegDate == null ||
                sex.equals("")) {
            ToastUtils.toast(getActivity(), "请填全要修改的信息");
            return;
        }
        // The check runs on the full stored ID number, not on the displayed text.
        if (!StringUtil.isCard(idCard)) {
            ToastUtil.show(getActivity(), "身份证格式不正确");
            return;
        }
        // The loading dialog shown here is closed again in onSuccess, onFail or onError.
        LoadDialog.show(getActivity());
        sendServerPic();
    }

    private void sendServerPic() {

        try {
            String name = edt_name.getText().toString().trim();
            // Keeps the driver's existing head when no upload URL has been received.
            String url = imgUrl == null ? DriverApp.mCurrentDriver.head : imgUrl;
            // Request code 19 must match the check in onSuccess so that the response is handled
            // there.
            MainBiz.updateDriverInfo(this, DriverBean.class, 19,
                    name, url, sex, idCard, null, null,
                    null, driverRegDate, null, null, null, null,
                    null, null, DriverApp.mCurrentDriver.mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        if (requestCode == 19) {
            LoadDialog.dismiss(getActivity());
            DriverUtils.saveCurrentDriver(result);
            // After DriverUtils.saveCurrentDriver(result), both date fields of
            // DriverApp.mCurrentDriver are set to the date that was sent, and the driver is then
            // persisted under DRIVER_INFO.
            DriverApp.mCurrentDriver.driver_reg_date = DriverApp.mCurrentDriver.driverRegDate = driverRegDate;
            ShareProferenceUtil.setObject("DRIVER_INFO", DriverApp.mCurrentDriver);
            // When the driver object now has employee_id 0, the id captured at construction is put
            // back in memory.
            if (DriverApp.mCurrentDriver.employee_id == 0) {
                DriverApp.mCurrentDriver.employee_id = employee_id;
            }
        }
    }

    @Override
    public void onFail(int requestCode, String error) {
        // A failure only closes the loading dialog, while onError also shows an error view.
        LoadDialog.dismiss(getActivity());
    }

    @Override
    public void onError(int requestCode, String error) {
        LoadDialog.dismiss(getActivity());
        toggleShowError(true, "连接异常有误，请重试", null);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Required by View.OnClickListener, which init registers on the date view; taps there do
     * nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
