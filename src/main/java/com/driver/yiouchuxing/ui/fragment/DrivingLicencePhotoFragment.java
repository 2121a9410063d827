/*
 * Collects driving licence details in one of two modes chosen by launch extras: an ordinary
 * licence with two photos and three dates, or an online ride-hailing licence with one photo, two
 * dates and an insurance yes/no choice. Photos picked through BottomPhotoDialog and PhotoUtils are
 * saved locally, previewed and queued in files; an ordinary front page also triggers OCR to fill
 * the dates. Confirm runs uploadImg, which sends queued files via UploadUtil with limited retries
 * and stores the returned URLs, then saveData posts the form via MainBiz. onSuccess, keyed by
 * request code, finishes the activity or opens the next step.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DrivingLicenceOCRBean;
import com.driver.yiouchuxing.bean.PersonalDataBean;
import com.driver.yiouchuxing.bean.TimeBean;
import com.driver.yiouchuxing.bean.UploadImageBean;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.utils.UploadUtil;
import com.driver.yiouchuxing.utils.photo.PhotoUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.popu.ChooseDatePopuWindow;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.TLog;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.widgets.dialog.BottomPhotoDialog;
import com.tallazo.bean.BaseBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 驾驶证拍照认证
 */

public class DrivingLicencePhotoFragment extends BaseFragment {

    /**
     * The view fields below are filled by the view binder and set back to null when it unbinds.
     */
    @BindView(R.id.ll_driving_licence_have)
    LinearLayout llHave;
    @BindView(R.id.btn_driving_licence_have)
    TextView txtHave;
    @BindView(R.id.btn_driving_licence_not_have)
    TextView txtNotHave;

    @BindView(R.id.iv_driving_licence_photo_one)
    ImageView ivOne;//证件照片一
    @BindView(R.id.txt_driving_licence_photo_one_upload)
    TextView imgOneTxt;//第一个照片角标文字
    @BindView(R.id.txt_driving_licence_photo_name_one)
    TextView txtOneName;
    @BindView(R.id.ll_driving_licence_two)
    LinearLayout llImgTwo;//第二张照片的外层布局
    @BindView(R.id.txt_driving_licence_photo_two_upload)
    TextView imgTwoTxt;//第二个图片角标文字
    @BindView(R.id.iv_driving_licence_photo_two)
    ImageView ivTwo;//证件照片第二张
    @BindView(R.id.ll_driving_licence_first_date)
    LinearLayout llFirstDate;
    @BindView(R.id.txt_driving_licence_first_date)
    TextView txtFirstDate;//初次领证日期
    @BindView(R.id.txt_driving_licence_start_date)
    TextView txtStartDate;//起始日期
    @BindView(R.id.txt_driving_licence_end_date)
    TextView txtEndDate;//截止日期
    @BindView(R.id.txt_driving_licence_msg)
    TextView txtMsg;//驾照上传的提醒
    @BindView(R.id.btn_driving_licence_confirm)
    Button btnConfirm;//点击上传信息

    /**
     * Path returned by ImageUtils.saveBitmap for the latest photo; it is decoded again for the
     * preview and for the OCR image.
     */
    private String pathName;//图片名称
    private PhotoUtils photoUtils;
    /**
     * Must be set in onClick before the picker opens, because the photo callback reads it later to
     * decide which slot gets the result.
     */
    private int select;//判断是第一张图片还是第二张图片
    /**
     * These URLs come either from the bean passed in or from the file_url of a finished upload;
     * driverNum requires both non-empty, and driverTrans requires imgOneUrl when whetherHave is
     * true.
     */
    private String imgOneUrl;//图一 url
    private String imgTwoUrl;//图二 url
    private ChooseDatePopuWindow popu;
    BottomPhotoDialog dialog;
    private UploadUtil uploadUtil;
    /**
     * Set when a slot holds a picture, loaded from the bean or freshly taken; uploadImg checks
     * them only when whetherHave is true.
     */
    private boolean isOne;
    private boolean isTwo;
    private boolean isOnline = false;//判断是否是查看网约车驾驶证（true）还是非网约车驾驶证（false）
    /**
     * 查看是否添加保险的默认（选择-有无网约车保险）
     */
    private boolean whetherHave = false;

