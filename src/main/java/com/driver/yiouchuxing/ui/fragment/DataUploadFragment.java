/*
 * Collects thirteen document photos for a driver join application, uploads them and submits their
 * URLs with the rest of the application. A tap on a frame sets currentIndex and opens a popup
 * (frames one to three) or a camera/album dialog that posts event 1005, which onEventComming turns
 * into a PhotoUtils request. The returned image is resolved to a path, decoded off the main
 * thread, shown and saved as crop_N.jpg, and its slot flag is set. Once every flag is set and no
 * save is pending, UploadUtil uploads the files, setRequestData stores each URL in bean, and
 * sendServerPic submits request 14.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.bean.DriverJoinInfoBean;
import com.driver.yiouchuxing.bean.UploadImageBean;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.activity.OwnerJoinActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.UploadUtil;
import com.driver.yiouchuxing.utils.photo.PhotoUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.popu.InformationPhotoUploadPopuWindow;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.DensityUtils;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.TLog;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.widgets.dialog.BottomPhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：资料上传界面
 */

public class DataUploadFragment extends BaseFragment {
    /**
     * DataUploadFragment$$ViewBinder fills these when the view is bound and nulls them again on
     * unbind, so they are valid only between those calls.
     */
    FrameLayout picOne;
    FrameLayout picTwo;
    FrameLayout picThree;
    ImageView imgOne;
    ImageView imgTwo;
    ImageView imgThree;
    ImageView imgFour;
    ImageView imgFive;
    ImageView imgSix;
    ImageView imgSeven;
    ImageView imgEight;
    ImageView imgNine;
    ImageView imgTen;
    ImageView imgEleven;
    ImageView imgTwelve;
    ImageView imgThirteen;
    /**
     * An overlay that showPopu fades in and the popup's dismiss listener fades out; onResume hides
     * it.
     */
    View trans_view;
    private PhotoUtils photoUtils;
    private BottomPhotoDialog dialog;
    private UploadUtil uploadUtil;
    /**
     * Keyed "1" to "13", the same strings setRequestData switches on. It is rebuilt on each submit
     * and read again in onSuccess to delete the local files.
     */
    private Map<String, UploadImageBean> files = new HashMap<>();
    /**
     * Application data from the host activity's intent. Uploads write URLs into it and
     * sendServerPic reads it.
     */
    private DriverJoinInfoBean bean;
    /**
     * One flag per slot, set once its image has been handed to the decoder. Nothing in this class
     * resets them, and next(int) requires all thirteen.
     */
    private boolean isOne;
    private boolean isTwo;
    private boolean isThree;
    private boolean isFour;
    private boolean isFive;
    private boolean isSix;
    private boolean isSeven;
    private boolean isEight;
    private boolean isNine;
    private boolean isTen;
    private boolean isEleven;
    private boolean isTwelve;
    private boolean isThirteen;
    /**
     * The same value the handler's case 123 matches, which calls sendServerPic.
     */
    private static final int SUCCESS = 123;
    private InformationPhotoUploadPopuWindow popu;
    /**
     * The last decoded bitmap, written from the decode thread. Each decode keeps its own result in
     * a local and uses that instead.
     */
    Bitmap bitmap;
    /**
     * Static, so one worker thread serves every instance of this fragment and decodes run one at a
     * time in submission order.
     */
    private static final ExecutorService IMAGE_POOL = Executors.newSingleThreadExecutor();
    /**
     * Counts decodes that have been submitted but not yet finished. It is incremented when a
     * decode is submitted and decremented through handler after the task ends, never on the worker
     * thread. next(int) uses it to refuse an upload while a crop file may still be being written.
     */
    private int pendingSaves;
    /**
     * Uses the looper of the thread that constructs the fragment. Case 0 reads file_url from a
     * JSON string into imgUrls. Case 1 shows the message unless DriverUtils.isErrToken accepts it,
     * case 2 always shows it, and case SUCCESS submits the application.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        imgUrls.add(object.optString("file_url"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    if (DriverUtils.isErrToken(msg.obj.toString())) {
                        return;
                    } else {
                        ToastUtils.toast(getActivity(), msg.obj.toString());
                    }
                    break;
                case 2:
                    ToastUtils.toast(getActivity(), msg.obj.toString());
                    break;
                case 123:
                    sendServerPic();
                    break;
                default:
                    break;
            }
        }

    };
    private List<String> imgUrls = new ArrayList<>();
    /**
     * The slot chosen by the last frame tap. It stays 0 until then, and setImage ignores any value
     * outside 1 to 13.
     */
    private int currentIndex = 0;
    private Uri selectUri;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragemnt_data_upload;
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
        // Later steps read bean without null checks, so the host activity must put the application
        // under the key "bean".
        Bundle bundle = getActivity().getIntent().getExtras();
        if (null != bundle) {
            bean = (DriverJoinInfoBean) bundle.getSerializable("bean");
        }
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.data_upload), -1, "", "");
        registerBack();
        popu = new InformationPhotoUploadPopuWindow(getActivity());
        // When the popup closes, the title goes back and trans_view fades out. setFillAfter keeps
        // the faded state, since the view stays VISIBLE until onResume sets it GONE.
        popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                middle_tv.setText(getString(R.string.data_upload));
                trans_view.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                animation.setFillAfter(true);
                trans_view.startAnimation(animation);
                animation.start();
            }
        });
        // uploadUtil must exist before initListener registers the upload callbacks on it.
        uploadUtil = new UploadUtil();
        setPortraitChangeListener();
        initListener();
    }

    private void initListener() {
        uploadUtil.setOnUploadListener(new UploadUtil.OnUploadListener() {
            @Override
            public void onAllSuccess() {
                LoadDialog.dismiss(getActivity());
                ToastUtils.toast(getActivity(), "上传成功...");
                sendServerPic();
            }

            @Override
            public void onAllFailed() {
                // Nothing is submitted on failure. The slot flags stay set, so tapping next again
                // retries the whole upload.
                LoadDialog.dismiss(getActivity());
                ToastUtils.toast(getActivity(), "上传失败...");
            }

            @Override
            public void REQUEST_ERROR(String msg, String content) {
                TLog.e("upload", "第" + msg + "张图片上传出错-----err:" + content);
            }

            @Override
            public void REQUEST_SUCCESS(String msg, String content) {
                // A response that isn't JSON skips setRequestData and leaves that slot's URL in
                // bean unchanged. A JSON response without file_url stores an empty string, since
                // optString returns "" for a missing key.
                String file_url = "";
                TLog.e("upload", "第" + msg + "张图片上传成功-----res:" + content);
                try {
                    JSONObject object = new JSONObject(content);
                    file_url = object.optString("file_url");
                    setRequestData(msg, file_url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void REQUEST_FAIL(String msg, String content) {
                TLog.e("upload", "第" + msg + "张图片上传失败-----message:" + content);
            }
        });
    }

    /**
     * Maps a slot number string to its bean field, e.g. "8" to id_card_img_url. The strings match
     * the keys in files, and any other string is ignored.
     */
    private void setRequestData(String msg, String file_url) {
        switch (msg) {
            case "1":
                bean.id_card_url = file_url;
                break;
            case "2":
                bean.driverNumUrlmp = file_url;
                break;
            case "3":
                bean.driverNumUrlvp = file_url;
                break;
            case "4":
                bean.drivingLicenseUrlmp = file_url;
                break;
            case "5":
                bean.drivingLicenseUrlvp = file_url;
                break;
            case "6":
                bean.license_photo_url = file_url;
                break;
            case "7":
                bean.transport_url = file_url;
                break;
            case "8":
                bean.id_card_img_url = file_url;
                break;
            case "9":
                bean.id_card_back_url = file_url;
                break;
            case "10":
                bean.taxisport_url = file_url;
                break;
            case "11":
                bean.car_photo_url = file_url;
                break;
            case "12":
                bean.compulsory_url = file_url;
                break;
            case "13":
                bean.commercial_url = file_url;
                break;
        }
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, only fills outWidth and
     * outHeight; the second decodes the pixels at the computed sample size. BitmapFactory returns
     * null if the file can't be decoded.
     */
    public static Bitmap getFitSampleBitmap(String pathName, int reqWidth,
                                            int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = getFitInSampleSize(reqWidth, reqHeight, options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Picks the smaller of the two rounded scale factors, so the tighter side is not shrunk below
     * the request. Example: a 4000x3000 image for an 800x700 view gives scales 5 and about 4.29,
     * rounded to 5 and 4, so the result is 4. A 1000x600 image for the same view returns 1.
     * BitmapFactory rounds values that are not powers of two down, so a computed 5 decodes as 4.
     */
    public static int getFitInSampleSize(int reqWidth, int reqHeight,
                                         BitmapFactory.Options options) {
        float srcWidth = options.outWidth;
        float srcHeight = options.outHeight;
        int inSampleSize = 1;
        if (srcWidth > reqWidth || srcHeight > reqHeight) {
            float widthScale = srcWidth / reqWidth;
            float heightScale = srcHeight / reqHeight;
            // A zero request size, as for a view not yet laid out, makes the float division
            // Infinity. Math.round then turns it into Integer.MAX_VALUE, so the other side's scale
            // decides unless both sides are zero.
            inSampleSize = Math.min(Math.round(widthScale), Math.round(heightScale));
        }
        return inSampleSize;
    }

    private void setPortraitChangeListener() {
        // PhotoUtils reports either a Uri or a cancel. Each Uri branch ends in setImage, which
        // fills the slot held in currentIndex.
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    // 非 /storage 路径时通过内容解析器查询真实文件路径
                    if (!uri.getPath().startsWith("/storage")) {
                        // Content Uris are looked up through MediaStore's DATA column. If the
                        // cursor is null or has no row, no image is set and the slot stays empty.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                        if (null != cursor) {
                            if (cursor.moveToFirst()) {
                                String imgPath = cursor.getString(cursor
                                        .getColumnIndex(filePathColumn[0]));
                                cursor.close();
                                setImage(imgPath);
                            } else {
                                cursor.close();
                            }
                        }
                    }
                    // This is a second check rather than an else, so a /storage path is used
                    // directly as the file path without a query.
                    if (uri.getPath().startsWith("/storage")) {
                        String imgPath = uri.getPath();
                        setImage(imgPath);
                    }
                }else {
                    // With no usable Uri, the image is read from crop_file.jpg at the external
                    // storage root.
                    String imgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/crop_file.jpg";
                    setImage(imgPath);
                }
            }

            @Override
            public void onPhotoCancel() {
            }
        });
    }

    /**
     * The flag is set as soon as the decode is queued, before the image exists. pendingSaves is
     * what stops next(int) from uploading too early.
     */
    private void setImage(final String imgPath) {
        if (currentIndex == 1) {
            setImageViewBitmap(imgOne, imgPath, "crop_1.jpg");
            isOne = true;
        } else if (currentIndex == 2) {
            setImageViewBitmap(imgTwo, imgPath, "crop_2.jpg");
            isTwo = true;
        } else if (currentIndex == 3) {
            setImageViewBitmap(imgThree, imgPath, "crop_3.jpg");
            isThree = true;
        } else if (currentIndex == 4) {
            setImageViewBitmap(imgFour, imgPath, "crop_4.jpg");
            isFour = true;
        } else if (currentIndex == 5) {
            setImageViewBitmap(imgFive, imgPath, "crop_5.jpg");
            isFive = true;
        } else if (currentIndex == 6) {
            setImageViewBitmap(imgSix, imgPath, "crop_6.jpg");
            isSix = true;
        } else if (currentIndex == 7) {
            setImageViewBitmap(imgSeven, imgPath, "crop_7.jpg");
            isSeven = true;
        } else if (currentIndex == 8) {
            setImageViewBitmap(imgEight, imgPath, "crop_8.jpg");
            isEight = true;
        } else if (currentIndex == 9) {
            setImageViewBitmap(imgNine, imgPath, "crop_9.jpg");
            isNine = true;
        } else if (currentIndex == 10) {
            setImageViewBitmap(imgTen, imgPath, "crop_10.jpg");
            isTen = true;
        } else if (currentIndex == 11) {
            setImageViewBitmap(imgEleven, imgPath, "crop_11.jpg");
            isEleven = true;
        } else if (currentIndex == 12) {
            setImageViewBitmap(imgTwelve, imgPath, "crop_12.jpg");
            isTwelve = true;
        } else if (currentIndex == 13) {
            setImageViewBitmap(imgThirteen, imgPath, "crop_13.jpg");
            isThirteen = true;
        }
    }

    /**
     * The decode runs off the main thread. It is sized to the ImageView's current width and
     * height, so the view must already be laid out. All calls share one single-thread
     * executor.
     */
    private void setImageViewBitmap(final ImageView imageView, final String path, final String url) {
        // pendingSaves is raised before submit, so next(int) sees the pending save at once.
        ExecutorService pool = IMAGE_POOL;
        pendingSaves++;
        pool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // bitmap is a shared field that a later call can overwrite. result holds this
                    // call's bitmap so the saved file and the posted runnable use the same image.
                    final Bitmap result = getFitSampleBitmap(path, imageView.getWidth(), imageView.getHeight());
                    bitmap = result;
                    ImageUtils.saveBitmap(result, url);
                    // 视图只能在主线程更新
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(result);
                        }
                    });
                } finally {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            pendingSaves--;
                        }
                    });
                }
            }
        });
    }

    /**
     * Sizes the three top frames to the screen width minus 100dp, with a height of three quarters
     * of that. The integer math divides first: on a 1080 px display where 100dp is 300 px, the
     * width is 780 and the height 780 / 4 * 3 = 585. picOne's parent must be a LinearLayout for
     * the cast, and all three frames share one LayoutParams object.
     */
    private void autoSetSize() {
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) picOne.getLayoutParams();
        lp1.width = DensityUtils.getDisplayWidth(getActivity()) - DensityUtils.dip2px(getActivity(), 100);
        lp1.height = (DensityUtils.getDisplayWidth(getActivity())) - DensityUtils.dip2px(getActivity(), 100);
        lp1.height = lp1.height / 4 * 3;
        picOne.setLayoutParams(lp1);
        picThree.setLayoutParams(lp1);
        picTwo.setLayoutParams(lp1);
    }

    @Override
    public void onEventComming(final EventCenter eventCenter) {
        // Event 1005 comes from showUploadDialog's buttons. Its data chooses the camera for "拍照"
        // and the album for anything else, including null, which String.valueOf turns into "null".
        switch (eventCenter.getEventCode()) {
            case 1005:
                if (popu != null && popu.isShowing()) {
                    popu.dismiss();
                }
                // The camera or album is launched 300 ms after the popup is dismissed, not at
                // once.
                mRootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (String.valueOf((Object) eventCenter.getData()).equals("拍照")) {
                            photoUtils.takePicture(DataUploadFragment.this);
                        } else {
                            photoUtils.selectPicture(DataUploadFragment.this);
                        }
                    }
                }, 300);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the camera or album. This hides the
        // overlay even if the popup's fade-out left it VISIBLE.
        trans_view.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 2, 3 and 4 are handed to PhotoUtils, which then calls onPhotoResult;
        // other results are ignored.
        switch (requestCode) {
            case 2:
                photoUtils.onActivityResult(this, requestCode, resultCode, data);
                break;
            case 3:
                photoUtils.onActivityResult(this, requestCode, resultCode, data);
                break;
            case 4:
                photoUtils.onActivityResult(this, requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Copies bean's fields into locals and passes them positionally to
     * LoginBiz.updateDriverJoinInfo, so their order must match that method's parameters. Request
     * code 14 is the code onSuccess checks, and "1" and the nulls are fixed arguments.
     */
    private void sendServerPic() {
        String cz_name = bean.cz_name;
        String idCard = bean.idCard;
        String serviceRoad = bean.serviceRoad;
        String checkStatus = bean.checkStatus + "";
        String driverRegDate = bean.driverRegDate;
        String driverNum = bean.driverNum;
        String plateNum = bean.plateNum;
        String phone = bean.tel;
        String routeId = bean.routeId;
        String cityCode = bean.cityCode;
        String id_card_url = bean.id_card_url;
        String driverNumUrlmp = bean.driverNumUrlmp;
        String driverNumUrlvp = bean.driverNumUrlvp;
        String drivingLicenseUrlmp = bean.drivingLicenseUrlmp;
        String drivingLicenseUrlvp = bean.drivingLicenseUrlvp;
        String send_service_name = bean.sj_name;
        String vehicle_reg_date = bean.vehicle_reg_date;
        String car_model = bean.car_model;
        String driverType = String.valueOf(bean.driverType);
        int company_id = bean.company_id;
        final int join_type = bean.join_type;
        final String rideType = bean.rideType;
        String license_photo_url = bean.license_photo_url;
        String transport_url = bean.transport_url;
        String id_card_img_url = bean.id_card_img_url;
        String id_card_back_url = bean.id_card_back_url;
        String taxisport_url = bean.taxisport_url;
        String car_photo_url = bean.car_photo_url;
        String compulsory_url = bean.compulsory_url;
        String commercial_url = bean.commercial_url;

        LoginBiz.updateDriverJoinInfo(this, DriverBean.class, 14,
                cz_name, null, "1", idCard, serviceRoad, "" + checkStatus,
                driverRegDate, null, driverNum, plateNum, null, phone, routeId, cityCode,
                id_card_url, driverNumUrlmp, driverNumUrlvp, drivingLicenseUrlmp,
                drivingLicenseUrlvp, send_service_name, vehicle_reg_date, car_model, driverType,
                company_id, join_type, rideType, license_photo_url, transport_url, id_card_img_url,
                id_card_back_url, taxisport_url, car_photo_url, compulsory_url, commercial_url);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        // Only the application submission is handled here. The crop files listed in files are
        // deleted once the server has accepted it.
        if (requestCode == 14) {
            for (String key : files.keySet()) {
                File file = files.get(key).getFile();
                if (file != null) {
                    file.delete();
                }
            }
            LoadDialog.dismiss(getActivity());
            ToastUtils.toast(getActivity(), "参加培训并且资料审核通过后即可开始接单，请致电400-000-0000咨询相关事项！");
            // driverType from bean is copied onto DriverApp.mCurrentDriver after
            // saveCurrentDriver. That object is then persisted under DRIVER_INFO before the
            // screens close.
            DriverUtils.saveCurrentDriver(data);
            EventBus.getDefault().post(new EventCenter(1006));
            DriverApp.mCurrentDriver.driverType = bean.driverType;
            ShareProferenceUtil.setObject("DRIVER_INFO", DriverApp.mCurrentDriver);
            toHomePager();
        }
    }

    @Override
    public void onFail(int requestCode, String errString) {
        super.onFail(requestCode, errString);
        // Closes the loading dialog on failure, and on error below, so the screen doesn't stay
        // blocked.
        LoadDialog.dismiss(getActivity());
    }

    @Override
    public void onError(int requestCode, String message) {
        super.onError(requestCode, message);
        LoadDialog.dismiss(getActivity());
    }

    public void next(View view) {
        switch (view.getId()) {
            // Frames one to three open the popup and the rest open the camera/album dialog.
            // currentIndex only has to be set before the photo result arrives, which happens after
            // the user picks a source.
            case R.id.pic_one:
                showPopu(view, 1);
                currentIndex = 1;
                break;
            case R.id.pic_two:
                showPopu(view, 2);
                currentIndex = 2;
                break;
            case R.id.pic_three:
                showPopu(view, 3);
                currentIndex = 3;
                break;
            case R.id.pic_four:
                showUploadDialog();
                currentIndex = 4;
                break;
            case R.id.pic_five:
                showUploadDialog();
                currentIndex = 5;
                break;
            case R.id.pic_six:
                showUploadDialog();
                currentIndex = 6;
                break;
            case R.id.pic_seven:
                showUploadDialog();
                currentIndex = 7;
                break;
            case R.id.pic_eight:
                showUploadDialog();
                currentIndex = 8;
                break;
            case R.id.pic_nine:
                showUploadDialog();
                currentIndex = 9;
                break;
            case R.id.pic_ten:
                showUploadDialog();
                currentIndex = 10;
                break;
            case R.id.pic_eleven:
                showUploadDialog();
                currentIndex = 11;
                break;
            case R.id.pic_twelve:
                showUploadDialog();
                currentIndex = 12;
                break;
            case R.id.pic_thirteen:
                showUploadDialog();
                currentIndex = 13;
                break;
            case R.id.next_btn:
                // The next button runs the upload check in next(int).
                next(0);
                break;
        }
    }

    /**
     * Replaces any dialog that is showing with a new one. The middle button takes a photo and the
     * other picks from the album, each by posting event 1005 to this fragment.
     */
    public void showUploadDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        final Activity activity = getActivity();
        dialog = new BottomPhotoDialog(activity);
        dialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // 相机权限处理
                if (Build.VERSION.SDK_INT >= 23 && getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 检查权限状态
                    if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        // shouldShowRequestPermissionRationale is true only after an earlier
                        // denial without "don't ask again", and then the permission is requested
                        // with code 101. In every other case, including before the first request,
                        // the user is pointed to the app's settings page.
                        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
                    } else {
                        new android.app.AlertDialog.Builder(activity).setMessage("您需要在设置里打开相机权限。")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= 23) {
                                            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
                                        }
                                    }
                                })
                                .setNegativeButton("取消", null).create().show();
                    }
                } else {
                    // The permission is already granted, or not needed below API 23, so the camera
                    // is requested through the event bus.
                    EventBus.getDefault().post(new EventCenter(1005, "拍照"));
                }
            }
        });
        dialog.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                EventBus.getDefault().post(new EventCenter(1005, "相册"));
            }
        });
        dialog.show();
    }

    /**
     * Finishes the join screens through their static instances when they are set, then finishes
     * the host activity.
     */
    private void toHomePager() {
        if (CarOwnersFragment.instance != null) {
            CarOwnersFragment.instance.finish();
        }
        if (OwnerJoinActivity.instance != null) {
            OwnerJoinActivity.instance.finish();
        }
        getActivity().finish();

    }

    /**
     * Opens the login screen with key 0 and closes the host activity.
     */
    private void toLoginPager() {
        Bundle mBundle = new Bundle();
        mBundle.putInt("key", 0);
        readyGo(LoginContainerActivity.class, mBundle);
        getActivity().finish();

    }

    private void showPopu(final View view, int index) {
        // trans_view is shown and faded in, with setFillAfter keeping the animation's end state.
        // The popup then opens anchored at the tapped frame with its slot index.
        if (trans_view.getVisibility() == View.GONE) {
            trans_view.setVisibility(View.VISIBLE);
        }
        middle_tv.setText(getString(R.string.photo_data_upload));

        trans_view.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        animation.setFillAfter(true);
        trans_view.startAnimation(animation);
        popu.show(view, index);
    }

    private void next(int i) {
        // The upload starts only when all thirteen slots are filled and every queued decode has
        // finished writing its crop file.
        if (pendingSaves == 0 && isOne && isTwo && isThree && isFour && isFive && isSix && isSeven &&
                isEight && isNine && isTen && isEleven && isTwelve && isThirteen) {
            LoadDialog.show(getActivity());
            // files is cleared and rebuilt each time, so a retry uploads a fresh set.
            files.clear();
            // 所有图片都已经选择了
            UploadImageBean file1 = new UploadImageBean("idCardDriver", new File(Environment.getExternalStorageDirectory() +
                    "/crop_1.jpg"), bean.tel);
            // Each entry pairs a field name with its slot's crop_N.jpg file and a tag. The tag is
            // bean.tel for slots one to three and seven to nine, and bean.tel plus "_" plus
            // driverNum for the others.
            UploadImageBean file2 = new UploadImageBean("mainPage", new File(Environment.getExternalStorageDirectory() +
                    "/crop_2.jpg"), bean.tel);
            UploadImageBean file3 = new UploadImageBean("attachPage", new File(Environment.getExternalStorageDirectory() +
                    "/crop_3.jpg"), bean.tel);
            UploadImageBean file4 = new UploadImageBean("mainPage", new File(Environment.getExternalStorageDirectory() +
                    "/crop_4.jpg"), bean.tel + "_" + bean.driverNum);
            UploadImageBean file5 = new UploadImageBean("attachPage", new File(Environment.getExternalStorageDirectory() +
                    "/crop_5.jpg"), bean.tel + "_" + bean.driverNum);
            UploadImageBean file6 = new UploadImageBean("imgPage", new File(Environment.getExternalStorageDirectory() +
                    "/crop_6.jpg"), bean.tel + "_" + bean.driverNum);
            UploadImageBean file7 = new UploadImageBean("licenseImg", new File(Environment.getExternalStorageDirectory() +
                    "/crop_7.jpg"), bean.tel);
            UploadImageBean file8 = new UploadImageBean("idCardFace", new File(Environment.getExternalStorageDirectory() +
                    "/crop_8.jpg"), bean.tel);
            UploadImageBean file9 = new UploadImageBean("idCardBack", new File(Environment.getExternalStorageDirectory() +
                    "/crop_9.jpg"), bean.tel);
            UploadImageBean file10 = new UploadImageBean("licenseImg", new File(Environment.getExternalStorageDirectory() +
                    "/crop_10.jpg"), bean.tel + "_" + bean.driverNum);
            UploadImageBean file11 = new UploadImageBean("car", new File(Environment.getExternalStorageDirectory() +
                    "/crop_11.jpg"), bean.tel + "_" + bean.driverNum);
            UploadImageBean file12 = new UploadImageBean("trafficImg", new File(Environment.getExternalStorageDirectory() +
                    "/crop_12.jpg"), bean.tel + "_" + bean.driverNum);
            UploadImageBean file13 = new UploadImageBean("commercialImg", new File(Environment.getExternalStorageDirectory() +
                    "/crop_13.jpg"), bean.tel + "_" + bean.driverNum);
            // The keys are the slot numbers as strings, which setRequestData maps back to bean
            // fields.
            files.put("1", file1);
            files.put("2", file2);
            files.put("3", file3);
            files.put("4", file4);
            files.put("5", file5);
            files.put("6", file6);
            files.put("7", file7);
            files.put("8", file8);
            files.put("9", file9);
            files.put("10", file10);
            files.put("11", file11);
            files.put("12", file12);
            files.put("13", file13);

            if (files.keySet().size() > 0) {
                uploadUtil.submitAll(files);
            }
        } else {
            // Shown whenever a slot is still empty or a decode is still pending.
            ToastUtils.toast(getActivity(), "请上传所有图片...");
        }
    }
}
