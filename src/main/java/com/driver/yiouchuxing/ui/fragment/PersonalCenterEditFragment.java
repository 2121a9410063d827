/*
 * Lets a driver edit a profile (name, profile image, sex, identity number, the date held in
 * driverRegDate and a service route) and submit it to the server. initViewsAndEvents fills the
 * views from DriverApp.mCurrentDriver, sets up the photo pipeline and the upload listener, and
 * wires the title bar's right button to upload. A new image goes from the photo dialog through
 * PhotoUtils and onActivityResult into a saved header.jpg, which uploadImg sends on a background
 * thread; the returned file_url becomes imgUrl. Date and route choices arrive as EventBus events
 * in onEventComming and fill driverRegDate and routeId, which upload validates and sendServerPic
 * sends to MainBiz as request type 19. onSuccess for type 19 stores and persists the returned
 * driver, posts event 1010 and finishes the activity.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.bean.LogonInfoBean;
import com.driver.yiouchuxing.bean.TimeBean;
import com.driver.yiouchuxing.bean.UploadImageBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.utils.UploadUtil;
import com.driver.yiouchuxing.utils.photo.PhotoUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.popu.ChooseDatePopuWindow;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.widgets.dialog.BottomPhotoDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalCenterEditFragment extends BaseFragment {

    private PhotoUtils photoUtils;
    ImageView imgPhotoGo;
    EditText edt_name;
    EditText edtIdentifyNumber;
    ImageView header;
    TextView tvLicenseingDate;
    TextView tvConpany;
    TextView tvServiceRoute;
    View trans_view;
    private ChooseDatePopuWindow popu;


    TextView nan;
    TextView nv;
    private String sex;
    /**
     * Captured when the fragment is created so onSuccess can restore it when the server's driver
     * record comes back with employee_id 0; this initializer reads DriverApp.mCurrentDriver, so
     * that driver must exist before construction.
     */
    private int employee_id = DriverApp.mCurrentDriver.employee_id;

    public static final int REQUEST_CODE_ASK_PERMISSIONS = 101;//申请相机权限

    private File file;

    /**
     * Server URL of a freshly uploaded image; it stays null until an upload succeeds, and
     * sendServerPic then falls back to the driver's existing head.
     */
    private String imgUrl;

    private UploadUtil uploadUtil;
    /**
     * Dispatches on msg.what: 0 parses msg.obj as JSON and shows its file_url the same way
     * REQUEST_SUCCESS does, 1 toasts an error, 2 toasts a message, and any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        JSONObject json = new JSONObject(msg.obj.toString());
                        imgUrl = json.optString("file_url");
                        ImageUtils.displayByRadius(header, imgUrl, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1://错误
                    // An error that DriverUtils.isErrToken accepts returns without a toast.
                    if (DriverUtils.isErrToken(msg.obj.toString()))
                        return;
                    ToastUtils.toast(getActivity(), msg.obj.toString());
                    break;
                case 2://提示信息
                    ToastUtils.toast(getActivity(), msg.obj.toString());
                    break;
            }
        }
    };

    private void initListener() {
        uploadUtil = new UploadUtil();
        // REQUEST_SUCCESS records the uploaded file's URL for sendServerPic and previews it in
        // header; onAllSuccess then deletes the local file that uploadImg set.
        uploadUtil.setOnUploadListener(new UploadUtil.OnUploadListener() {
            @Override
            public void onAllSuccess() {
                // file is assigned in uploadImg just before submitAll, which is what lets this
                // callback reach it.
                file.delete();
            }

            @Override
            public void REQUEST_ERROR(String tag, String value) {
                ToastUtils.toast(getActivity(), value);
            }

            @Override
            public void REQUEST_SUCCESS(String tag, String value) {
                try {
                    JSONObject json = new JSONObject(value);
                    imgUrl = json.optString("file_url");
                    ImageUtils.displayByRadius(header, imgUrl, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void REQUEST_FAIL(String tag, String value) {
                ToastUtils.toast(getActivity(), value);
            }

            @Override
            public void onAllFailed() {

            }
        });


    }

    /**
     * Decodes twice: the first pass with inJustDecodeBounds only fills outWidth and outHeight,
     * which getFitInSampleSize turns into a downscale factor for the second, real decode.
     */
    public static Bitmap getFitSampleBitmap(String pathName, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();     //得到图片的信息
        //不把图片加载到内存上
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        //设置图片的采样率
        options.inSampleSize = getFitInSampleSize(reqWidth, reqHeight, options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Example: a 4000x3000 image with a 1000x1000 request gives widthRatio 4 and heightRatio 3, so
     * inSampleSize is the smaller, 3; an image no larger than the request on both sides keeps 1.
     */
    public static int getFitInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        int inSampleSize = 1;
        if (options.outWidth > reqWidth || options.outHeight > reqHeight) {
            int widthRatio = Math.round((float) options.outWidth / reqWidth);
            int heightRatio = Math.round((float) options.outHeight / reqHeight);
            inSampleSize = Math.min(widthRatio, heightRatio);
        }
        return inSampleSize;
    }

    /**
     * On a result, decodes the chosen file, or the fixed crop_file.jpg in external storage when
     * the uri carries no path, re-saves it through ImageUtils under the name header.jpg, clears
     * the crop file and starts the upload; cancelling does nothing.
     */
    private void setPortraitChangeListener() {
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
                    ImageUtils.saveBitmap(bitmap, "header.jpg");
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/crop_file.jpg");
                    ImageUtils.saveBitmap(bitmap, "header.jpg");
                }
                photoUtils.clearCropFile(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/crop_file.jpg")));
                uploadImg();
            }

            @Override
            public void onPhotoCancel() {

            }
        });
        // Cropping is switched on in PhotoUtils before any picture request can be made.
        photoUtils.setIsCrop(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 2, 3 and 4 are handed to PhotoUtils; any other code stops at the
        // superclass.
        if (requestCode == 2) {
            photoUtils.onActivityResult(this, requestCode, resultCode, data);
        } else if (requestCode == 3 || requestCode == 4) {
            photoUtils.onActivityResult(this, requestCode, resultCode, data);
        }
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_person_zl;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true,
                true,
                false,
                false,
                true,
                R.drawable.return_black,
                "编辑资料",
                -1,
                "",
                "完成");
        registerBack();


        init();


        /**
         * 设置头像监听
         */
        setPortraitChangeListener();
        // uploadUtil is created here, and uploadImg relies on it being set before the first photo
        // result arrives.
        initListener();
    }



    @Override
    protected void onUserInvisible() {

    }

    private String driverRegDate;//发证日期
    private String routeId;


    /**
     * Fills the views from the current driver, preferring the snake_case fields and falling back
     * to the camelCase ones where both exist, then wires the right title button and builds the
     * date popup.
     */
    private void init() {
        // Runs before the setText below, so the cursor lands at the end of the text the layout
        // already had, not at the end of the driver's name.
        edt_name.setSelection(edt_name.getText().toString().length());//把光标定位到结尾
        if (DriverApp.mCurrentDriver != null) {
            if (DriverApp.mCurrentDriver.head != null && !DriverApp.mCurrentDriver.head.equals("")) {
                ImageUtils.displayByRadius(header, DriverApp.mCurrentDriver.head, true);
            }
            if (DriverApp.mCurrentDriver.driver_reg_date != null && !DriverApp.mCurrentDriver.driver_reg_date.equals("")) {
                // Only the first ten characters are shown, so "YYYY-MM-DD hh:mm:ss" displays as
                // "YYYY-MM-DD"; a non-empty value shorter than ten characters throws here.
                tvLicenseingDate.setText(DriverApp.mCurrentDriver.driver_reg_date.substring(0, 10));
            } else if (DriverApp.mCurrentDriver.driverRegDate != null && !DriverApp.mCurrentDriver.driverRegDate.equals("")) {
                tvLicenseingDate.setText(DriverApp.mCurrentDriver.driverRegDate.substring(0, 10));
            }
            edt_name.setText(DriverApp.mCurrentDriver.name);
            // sex 0 highlights nan and stores "0"; any other value highlights nv and stores "1",
            // so once a driver is loaded sex is never null or empty.
            if (DriverApp.mCurrentDriver.sex == 0) {
                nan.setTextColor(getResources().getColor(R.color.black));
                nv.setTextColor(getResources().getColor(R.color.gray));
                sex = "0";
            } else {
                nv.setTextColor(getResources().getColor(R.color.black));
                nan.setTextColor(getResources().getColor(R.color.gray));
                sex = "1";
            }
            if (DriverApp.mCurrentDriver.id_card != null) {
                edtIdentifyNumber.setText(DriverApp.mCurrentDriver.id_card);
            } else {
                edtIdentifyNumber.setText(DriverApp.mCurrentDriver.idCard);
            }
            tvConpany.setText(DriverApp.mCurrentDriver.company_id);
            if (DriverApp.mCurrentDriver.service_road != null) {
                tvServiceRoute.setText("" + DriverApp.mCurrentDriver.service_road);
            } else {
                tvServiceRoute.setText("" + DriverApp.mCurrentDriver.serviceRoad);
            }

        }
        // The right title button submits the form; upload validates before anything is sent.
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        popu = new ChooseDatePopuWindow(getActivity());
        // When the date popup closes, trans_view fades out and, with fill-after, stays in the
        // faded state.
        popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                trans_view.clearAnimation();
                Animation translateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                translateAnimation.setFillAfter(true);
                trans_view.startAnimation(translateAnimation);
                translateAnimation.start();
            }
        });
    }

    /**
     * Validation order: a missing name, identity number, date or sex stops with one toast;
     * otherwise the identity number must pass StringUtil.isCard. Only then is the loading dialog
     * shown, and onSuccess, onFail or onError dismisses it.
     */
    private void upload() {//上传资料
        String name = edt_name.getText().toString().trim();
        String identifyNumber = edtIdentifyNumber.getText().toString().trim();
        String serviceRoute = tvServiceRoute.getText().toString().trim();
        // driverRegDate is set only by a date event; without one it falls back to the stored
        // driver's snake_case value, then the camelCase one, and stays null if both are null.
        if (driverRegDate == null) {
            driverRegDate = (DriverApp.mCurrentDriver.driver_reg_date == null) ? DriverApp.mCurrentDriver.driverRegDate : DriverApp.mCurrentDriver.driver_reg_date;
        }
        // sex must already be set by init or onClick before this check runs.
        if (name.equals("") || identifyNumber.equals("") || driverRegDate == null || sex.equals("")) {
            ToastUtils.toast(getActivity(), "请填全要修改的信息");
            return;
        }
        if (!StringUtil.isCard(identifyNumber)) {
            ToastUtil.show(getActivity(), "身份证格式不正确");
            return;
        }
        LoadDialog.show(getActivity());
        sendServerPic();

    }


    /**
     * Runs off the main thread; the map's single key "0" carries the file under type "head" with
     * the driver's tel, and the results come back through the listener set in initListener.
     */
    private void uploadImg() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses the same file name, header.jpg, that onPhotoResult passes to
                    // ImageUtils.saveBitmap.
                    file = new File(Environment.getExternalStorageDirectory() + "/header.jpg");
                    Map<String, UploadImageBean> map = new HashMap<>();
                    map.put("0", new UploadImageBean("head", file, DriverApp.mCurrentDriver.tel));
                    uploadUtil.submitAll(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    private void sendServerPic() {
        try {
            String name = edt_name.getText().toString().trim();
            // A fresh upload wins; otherwise the driver's current head URL is sent unchanged.
            String userImg = (imgUrl == null) ? DriverApp.mCurrentDriver.head : imgUrl;
            String cardNumber = edtIdentifyNumber.getText().toString().trim();
            // Request type 19 is the value onSuccess matches on; routeId stays null unless a route
            // event has arrived.
            MainBiz.updateDriverInfo(PersonalCenterEditFragment.this, DriverBean.class, 19, name,
                    userImg, sex, cardNumber, null,
                    null, null, driverRegDate, null, null, null, null, routeId, null, DriverApp.mCurrentDriver.mobile);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int outType, Object outMsg) {
        super.onSuccess(outType, outMsg);
        switch (outType) {
            case 19:
                LoadDialog.dismiss(getActivity());

                DriverUtils.saveCurrentDriver(outMsg);

                // Applied after saveCurrentDriver so that the date this screen sent is what the
                // driver carries in both field variants.
                DriverApp.mCurrentDriver.driver_reg_date = DriverApp.mCurrentDriver.driverRegDate = driverRegDate;

                // 工号
                if(DriverApp.mCurrentDriver.employee_id==0){
                    DriverApp.mCurrentDriver.employee_id = employee_id;
                }
                // Persisted only after the corrections above, then event 1010 is posted and the
                // hosting activity finishes.
                ShareProferenceUtil.setObject("DRIVER_INFO", DriverApp.mCurrentDriver);

                EventBus.getDefault().post(new EventCenter<>(1010));
                getActivity().finish();
                break;
        }
    }


    @Override
    public void onFail(int outType, String outMsg) {
        // Only the loading dialog is cleared; the form keeps its input so the user can submit
        // again.
        LoadDialog.dismiss(getActivity());
    }

    @Override
    public void onError(int outType, String outError) {
        LoadDialog.dismiss(getActivity());
        toggleShowError(true, "连接异常有误，请重试", null);
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // The event code is the date view's id, the same id showDateWindow passes to the popup.
        if (eventCenter.getEventCode() == R.id.tv_licenseing_date) {
            TimeBean bean = (TimeBean) eventCenter.getData();
            // The screen shows the unpadded form while the stored values are zero-padded: month 3
            // and day 7 display as "-3-7" but are stored as "-03-07". The padded string is rebuilt
            // for each of the two driver fields and for driverRegDate.
            tvLicenseingDate.setText(bean.year + "-" + bean.monthOfYear + "-" + bean.dayOfMonth);
            DriverApp.mCurrentDriver.driver_reg_date = bean.year + "-" + (bean.monthOfYear < 10 ? "0" + bean.monthOfYear : bean.monthOfYear) + "-" + (bean.dayOfMonth < 10 ? "0" + bean.dayOfMonth : bean.dayOfMonth);
            DriverApp.mCurrentDriver.driverRegDate = bean.year + "-" + (bean.monthOfYear < 10 ? "0" + bean.monthOfYear : bean.monthOfYear) + "-" + (bean.dayOfMonth < 10 ? "0" + bean.dayOfMonth : bean.dayOfMonth);
            driverRegDate = bean.year + "-" + (bean.monthOfYear < 10 ? "0" + bean.monthOfYear : bean.monthOfYear) + "-" + (bean.dayOfMonth < 10 ? "0" + bean.dayOfMonth : bean.dayOfMonth);
        } else if (eventCenter.getEventCode() == 1000) {
            StringBuilder ids = new StringBuilder();
            List<LogonInfoBean> list = (List<LogonInfoBean>) eventCenter.getData();
            for (int i = 0; i < list.size(); i++) {
                tvServiceRoute.setText(list.get(i).route_name);
                if (list.get(i).isSelected) {
                    ids.append(list.get(i).id).append(",");
                }
            }
            // 去掉末尾的逗号
            if (ids.length() > 0) {
                ids.deleteCharAt(ids.toString().length() - 1);
            }
            routeId = ids.toString();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view the base class returns, which the generated ViewBinder searches
        // for each id.
        ButterKnife.bind(this, view);
        return view;
    }

    private BottomPhotoDialog dialog;

    public void changeImg(View view) {
        showPhotoDialog(getActivity());
    }

    private void showPhotoDialog(final Context context) {
        // Any dialog still open is closed before a new one replaces it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // context must be an Activity; changeImg passes getActivity().
        final Activity activity = (Activity) context;
        dialog = new BottomPhotoDialog(context);
        dialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // 拍照权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission("android.permission.CAMERA") != 0) {
                    if (activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                        activity.requestPermissions(new String[]{"android.permission.CAMERA"}, REQUEST_CODE_ASK_PERMISSIONS);
                    } else {
                        new AlertDialog.Builder(context).setMessage("您需要在设置里打开相机权限。")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
                                    }
                                }).setNegativeButton("取消", null).create().show();
                    }
                } else {
                    photoUtils.takePicture(PersonalCenterEditFragment.this);
                }
            }
        });
        // The second button picks an existing picture through PhotoUtils, with no permission
        // check.
        dialog.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                photoUtils.selectPicture(PersonalCenterEditFragment.this);
            }
        });
        dialog.show();
    }


    /**
     * Target of the ViewBinder's debounced listeners: nan and nv set sex and swap the highlight
     * exactly as init does, and the date and route views open their pickers.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nan:
                sex = "0";
                nan.setTextColor(getResources().getColor(R.color.black));
                nv.setTextColor(getResources().getColor(R.color.gray));
                break;
            case R.id.nv:
                sex = "1";
                nv.setTextColor(getResources().getColor(R.color.black));
                nan.setTextColor(getResources().getColor(R.color.gray));
                break;
            case R.id.tv_licenseing_date:
                showDateWindow(v.getId());
                break;
            case R.id.tv_service_route:
                toRoadLinePager();
                break;
        }
    }

    /**
     * trans_view is shown and faded in; the end listener hides it once the fade finishes, and
     * onDismiss in init fades it out again.
     */
    private void showDateWindow(int id) {
        hideInputKeyBroad();
        if (trans_view.getVisibility() == View.GONE) {
            trans_view.setVisibility(View.VISIBLE);
        }
        middle_tv.setText(getString(R.string.photo_data_upload));
        trans_view.clearAnimation();
        Animation scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                trans_view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        scaleAnimation.setFillAfter(true);
        trans_view.startAnimation(scaleAnimation);
        popu.show("", trans_view, id);
    }

    /**
     * Opens LoginContainerActivity with 5 under "key" in the bundle.
     */
    private void toRoadLinePager() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 5);
        readyGo(LoginContainerActivity.class, bundle);
    }
}