    /**
     * Fixed file names under ImageUtils.imagePath() for the saved photos; the same name is reused
     * per slot, so a new photo takes the place of the earlier one.
     */
    private String facePathName;
    private String backPathName;
    private String licensePathName;

    private String cityCode;
    private String serviceType;
    /**
     * Existing data taken from the intent extras; when null, initViewForState leaves the photos
     * and dates empty.
     */
    private PersonalDataBean.DriverNumInfoBean driverNumInfoBean;
    private PersonalDataBean.DriverTransBean driverTransBean;

    /**
     * 判断是否可编辑
     */
    private boolean isShow;
    /**
     * 保存成功后是直接返回（true）还是进入下一步（false）
     */
    private boolean isShow1;

    /**
     * 进入时的状态（0 首次填写，1 查看，2 编辑）
     */
    private int showState = 0;

    /**
     * Counts uploadImg passes since the last confirm tap. The upload listener retries only while
     * it is at most 2, so one confirm gives at most three passes.
     */
    private int uploadNum = 0;//图片发送次数

    /**
     * Pending uploads keyed by slot, "0" for the first photo and "1" for the second. A new photo
     * replaces the entry for its key and REQUEST_SUCCESS removes it, so an empty map means every
     * picked photo has been uploaded.
     */
    private Map<String, UploadImageBean> files = new HashMap<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_driving_licence_photo;
    }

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

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // A title is set before the extras are read, so the screen still has one if the activity
        // or its extras are missing and the method returns early.
        initTitle(true, true, false, false, false, R.drawable.return_black, "驾驶证信息", -1, "", "");
        registerBack();
        if (null == getActivity()) return;
        Bundle bundle = getActivity().getIntent().getExtras();
        if (null == bundle) return;
        cityCode = bundle.getString("cityCode", "");
        serviceType = bundle.getString("serviceType", "");

        // The extra named isShow carries the 0/1/2 entry state, not a boolean; initShowState turns
        // it into the isShow and isShow1 flags.
        showState = bundle.getInt("isShow", 0);
        isOnline = bundle.getBoolean("isOnline", false);
        initShowState(showState);

        String temp = isOnline ? "网约车" : "";
        initTitle(true, true, false, false, false, R.drawable.return_black, temp + "驾驶证信息", -1, "", "");


        driverNumInfoBean = (PersonalDataBean.DriverNumInfoBean) bundle.getSerializable("driverNumInfo");
        driverTransBean = (PersonalDataBean.DriverTransBean) bundle.getSerializable("driverTransInfo");


        facePathName = "mainPage.jpg";
        backPathName = "attachPage.jpg";
        licensePathName = "licenseImg.jpg";

        // Needs isShow from initShowState, so this must come after it.
        initViewForShowState(isShow);

        initViewForState(isOnline);

        // The insurance choice row is shown only for an online licence in editable mode.
        llHave.setVisibility(isShow || !isOnline ? View.GONE : View.VISIBLE);
        // Both helpers must exist before any click, since showUploadDialog uses photoUtils and
        // uploadImg uses uploadUtil.
        initPhotoUtil();
        initListener();


        // In view mode (state 1) the right title text toggles editing. Tapping 编辑 sets isShow
        // false and shows 取消; tapping again restores read-only. Each toggle reapplies the view
        // state and the insurance row.
        if (isShow) {
            final String title = (isOnline ? "网约车" : "") + "驾驶证信息";
            initTitle(true, true, false, false, true, R.drawable.return_black, title, -1, "", "编辑");
            right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShow) {
                        right_tv.setText("取消");
                        isShow = false;
                    } else {
                        right_tv.setText("编辑");
                        isShow = true;
                    }

                    initViewForShowState(isShow);
                    llHave.setVisibility(isShow || !isOnline ? View.GONE : View.VISIBLE);
                }
            });

        }

    }

    /**
     * State 1 gives read-only with finish-on-save, state 2 gives editable with finish-on-save, and
     * any other value, including 0, gives editable with continue-to-next-step.
     */
    private void initShowState(int isShow) {
        switch (isShow) {
            case 1:
                //从查看到编辑
                this.isShow = true;
                this.isShow1 = true;
                break;
            case 2:
                //提交
                this.isShow = false;
                this.isShow1 = true;
                break;
            default:
                this.isShow = false;
                this.isShow1 = false;
                break;
        }

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Date picks arrive as events whose code is the id given to showDateWindow, so that id
        // decides which field takes the date. Parts are joined unpadded: year 2020, monthOfYear 3,
        // dayOfMonth 5 gives 2020-3-5.
        if (eventCenter.getEventCode() == R.id.txt_driving_licence_first_date) {
            TimeBean bean = (TimeBean) eventCenter.getData();
            txtFirstDate.setText(bean.year + "-" + bean.monthOfYear + "-" + bean.dayOfMonth);
        } else if (eventCenter.getEventCode() == R.id.txt_driving_licence_start_date) {
            TimeBean bean = (TimeBean) eventCenter.getData();
            txtStartDate.setText(bean.year + "-" + bean.monthOfYear + "-" + bean.dayOfMonth);
        } else if (eventCenter.getEventCode() == R.id.txt_driving_licence_end_date) {
            TimeBean bean = (TimeBean) eventCenter.getData();
            txtEndDate.setText(bean.year + "-" + bean.monthOfYear + "-" + bean.dayOfMonth);
        }
    }

    /**
     * 根据状态判定View是否显示
     *
     * @param isOnline true：网约车 false：普通驾驶证
     */
    private void initViewForState(boolean isOnline) {
        // In online mode the second photo container goes INVISIBLE and keeps its space, while the
        // first-issue date row goes GONE.
        txtOneName.setText(isOnline ? "网约车驾驶证照片" : "主页");
        llImgTwo.setVisibility(isOnline ? View.INVISIBLE : View.VISIBLE);
        llFirstDate.setVisibility(isOnline ? View.GONE : View.VISIBLE);
        if (isOnline) {
            // With no existing data the fields stay empty; only the visibility set-up above has
            // been applied.
            if (driverTransBean == null) return;
            if (!TextUtils.isEmpty(driverTransBean.getTransportUrl())) {
                // A loaded URL counts as already uploaded: imgOneUrl is set and nothing is queued
                // in files, so saving without a new photo reuses this URL.
                Glide.with(mContext).load(driverTransBean.getTransportUrl()).into(ivOne);
                imgOneUrl = driverTransBean.getTransportUrl();
                isOne = true;
            }
            if (!TextUtils.isEmpty((String) driverTransBean.getStartDate())) {
                txtStartDate.setText((String) driverTransBean.getStartDate());
            }
            if (!TextUtils.isEmpty((String) driverTransBean.getEndDate())) {
                txtEndDate.setText((String) driverTransBean.getEndDate());
            }

        } else {
            if (driverNumInfoBean == null) return;
            if (!TextUtils.isEmpty(driverNumInfoBean.getDriverNumUrlmp())) {
                // The signature changes with the current time, so Glide treats each load as new
                // and does not reuse a cached copy for this URL.
                Glide.with(mContext).load(driverNumInfoBean.getDriverNumUrlmp())
                        .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                        .into(ivOne);
                imgOneUrl = driverNumInfoBean.getDriverNumUrlmp();
                isOne = true;
            }
            if (!TextUtils.isEmpty(driverNumInfoBean.getDriverNumUrlvp())) {
                Glide.with(mContext).load(driverNumInfoBean.getDriverNumUrlvp())
                        .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                        .into(ivTwo);
                imgTwoUrl = driverNumInfoBean.getDriverNumUrlvp();
                isTwo = true;
            }
            if (!TextUtils.isEmpty(driverNumInfoBean.getFirstDate())) {
                txtFirstDate.setText(driverNumInfoBean.getFirstDate());

            }
            if (!TextUtils.isEmpty(driverNumInfoBean.getStartDate())) {
                txtStartDate.setText(driverNumInfoBean.getStartDate());
            }
            if (!TextUtils.isEmpty(driverNumInfoBean.getEndDate())) {
                txtEndDate.setText(driverNumInfoBean.getEndDate());
            }
        }


    }

    /**
     * 判断当前页面可不可编辑
     *
     * @param isShow true：只读 false：可编辑
     */
    private void initViewForShowState(boolean isShow) {
        // Turning off clickable on the images and enabled on the date fields stops their click
        // handlers in read-only mode.
        ivOne.setClickable(!isShow);
        ivTwo.setClickable(!isShow);
        imgOneTxt.setVisibility(isShow ? View.GONE : View.VISIBLE);
        imgTwoTxt.setVisibility(isShow ? View.GONE : View.VISIBLE);
        txtFirstDate.setEnabled(!isShow);
        txtStartDate.setEnabled(!isShow);
        txtEndDate.setEnabled(!isShow);
        txtMsg.setVisibility(isShow ? View.GONE : View.VISIBLE);
        btnConfirm.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void showDateWindow(String hintTxt, int id) {
        // The date popup is created once and reused for all three date fields.
        if (popu == null) {
            popu = new ChooseDatePopuWindow(mContext);
        }
        // The id passed here is one of the event codes that onEventComming handles.
        popu.show(hintTxt, txtFirstDate, id);
    }

    /**
     * Starts LoginContainerActivity with key 93, the city code and the service type under request
     * code 111, which onActivityResult checks when that screen returns.
     */
    private void toDrivingLicense() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 93);
        bundle.putString("cityCode", cityCode);
        bundle.putString("serviceType", serviceType + "");
        readyGoForResult(LoginContainerActivity.class, 111, bundle);
    }

    /**
     * Opens the same container with key 94 and no other data, also under request code 111.
     */
    private void toInsurance() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 94);
        readyGoForResult(LoginContainerActivity.class, 111, bundle);
    }

    /**
     * Code 111 follows driverNum and 112 follows driverTrans. When isShow1 is true the activity
     * finishes with RESULT_OK; otherwise the next screen opens, toDrivingLicense after 111 and
     * toInsurance after 112.
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        // The loading dialog shown before each request is closed on every outcome, here and in
        // onError and onFail.
        LoadDialog.dismiss(mContext);
        if (requestCode == 111) {
            if (isShow1) {
                setResult(Activity.RESULT_OK);
            } else {
                toDrivingLicense();
            }
        } else if (requestCode == 112) {
            if (isShow1) {
                setResult(Activity.RESULT_OK);
            } else {
                toInsurance();
            }
        } else if (requestCode == 113) {//驾驶证信息OCR识别
            // OCR values overwrite whatever is already in the three date fields.
            DrivingLicenceOCRBean bean = (DrivingLicenceOCRBean) result;
            if (bean != null) {
                txtFirstDate.setText(bean.getDateOfFirstIssue());
                txtStartDate.setText(bean.getStartDate());
                txtEndDate.setText(bean.getEndDate());
            }
        }
    }

    @Override
    public void onError(int requestCode, String error) {
        super.onError(requestCode, error);
        // Only closes the dialog; onFail also shows the error text.
        LoadDialog.dismiss(mContext);
    }

    @Override
    public void onFail(int requestCode, String error) {
        super.onFail(requestCode, error);
        LoadDialog.dismiss(mContext);
        ToastUtil.show(mContext, error);
    }

    @OnClick({R.id.iv_driving_licence_photo_one, R.id.iv_driving_licence_photo_two,
            R.id.txt_driving_licence_start_date, R.id.txt_driving_licence_end_date, R.id.btn_driving_licence_confirm,
            R.id.txt_driving_licence_first_date, R.id.btn_driving_licence_have, R.id.btn_driving_licence_not_have
    })
    public void onClick(View view) {
        // Confirm resets uploadNum, so each tap starts a fresh set of upload attempts.
        switch (view.getId()) {
            case R.id.iv_driving_licence_photo_one:
                select = 0;
                showUploadDialog();
                break;

            case R.id.iv_driving_licence_photo_two:
                select = 1;
                showUploadDialog();
                break;

            case R.id.txt_driving_licence_first_date:
                showDateWindow("请选择日期", R.id.txt_driving_licence_first_date);
                break;

            case R.id.txt_driving_licence_start_date:
                showDateWindow("请选择日期", R.id.txt_driving_licence_start_date);
                break;

            case R.id.txt_driving_licence_end_date:
                showDateWindow("请选择日期", R.id.txt_driving_licence_end_date);
                break;

            case R.id.btn_driving_licence_confirm:
                uploadNum = 0;
                uploadImg();
                break;

            case R.id.btn_driving_licence_have://有网约车相关保险
                checkInsurance(true);
                break;

            case R.id.btn_driving_licence_not_have://无网约车保险
                checkInsurance(false);
                break;
        }
    }

    /**
     * Stores the choice and swaps the yellow and white backgrounds, so only the chosen button is
     * highlighted.
     */
    private void checkInsurance(boolean isHave) {
        whetherHave = isHave;
        txtHave.setBackground(getResources().getDrawable(isHave ? R.drawable.radius_yellow_15 : R.drawable.raduis_white_15));
        txtNotHave.setBackground(getResources().getDrawable(isHave ? R.drawable.raduis_white_15 : R.drawable.radius_yellow_15));
    }

    /**
     * Checks the ordinary licence in order: a current driver, both photo URLs, then each non-empty
     * date through StringUtil.checkDate. Empty dates are allowed, and the first failed check shows
     * a toast and stops.
     */
    private void driverNum() {

        final String check_top = "请上传驾驶证主页";
        final String check_bottom = "请上传驾驶证副页";
        if (DriverApp.mCurrentDriver == null) {
            ToastUtil.show(mContext, "数据获取失败");
            return;
        }

        if (TextUtils.isEmpty(imgOneUrl)) {
            ToastUtil.show(mContext, check_top);
            return;
        }

        if (TextUtils.isEmpty(imgTwoUrl)) {
            ToastUtil.show(mContext, check_bottom);
            return;
        }
        String driverId = DriverApp.mCurrentDriver.employee_id + "";
        String firstDate = txtFirstDate.getText().toString();
        if (!TextUtils.isEmpty(firstDate)) {
            if (!StringUtil.checkDate(firstDate)) {
                ToastUtil.show(mContext, "初次领证日期格式不正确");
                return;
            }
        }

        String startDate = txtStartDate.getText().toString();
        if (!TextUtils.isEmpty(startDate)) {
            if (!StringUtil.checkDate(startDate)) {
                ToastUtil.show(mContext, "起始日期格式不正确");
                return;
            }
        }
        String endDate = txtEndDate.getText().toString();
        if (!TextUtils.isEmpty(endDate)) {
            if (!StringUtil.checkDate(endDate)) {
                ToastUtil.show(mContext, "结束日期格式不正确");
                return;
            }
        }

        LoadDialog.show(mContext);

        // stateType is "1" when the screen was entered in state 1 or 2, and "0" on first entry.
        String stateType = isShow1 ? "1" : "0";
        // Request code 111 routes the reply to onSuccess, onError or onFail.
        MainBiz.driverNum(this, BaseBean.class, 111, driverId, stateType, imgOneUrl, imgTwoUrl, firstDate, startDate, endDate);
    }

    private void driverTrans() {
        if (DriverApp.mCurrentDriver == null) {
            ToastUtil.show(mContext, "数据获取失败");
            return;
        }
        // The photo is required only when the "have" insurance choice is selected; otherwise an
        // empty imgOneUrl can be sent.
        if (whetherHave && TextUtils.isEmpty(imgOneUrl)) {
            ToastUtil.show(mContext, "请上传网约车驾驶员证照片");
            return;
        }
        String driverId = DriverApp.mCurrentDriver.employee_id + "";
        String startDate = txtStartDate.getText().toString();
        if (!TextUtils.isEmpty(startDate)) {
            if (!StringUtil.checkDate(startDate)) {
                ToastUtil.show(mContext, "起始日期格式错误");
                return;
            }
        }
        String endDate = txtEndDate.getText().toString();
        if (!TextUtils.isEmpty(endDate)) {
            if (!StringUtil.checkDate(endDate)) {
                ToastUtil.show(mContext, "截止日期格式错误");
                return;
            }
        }

        LoadDialog.show(mContext);
        String stateType = isShow1 ? "1" : "0";
        MainBiz.driverTrans(this, BaseBean.class, 112, driverId, stateType, imgOneUrl, startDate, endDate);
    }

    private void initPhotoUtil() {
        // Called by PhotoUtils with the finished image. It saves a copy under the slot's fixed
        // name, shows it in the selected slot, queues it in files, clears the crop file, and for
        // an ordinary licence front page starts OCR.
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                String path;
                // A null Uri means the image is read from crop_file.jpg on external storage.
                if (uri != null) {
                    path = ImageUtils.getRealPathFromUri(mContext, uri);
                } else {
                    path = Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/crop_file.jpg";
                }
                if (select == 0) {
                    // Slot 0 is saved as licenseImg.jpg in online mode or mainPage.jpg otherwise;
                    // slot 1 is saved as attachPage.jpg.
                    pathName = ImageUtils.saveBitmap(path, ImageUtils.imagePath(), select == 0 ? (isOnline ? licensePathName : facePathName) : backPathName);//保存图片
                } else {
                    pathName = ImageUtils.saveBitmap(path, ImageUtils.imagePath(), select == 0 ? (isOnline ? licensePathName : facePathName) : backPathName);//保存图片
                }

                if (select == 0) {
                    ivOne.setImageBitmap(BitmapFactory.decodeFile(pathName));
                    isOne = true;
                    if (isOnline) {
                        // DriverApp.mCurrentDriver must be non-null here, since its tel is read
                        // without a check. Key "0" replaces any photo already queued for this
                        // slot.
                        files.put("0", new UploadImageBean("licenseImg", new File(ImageUtils.imagePath() + licensePathName), DriverApp.mCurrentDriver.tel));
                    } else {
                        files.put("0", new UploadImageBean("mainPage", new File(ImageUtils.imagePath() + facePathName), DriverApp.mCurrentDriver.tel));
                    }
                } else {
                    ivTwo.setImageBitmap(BitmapFactory.decodeFile(pathName));
                    isTwo = true;
                    files.put("1", new UploadImageBean("attachPage", new File(ImageUtils.imagePath() + backPathName), DriverApp.mCurrentDriver.tel));
                }

                photoUtils.clearCropFile(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/crop_file.jpg")));//再次加载时，清除剪裁的图片

                //如果不是网约车并且是第一张图片，传递给后台，调用接口，OCR识别图片信息
                if (!isOnline && select == 0) {
                    // The saved file is decoded and turned into a string for the OCR request, sent
                    // with side FRONT because select is 0 inside this branch.
                    String imgBase64 = ImageUtils.drawableToString(BitmapFactory.decodeFile(pathName));
                    tencentOcr("1", imgBase64, select == 0 ? "FRONT" : "BACK");
                }
            }

            @Override
            public void onPhotoCancel() {

            }
        });
    }

    private void saveData() {
        // Online mode posts the transport data; otherwise the licence data is posted.
        if (isOnline) {
            driverTrans();
        } else {
            driverNum();
        }
    }

    private void uploadImg() {
        // When whetherHave is true, slot one must hold a picture, and slot two as well for an
        // ordinary licence. For an ordinary licence the choice row is hidden, so whetherHave stays
        // false and this check does not apply.
        if (whetherHave && (!isOne || (!isOnline && !isTwo))) {
            ToastUtil.show(mContext, "请上传所有图片");
            return;
        }
        // Each pass increments uploadNum; the listener retries while it is at most 2.
        uploadNum++;
        // With nothing queued, for example when both photos came from existing URLs, the form is
        // saved directly.
        if (files.keySet().size() > 0) {
            TLog.d("uploadImg", "files.size = " + files.keySet().size());
            uploadUtil.submitAll(files);
        } else {
            saveData();
        }
    }

    private void initListener() {
        uploadUtil = new UploadUtil();
        // UploadUtil reports each file's result with the files key as position, and the overall
        // outcome through onAllSuccess or onAllFailed.
        uploadUtil.setOnUploadListener(new UploadUtil.OnUploadListener() {
            @Override
            public void onAllSuccess() {
                TLog.d("uploadImg", "onAllSuccess()");
                // Example: the first pass uploads slot 0 but not slot 1, so files still holds "1"
                // with uploadNum 1. Two more passes retry, and when uploadNum reaches 3 with files
                // still non-empty, the toast shows and nothing is saved.
                if (files.size() > 0) {//仍有图片未上传成功时重试，超过次数则提示稍后重试
                    if (uploadNum <= 2) {
                        uploadImg();
                    } else {
                        ToastUtil.show(mContext, "请稍后重试");
                    }
                } else {
                    saveData();
                }
            }

            @Override
            public void onAllFailed() {
                TLog.d("uploadImg", "onAllFailed()");
                // Unlike onAllSuccess, an empty map here does not lead to a save.
                if (files.size() > 0) {
                    if (uploadNum <= 2) {
                        uploadImg();
                    } else {
                        ToastUtil.show(mContext, "请稍后重试");
                    }
                }
            }


            @Override
            public void REQUEST_ERROR(String position, String err) {

                uploadFail(position, err);
            }

            @Override
            public void REQUEST_SUCCESS(String position, String result) {

                try {
                    JSONObject object = new JSONObject(result);
                    // optString returns an empty string when file_url is missing, yet the key is
                    // still removed, so the slot's URL becomes empty and driverNum rejects it.
                    String fileUrl = object.optString("file_url");
                    TLog.d("uploadImg", "REQUEST_SUCCESS()");
                    // Removing the key marks the slot done, so later passes send only the files
                    // still queued.
                    files.remove(position);
                    // Any position other than "0" is treated as the second slot.
                    if (position.equals("0")) {
                        imgOneUrl = fileUrl;
                        TLog.d("uploadImg", "position = 0,imgOneUrl = " + fileUrl);
                    } else {
                        imgTwoUrl = fileUrl;
                        TLog.d("uploadImg", "position = 1,imgTwoUrl = " + fileUrl);
                    }
                } catch (JSONException e) {
                    // On unparsable JSON the key stays in files, so the slot is sent again on the
                    // next pass.
                    e.printStackTrace();
                }

            }

            @Override
            public void REQUEST_FAIL(String position, String err) {

                uploadFail(position, err);
            }
        });
    }

    /**
     * Only logs and shows a toast; the file stays queued in files for the retry logic in the
     * listener.
     */
    private void uploadFail(String position, String err) {
        if (position.equals("0")) {
            TLog.d("uploadImg", (isOnline ? "网约车驾驶证照片" : "主页") + "上传出错-----err:" + err);
            ToastUtils.toast(getActivity(), (!isOnline ? "主页" : "网约车驾驶证照片") + "上传出错-----err:" + err);
        } else {
            TLog.d("uploadImg", "副页上传出错-----err:" + err);
            ToastUtils.toast(getActivity(), "副页上传出错-----err:" + err);
        }
    }

    private void tencentOcr(String type, String imgBase64, String cardSide) {
        LoadDialog.show(mContext);
        // The result arrives in onSuccess under request code 113.
        LoginBiz.tencentOcr(this, DrivingLicenceOCRBean.class, 113, type, imgBase64, cardSide);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 2, 3 and 4 are handed to PhotoUtils, which leads to onPhotoResult; 111 is the
        // return from the next-step screen.
        if (requestCode == 2 || requestCode == 3 || requestCode == 4) {
            photoUtils.onActivityResult(this, requestCode, resultCode, data);
        } else if (requestCode == 111) {
            if (isOnline) {
                // The returned code is translated before finishing: 18 becomes 17 in online mode
                // and 14 becomes 13 otherwise. Any other code leaves this screen open.
                if (resultCode == 18) {
                    setResult(17);
                }
            } else {
                if (resultCode == 14) {
                    setResult(13);
                }
            }
        }
    }

    /**
     * Finishes the host activity with the given code, and does nothing once the fragment is
     * detached.
     */
    private void setResult(int resultCode) {
        if (null == getActivity()) return;
        getActivity().setResult(resultCode);
        getActivity().finish();
    }

    public void showUploadDialog() {
        // The dialog and both listeners are built once; the activity is captured for the later
        // permission check.
        if (dialog == null) {
            Activity activity = getActivity();
            dialog = new BottomPhotoDialog(activity);
            dialog.setMiddleListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Without camera permission the camera is not started; permission has already
                    // asked for it or shown the settings prompt.
                    if (permission(activity)) return;
                    photoUtils.takePicture(DrivingLicencePhotoFragment.this);
                }
            });
            dialog.setDeleteListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    photoUtils.selectPicture(DrivingLicencePhotoFragment.this);
                }
            });
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }

    private boolean permission(final Activity activity) {
        // Returns true while the camera cannot be used yet. Below API 23, or with permission
        // granted, it returns false and the caller opens the camera.
        if (Build.VERSION.SDK_INT >= 23 && getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                // The request is made through the activity, so its result goes to the activity's
                // permission callback, not to this fragment.
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
            } else {
                // When no rationale is due, the dialog points the user to settings; its confirm
                // button opens the app's settings page.
                new AlertDialog.Builder(activity).setMessage("您需要在设置里打开相机权限。").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
                        }
                    }
                }).setNegativeButton("取消", null).create().show();
            }
            return true;
        }
        return false;
    }

}
