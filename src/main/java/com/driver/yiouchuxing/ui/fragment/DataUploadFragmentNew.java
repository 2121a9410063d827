/*
 * Collects driver document and vehicle photos in numbered slots 1 to 13 and submits them with the
 * driver's join information. On start it reads a DriverJoinInfoBean from the activity intent and
 * loads the picture URLs already on record with request 100; every slot that has a URL gets its
 * image, its bean field and its done flag. Tapping a frame opens a chooser and records the slot in
 * currentIndex. The chooser posts EventCenter 1005, which onEventComming turns into the camera or
 * the gallery, and PhotoUtils delivers the picked picture to fileSet. fileSet shows the picture,
 * saves a crop file and queues it in files under the slot key. The next button checks the flags,
 * uploads the queued files through UploadUtil, writes each returned URL into bean, and
 * sendServerPic then sends bean with request 14.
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
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CarBean;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.bean.DriverJoinInfoBean;
import com.driver.yiouchuxing.bean.UploadImageBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.UploadUtil;
import com.driver.yiouchuxing.utils.photo.PhotoUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.popu.InformationPhotoUploadPopuWindow;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.DensityUtils;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.TLog;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.widgets.dialog.BottomPhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUploadFragmentNew extends BaseFragment {


    /**
     * Returns the view bound under R.id.view. It is null before binding and again after the
     * binder's unbind.
     */
    @Override
    protected View getLoadingTargetView() {
        return view;
    }

    /**
     * Fields without a modifier are filled by the view binder. Only frames one to three have
     * fields; the other frames are bound just for clicks.
     */
    FrameLayout picOne;
    FrameLayout picTwo;
    FrameLayout picThree;
    View trans_view;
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
     * Created in setPortraitChangeListener. Its result listener routes every picked picture to
     * fileSet.
     */
    private PhotoUtils photoUtils;
    private InformationPhotoUploadPopuWindow popu;
    /**
     * Join info taken from the intent extra "bean". fileSet reads tel and driverNum from it.
     * setRequestData and the request-100 result write picture URLs into it, and sendServerPic
     * sends all of it.
     */
    private DriverJoinInfoBean bean;

    Bitmap bitmap;
    View view;
    Button next_btn;
    /**
     * One flag per slot. A flag is set either when a picture is picked in fileSet or when the
     * server already has a URL for that slot. The flags are never reset, so a slot stays done for
     * the life of the fragment.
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
    private BottomPhotoDialog dialog;
    /**
     * Pictures picked in this session, keyed by slot number as text, "1" to "13". A second pick
     * for the same slot replaces the earlier entry. The map is emptied only after a complete
     * upload.
     */
    private Map<String, UploadImageBean> files=new HashMap<>();
    /**
     * Message code that makes the handler call sendServerPic. Its value only has to differ from
     * the handler's other codes, 0, 1 and 2.
     */
    private static final int SUCCESS = 123;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragemnt_data_upload;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // getExtras() is used without its own null check, so the activity must be started with
        // extras that hold "bean".
        if (getActivity().getIntent()!=null) {
            bean = (DriverJoinInfoBean) getActivity().getIntent().getExtras().getSerializable("bean");
        }
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.data_upload), -1, "", "");
        registerBack();
        popu = new InformationPhotoUploadPopuWindow(getActivity());
        // Dismissing the popup undoes what showPopu did: the title goes back to the data-upload
        // text and trans_view fades out. setFillAfter keeps the faded-out look after the animation
        // ends.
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
        // photoUtils and uploadUtil are created here, before any click can need them. getMyCarInfo
        // starts the request-100 load, whose result arrives later in onSuccess.
        setPortraitChangeListener();
        getMyCarInfo();
        initListener();
    }

    private void initListener() {
        uploadUtil = new UploadUtil();
        uploadUtil.setOnUploadListener(new UploadUtil.OnUploadListener() {
            @Override
            public void onAllSuccess() {
                TLog.d("upload", "全部上传成功");
                for (String key : files.keySet()) {
                    files.get(key).getFile().delete();
                }
                files.clear();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendServerPic();
                    }
                },1000);
            }

            @Override
            public void onAllFailed() {
                // Closes the loading dialog that next opened. files is left as it is, so pressing
                // next again uploads the same queue once more.
                LoadDialog.dismiss(getActivity());
                ToastUtils.toast(getActivity(), "上传失败...");
            }

            @Override
            public void REQUEST_ERROR(String index, String result) {
                TLog.e("upload", "第" + index + "张图片上传出错-----err:" + result);
            }

            // The response body is parsed as JSON, and its file_url goes into the bean field for
            // the given slot. For example, index "8" fills bean.id_card_img_url. A missing
            // file_url stores the empty string that optString returns. A body that is not JSON is
            // only printed, and the slot's bean field keeps its old value.
            @Override
            public void REQUEST_SUCCESS(String index, String result) {
                TLog.e("upload", "第" + index + "张图片上传成功-----res:" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    String url = object.optString("file_url");
                    setRequestData(index, url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void REQUEST_FAIL(String index, String result) {
                TLog.e("upload", "第" + index + "张图片上传出错-----err:" + result);
            }
        });
    }

    // Stores an uploaded file URL in the bean field that belongs to the picture index
    private void setRequestData(String index, String url) {
        // An index outside "1" to "13" matches no case and changes nothing.
        switch (index) {
            case "1":
                bean.id_card_url = url;
                break;
            case "2":
                bean.driverNumUrlmp = url;
                break;
            case "3":
                bean.driverNumUrlvp = url;
                break;
            case "4":
                bean.drivingLicenseUrlmp = url;
                break;
            case "5":
                bean.drivingLicenseUrlvp = url;
                break;
            case "6":
                bean.license_photo_url = url;
                break;
            case "7":
                bean.transport_url = url;
                break;
            case "8":
                bean.id_card_img_url = url;
                break;
            case "9":
                bean.id_card_back_url = url;
                break;
            case "10":
                bean.taxisport_url = url;
                break;
            case "11":
                bean.car_photo_url = url;
                break;
            case "12":
                bean.compulsory_url = url;
                break;
            case "13":
                bean.commercial_url = url;
                break;
        }
    }

    private void getMyCarInfo() {
        // Without a network it shows the error state and skips the request. Every flag then stays
        // false until a picture is picked for that slot.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        // Request code 100 routes the CarBean result to onSuccess. The vehicle is looked up by
        // DriverApp.mCurrentDriver.plate_num, so the current driver must already be set.
        MainBiz.getVehicleInfo(this,CarBean.class,100,DriverApp.mCurrentDriver.plate_num);
    }

    private void setPortraitChangeListener() {
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                // There are three cases. A URI whose path is not under /storage is resolved to a
                // file path through the MediaStore DATA column. A path under /storage is used as
                // it is. A null URI, or one with an empty path, falls back to crop_file.jpg in the
                // external storage root.
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    if (!uri.getPath().startsWith("/storage")) {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getActivity().getContentResolver()
                                .query(uri, filePathColumn, null, null, null);
                        // A null cursor, an empty cursor or a missing DATA column leaves
                        // picturePath null. The pick is then dropped without any message.
                        if (cursor != null) {
                            String picturePath = null;
                            // The finally block closes the cursor even when reading it throws.
                            try {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                if (cursor.moveToFirst() && columnIndex >= 0) {
                                    picturePath = cursor.getString(columnIndex);
                                }
                            } finally {
                                cursor.close();
                            }
                            if (picturePath != null) {
                                fileSet(picturePath);
                            }
                        }
                    } else if (uri.getPath().startsWith("/storage")) {
                        // Reaching this branch means the first startsWith check failed, so this
                        // second check always holds and every /storage path is passed through
                        // unchanged.
                        String path = uri.getPath();
                        fileSet(path);
                    }
                } else {
                    // Used whether or not crop_file.jpg exists. If it cannot be decoded, the slot
                    // is still marked done.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/crop_file.jpg";
                    fileSet(path);
                }
            }

            // A cancelled pick leaves currentIndex, the flags and files unchanged.
            @Override
            public void onPhotoCancel() {
            }
        });
    }

    /**
     * Uses currentIndex to choose the image view, the crop file name crop_N.jpg, the upload type
     * and the owner string. Slots 1 to 3 and 7 to 9 use bean.tel as the owner; the others use tel,
     * "_" and driverNum, so tel "138" with driverNum "A1" gives "138_A1". A currentIndex of 0 or
     * above 13 does nothing.
     */
    private void fileSet(String path) {
        if (currentIndex == 1) {
            setImageViewBitmap(imgOne, path, "crop_1.jpg");
            // The upload entry is queued with the crop file's File before setImageViewBitmap has
            // written it on its worker thread. The file is only read when next submits files.
            files.put("1",new UploadImageBean("idCardDriver",getSdFile("crop_1.jpg"),bean.tel));
            isOne = true;
        } else if (currentIndex == 2) {
            setImageViewBitmap(imgTwo, path, "crop_2.jpg");
            files.put("2",new UploadImageBean("mainPage",getSdFile("crop_2.jpg"),bean.tel));
            isTwo = true;
        } else if (currentIndex == 3) {
            setImageViewBitmap(imgThree, path, "crop_3.jpg");
            files.put("3",new UploadImageBean("attachPage",getSdFile("crop_3.jpg"),bean.tel));
            isThree = true;
        } else if (currentIndex == 4) {
            setImageViewBitmap(imgFour, path, "crop_4.jpg");
            files.put("4",new UploadImageBean("mainPage",getSdFile("crop_4.jpg"),bean.tel+"_"+bean.driverNum));
            isFour = true;
        } else if (currentIndex == 5) {
            setImageViewBitmap(imgFive, path, "crop_5.jpg");
            files.put("5",new UploadImageBean("attachPage",getSdFile("crop_5.jpg"),bean.tel+"_"+bean.driverNum));
            isFive = true;
        } else if (currentIndex == 6) {
            setImageViewBitmap(imgSix, path, "crop_6.jpg");
            files.put("6",new UploadImageBean("imgPage",getSdFile("crop_6.jpg"),bean.tel+"_"+bean.driverNum));
            isSix = true;
        } else if (currentIndex == 7) {
            setImageViewBitmap(imgSeven, path, "crop_7.jpg");
            files.put("7",new UploadImageBean("licenseImg",getSdFile("crop_7.jpg"),bean.tel));
            isSeven = true;
        } else if (currentIndex == 8) {
            setImageViewBitmap(imgEight, path, "crop_8.jpg");
            files.put("8",new UploadImageBean("idCardFace",getSdFile("crop_8.jpg"),bean.tel));
            isEight = true;
        } else if (currentIndex == 9) {
            setImageViewBitmap(imgNine, path, "crop_9.jpg");
            files.put("9",new UploadImageBean("idCardBack",getSdFile("crop_9.jpg"),bean.tel));
            isNine = true;
        } else if (currentIndex == 10) {
            setImageViewBitmap(imgTen, path, "crop_10.jpg");
            files.put("10",new UploadImageBean("licenseImg",getSdFile("crop_10.jpg"),bean.tel+"_"+bean.driverNum));
            isTen = true;
        } else if (currentIndex == 11) {
            setImageViewBitmap(imgEleven, path, "crop_11.jpg");
            files.put("11",new UploadImageBean("car",getSdFile("crop_11.jpg"),bean.tel+"_"+bean.driverNum));
            isEleven = true;
        } else if (currentIndex == 12) {
            setImageViewBitmap(imgTwelve, path, "crop_12.jpg");
            files.put("12",new UploadImageBean("trafficImg",getSdFile("crop_12.jpg"),bean.tel+"_"+bean.driverNum));
            isTwelve = true;
        } else if (currentIndex == 13) {
            setImageViewBitmap(imgTwelve, path, "crop_13.jpg");
            files.put("13",new UploadImageBean("commercialImg",getSdFile("crop_13.jpg"),bean.tel+"_"+bean.driverNum));
            isThirteen = true;
        }
    }
    /**
     * This is a two-pass decode. The first pass, with inJustDecodeBounds, only fills outWidth and
     * outHeight; the second decodes the pixels with the computed sample size.
     */
    public static Bitmap getFitSampleBitmap(String file, int widthLimit, int heightLimit) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        options.inSampleSize = getFitInSampleSize(widthLimit, heightLimit, options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file, options);
    }

    /**
     * Uses the smaller of the two rounded ratios, so at least one side stays near or above its
     * limit. For example, 4000x3000 into 800x600 gives 5 and 5, so 5; into 800x1000 it gives 5 and
     * 3, so 3. An image within both limits gives 1, and so does an unreadable file, whose outWidth
     * and outHeight are -1. A zero limit makes that ratio Integer.MAX_VALUE, so the other side
     * decides.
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
    // Decodes and saves the picture off the main thread, then shows it on the view's thread
    private void setImageViewBitmap(final ImageView imageView, final String path, final String url) {
        // Each call builds its own single-thread executor, so two quick picks decode at the same
        // time and may finish in either order.
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                // The view's current size is the decode limit, so the view should be laid out
                // before a pick arrives.
                // The inner Runnable needs a final local, so each pick keeps its own bitmap.
                final Bitmap result = getFitSampleBitmap(path, imageView.getWidth(), imageView.getHeight());
                // Saves the down-sampled bitmap under the name passed as url (crop_N.jpg), the
                // same name fileSet gives getSdFile for the upload entry.
                ImageUtils.saveBitmap(result, url);
                // post runs setImageBitmap on the UI thread that owns imageView, because view
                // calls are not allowed from the executor thread.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(result);
                    }
                });
            }
        });
    }

    /**
     * Sizes frames one to three from the display width: the width minus 100 dp, with a height of
     * three quarters of that. For example, 1080 px at density 3 gives 1080 - 300 = 780 wide and
     * 780 / 4 * 3 = 585 high. All three frames share the one params object, which is cast to
     * LinearLayout.LayoutParams.
     */
    private void autoSetSize() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picOne.getLayoutParams();
        params.width = DensityUtils.getDisplayWidth(getActivity()) - DensityUtils.dip2px(getActivity(), 100);
        params.height = (DensityUtils.getDisplayWidth(getActivity()) - DensityUtils.dip2px(getActivity(), 100)) / 4 * 3;
        picOne.setLayoutParams(params);
        picThree.setLayoutParams(params);
        picTwo.setLayoutParams(params);
    }

    @Override
    public void onEventComming(final EventCenter eventCenter) {
        // Event 1005 carries the choice made in showUploadDialog's chooser. "拍照" opens the camera,
        // and any other data opens the gallery. The popup is closed first, and the picker starts
        // 300 ms later on the root view.
        if (eventCenter.getEventCode() == 1005) {
            if (popu != null && popu.isShowing()) {
                popu.dismiss();
            }
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (String.valueOf(eventCenter.getData()).equals("拍照")) {
                        photoUtils.takePicture(DataUploadFragmentNew.this);
                    } else {
                        photoUtils.selectPicture(DataUploadFragmentNew.this);
                    }
                }
            },300L);
        }
    }

    /**
     * Every return to the screen, including from the camera or the gallery, hides the trans_view
     * overlay that showPopu made visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        trans_view.setVisibility(View.GONE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 2, 3 and 4 are passed to PhotoUtils. Other results get only the
        // superclass handling.
        if (requestCode == 2 || requestCode == 3 || requestCode == 4)
            photoUtils.onActivityResult(DataUploadFragmentNew.this, requestCode, resultCode, data);
    }

    private UploadUtil uploadUtil;
    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {

    }
    private String imageUrl;
    /**
     * The success toast is shown before the join-info request is even sent. bean goes out with all
     * thirteen picture URLs under request code 14. A slot that was neither picked nor returned by
     * the server sends whatever bean already holds. The answer arrives in onSuccess, onFail or
     * onError.
     */
    private void sendServerPic(){
        ToastUtils.toast(getActivity(), "上传成功...");
        String cz_name = bean.cz_name;
        String idCard = bean.idCard;
        String serviceRoad = bean.serviceRoad;
        String checkStatus = bean.checkStatus;
        SpecialTrainBiz.updateDriverJoinInfo(this, DriverBean.class, 14, cz_name, null, "1",
                idCard, serviceRoad, checkStatus + "", bean.driverRegDate, null, bean.driverNum,
                bean.plateNum, null,bean.tel,bean.routeId,bean.cityCode,bean.id_card_url,bean.driverNumUrlmp,
                bean.driverNumUrlvp,bean.drivingLicenseUrlmp,bean.drivingLicenseUrlvp,bean.sj_name,bean.vehicle_reg_date
                ,bean.car_model,bean.license_photo_url,bean.transport_url,bean.id_card_img_url,bean.id_card_back_url,bean.taxisport_url,
                bean.car_photo_url,bean.compulsory_url,bean.commercial_url);
    }
    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        LoadDialog.dismiss(getActivity());
        // Request 14 finished. The returned driver is stored, and event 1006 is posted. driverType
        // is copied from bean, and the driver is saved under DRIVER_INFO. The screen is then
        // replaced by MainActivity.
        if (requestCode == 14) {
            next_btn.setEnabled(true);
            DriverUtils.saveCurrentDriver(result);
            EventBus.getDefault().post(new EventCenter(1006));
            DriverApp.mCurrentDriver.driverType = bean.driverType;
            ShareProferenceUtil.setObject("DRIVER_INFO",DriverApp.mCurrentDriver);
            toHomePager();
            tip("您的信息修改成功,需要等待审核...");
        }else if (requestCode ==100){
            toggleShowLoading(false, getString(R.string.ing_working));
            // result must be a CarBean, the class passed in getMyCarInfo.
            CarBean carBean = (CarBean)result;
            if (carBean.id_card_url != null){
                ImageUtils.displayImgByNet(imgOne,carBean.id_card_url,true);
                bean.id_card_url = carBean.id_card_url;
                isOne = true;
            }
            if (carBean.driverNumUrlmp != null){
                ImageUtils.displayImgByNet(imgTwo,carBean.driverNumUrlmp,true);
                bean.driverNumUrlmp = carBean.driverNumUrlmp;
                isTwo = true;
            }
            if (carBean.driverNumUrlvp != null){
                ImageUtils.displayImgByNet(imgThree,carBean.driverNumUrlvp,true);
                bean.driverNumUrlvp = carBean.driverNumUrlvp;
                isThree = true;
            }
            if (carBean.drivingLicenseUrlmp != null){
                ImageUtils.displayImgByNet(imgFour,carBean.drivingLicenseUrlmp,true);
                bean.drivingLicenseUrlmp = carBean.drivingLicenseUrlmp;
                isFour = true;
            }
            if (carBean.drivingLicenseUrlvp != null){
                ImageUtils.displayImgByNet(imgFive,carBean.drivingLicenseUrlvp,true);
                bean.drivingLicenseUrlvp = carBean.drivingLicenseUrlvp;
                isFive = true;
            }
            if (carBean.license_photo_url != null){
                ImageUtils.displayImgByNet(imgSix,carBean.license_photo_url,true);
                bean.license_photo_url = carBean.license_photo_url;
                isSix = true;
            }
            if (carBean.transport_url != null){
                ImageUtils.displayImgByNet(imgSeven,carBean.transport_url,true);
                bean.transport_url = carBean.transport_url;
                isSeven = true;
            }
            // From here on a slot needs a non-empty URL. The first seven slots above only need a
            // non-null one, so an empty string still marks them done.
            if (!TextUtils.isEmpty(carBean.id_card_img_url)){
                ImageUtils.displayImgByNet(imgEight,carBean.id_card_img_url,true);
                bean.id_card_img_url = carBean.id_card_img_url;
                isEight = true;
            }
            if (!TextUtils.isEmpty(carBean.id_card_back_url)){
                ImageUtils.displayImgByNet(imgNine,carBean.id_card_back_url,true);
                bean.id_card_back_url = carBean.id_card_back_url;
                isNine = true;
            }
            if (!TextUtils.isEmpty(carBean.taxisport_url)){
                ImageUtils.displayImgByNet(imgTen,carBean.taxisport_url,true);
                bean.taxisport_url = carBean.taxisport_url;
                isTen = true;
            }
            if (!TextUtils.isEmpty(carBean.car_photo_url)){
                ImageUtils.displayImgByNet(imgEleven,carBean.car_photo_url,true);
                bean.car_photo_url = carBean.car_photo_url;
                isEleven = true;
            }
            if (!TextUtils.isEmpty(carBean.compulsory_url)){
                ImageUtils.displayImgByNet(imgTwelve,carBean.compulsory_url,true);
                bean.compulsory_url = carBean.compulsory_url;
                isTwelve = true;
            }
            if (!TextUtils.isEmpty(carBean.commercial_url)){
                ImageUtils.displayImgByNet(imgThirteen,carBean.commercial_url,true);
                bean.commercial_url = carBean.commercial_url;
                isThirteen = true;
            }
        }
    }



    @Override
    public void onFail(int requestCode, String result) {
        super.onFail(requestCode, result);
        LoadDialog.dismiss(getActivity());
        // On a token error it returns before re-enabling next_btn and before clearing the
        // request-100 loading state.
        if (DriverUtils.isErrToken(result)) return;
        next_btn.setEnabled(true);
        if (requestCode ==100){
            toggleShowLoading(false, getString(R.string.ing_working));
        }
    }

    @Override
    public void onError(int requestCode, String result) {
        super.onError(requestCode, result);
        LoadDialog.dismiss(getActivity());
        // Unlike onFail, there is no token check here: the button is always re-enabled.
        next_btn.setEnabled(true);
        if (requestCode ==100){
            toggleShowLoading(false, getString(R.string.ing_working));
        }
    }
    /**
     * Slot chosen by the last tap in next(View). It is 0 before the first tap, and fileSet ignores
     * 0.
     */
    private int currentIndex = 0;
    /**
     * Created with the no-argument constructor, so it runs on the thread that creates the
     * fragment. onAllSuccess uses it for the delayed sendServerPic, and next uses it for SUCCESS.
     */
    private Handler handler = new Handler()  {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Code 0 adds a returned file_url to imgUrls. Codes 1 and 2 show msg.obj as a
                // toast, except that code 1 stays silent for a token error.
                case 0:
                    try {
                        JSONObject  json=new JSONObject(msg.obj.toString());
                        imgUrls.add(json.optString("file_url"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    if (DriverUtils.isErrToken(msg.obj.toString())) return;
                    ToastUtils.toast(getActivity(), msg.obj.toString());
                    break;
                case 2:
                    ToastUtils.toast(getActivity(), msg.obj.toString());
                    break;
                case SUCCESS:
                    sendServerPic();
                    break;
            }
        }
    };
    private List<String> imgUrls=new ArrayList<>();
    /**
     * Frames one to three open the popup with their slot number; frames four to twelve open the
     * bottom dialog. currentIndex is set after the chooser opens, which is soon enough because the
     * picture reaches fileSet only after the user returns from the picker.
     */
    public void next(View view) {
        switch (view.getId()) {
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
            case R.id.next_btn:
                next();
                break;

        }
    }

    /**
     * Any open dialog is dismissed first, so only one chooser exists at a time. The dialog field
     * always refers to the latest one.
     */
    public void showUploadDialog(){
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        final  Activity activity=getActivity();
        dialog = new BottomPhotoDialog(activity);
        dialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // On Android 6.0 and newer, the camera choice needs the CAMERA permission. When a
                // rationale should be shown, the permission is requested with code 101 and nothing
                // else happens. Otherwise a prompt offers the app's settings page, and nothing
                // else happens. Only with the permission granted, or on older versions, is event
                // 1005 posted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
                            return;
                        } else {
                            new AlertDialog.Builder(activity)
                                    .setMessage("您需要在设置里打开相机权限。")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
                                            }
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .create().show();
                            return;
                        }
                    }
                }
                EventBus.getDefault().post(new EventCenter(1005, "拍照"));
            }
        });
        // The second button posts "相册". onEventComming sends this to the gallery because it is not
        // "拍照". This path needs no permission check.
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
     * Starts MainActivity and finishes the host activity, so Back does not return to this screen.
     */
    private void toHomePager() {
        readyGo(MainActivity.class);
        getActivity().finish();
    }

    /**
     * Shows trans_view, fades it in and changes the title before opening the popup at the tapped
     * frame. The popup's dismiss listener reverses these steps.
     */
    private void showPopu(View anchor, int position) {
        if (trans_view.getVisibility() == View.GONE) {
            trans_view.setVisibility(View.VISIBLE);
        }
        middle_tv.setText(getString(R.string.photo_data_upload));
        trans_view.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        animation.setFillAfter(true);
        trans_view.startAnimation(animation);
        popu.show(anchor, position);
    }

    /**
     * Uploads only when the flags isOne to isTwelve are all set. With an empty files map, no
     * upload starts, and the join info is sent directly through the SUCCESS message.
     */
    private void next() {
        if (isOne && isTwo && isThree && isFour && isFive && isSix && isSeven && isEight && isNine && isTen && isEleven && isTwelve) {
            LoadDialog.show(getActivity());
            // For example, if all twelve checked slots came from the server and nothing was
            // picked, files is empty and request 14 goes out with the server's URLs.
            if (files.keySet().size()>0){
                uploadUtil.submitAll(files);
            } else {
                handler.sendEmptyMessage(SUCCESS);
            }

        } else {
            ToastUtils.toast(getActivity(), "请上传所有图片...");
        }
    }
    /**
     * Builds a path in the external storage root without checking that the file exists.
     */
    private File getSdFile(String fileName){
        File file=new File(Environment.getExternalStorageDirectory()+"/"+fileName);
        return file;
    }
}
