/*
 * Lets a driver capture the front and back of an ID card with an OCR camera SDK, check the
 * recognized name, sex, number and validity dates, upload both images and save the record on the
 * server. initViewsAndEvents reads the launching intent's extras, chooses view-only or edit mode,
 * fills the form from any stored record and sets up the OCR kit and the uploader. A successful OCR
 * run fills fields and queues a locally saved JPEG in files under "0" or "1". Confirm uploads what
 * is queued: each success swaps in the returned URL and drops the entry, then saveIDCard sends the
 * form, and its reply under request code 111 either closes the activity or opens the
 * driving-licence step.
 */
package com.driver.yiouchuxing.ui.fragment;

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
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PersonalDataBean;
import com.driver.yiouchuxing.bean.TimeBean;
import com.driver.yiouchuxing.bean.UploadImageBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.utils.UploadUtil;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.popu.ChooseDatePopuWindow;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.TLog;
import com.github.obsessive.library.utils.ToastUtils;
import com.tallazo.bean.BaseBean;
import com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener;
import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.entity.IdCardOcrResult;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份证照片
 */
public class DriverIDCardFragment extends BaseFragment {


    /**
     * View fields are package-visible because the generated ViewBinder assigns them directly; they
     * are null after unbind.
     */
    LinearLayout llImgMsgOne;
    ImageView ivIDCardPros;

    TextView txtPhotoOne;


    LinearLayout llImgMsgTwo;
    ImageView ivIDCardCons;
    TextView txtPhotoTwo;


    TextView ivIDCardName;
    EditText editIDCardName;
    TextView ivIDCardSex;
    RadioButton rbSexMan;
    RadioButton rbSexMen;
    TextView ivIDCardNum;
    EditText editIDCardNum;

    TextView txtIDCardSDate;
    TextView txtIDCardEndDate;

    TextView txtMsg;
    Button btnIDCardConfirm;

    /**
     * Base names of the saved JPEG files and upload tags, indexed by select: 0 for the portrait
     * side, 1 for the emblem side.
     */
    private String[] photoTag = new String[]{"idCardFace", "idCardBack"};
    /**
     * Captured images not yet uploaded, keyed by "0" or "1". An entry is removed when its upload
     * succeeds, so an empty map means there is nothing left to send.
     */
    private Map<String, UploadImageBean> files;
    private UploadUtil uploadUtil;
    /**
     * Image URLs sent by saveIDCard; they start from the stored record and are replaced by upload
     * results.
     */
    private String cardMp;
    private String cardVp;
    private UploadImageBean faceUploadBean;
    private UploadImageBean backUploadBean;
    /**
     * Side of the card for the current OCR run; onClick sets it before startOrc, and the OCR
     * callback uses it to pick the file name and queue key.
     */
    private int select;
    /**
     * True while the form is read-only; the title's right-hand text toggles it.
     */
    private boolean isShow;
    /**
     * Whether the portrait side has an image, from the stored record or from OCR; uploadImg needs
     * both this and isTwo.
     */
    private boolean isOne;
    private boolean isTwo;
    private ChooseDatePopuWindow popu;
    /**
     * Decides whether a successful save closes the activity with RESULT_OK or opens the
     * driving-licence step, and is sent to the server as isFinish "1" or "0".
     */
    private boolean isShow1;
    private String cityCode;
    private String serviceType;
    /**
     * Raw mode value from the extras, mapped by initShowState.
     */
    private int showState = 0;
    /**
     * Upload rounds since the last confirm tap; the retry callbacks stop retrying once it passes
     * 2.
     */
    private int uploadNum = 0;
    private PersonalDataBean.IdCardInfoBean idCardInfoBean;

    /**
     * The map is created here so OCR results can be queued before any upload starts.
     */
    public DriverIDCardFragment() {
        files = new HashMap<>();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_id_card_photo;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "身份证信息", -1, "", "");
        registerBack();
        // Everything below depends on the launching intent's extras; without them the form keeps
        // its layout state.
        if (getActivity() == null) return;
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle == null) return;
        cityCode = bundle.getString("cityCode", "");
        serviceType = bundle.getString("serviceType", "");
        showState = bundle.getInt("isShow", 0);
        // Must run before initViewForShowState, which reads the isShow value set here.
        initShowState(showState);
        idCardInfoBean = (PersonalDataBean.IdCardInfoBean) bundle.getSerializable("IDCardInfo");
        initViewForShowState(isShow);
        showViewFrom(idCardInfoBean);
        initOcr();
        initListener();
        // Only a read-only launch gets the title action. Tapping it once sets isShow false,
        // relabels it 取消 and enables the inputs; tapping again makes the form read-only again.
        if (isShow) {
            initTitle(true, true, false, false, true, R.drawable.return_black, "身份证信息", -1, "", "编辑");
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
                }
            });
        }
    }


    /**
     * Mode 1 gives a read-only form with isShow1 set, 2 an editable form with isShow1 set, and 0
     * or any other value an editable form with isShow1 clear.
     */
    private void initShowState(int show) {
        switch (show) {
            default:
            case 0: {
                isShow = false;
                isShow1 = false;

                break;
            }
            case 1: {
                isShow = true;
                isShow1 = true;
                break;
            }
            case 2: {
                isShow = false;
                isShow1 = true;
                break;
            }
        }
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == R.id.txt_id_card_start_date) {
            TimeBean t = (TimeBean) eventCenter.getData();
            txtIDCardSDate.setText(t.year + "-" + t.monthOfYear + "-" + t.dayOfMonth);

        } else if (eventCenter.getEventCode() == R.id.txt_id_card_end_date) {
            TimeBean t = (TimeBean) eventCenter.getData();
            txtIDCardEndDate.setText(t.year + "-" + t.monthOfYear + "-" + t.dayOfMonth);

        }
    }

    /**
     * Opens the next step with key 92 under request code 111; its result comes back through
     * onActivityResult.
     */
    private void toDrivingLicence() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 92);
        bundle.putString("cityCode", cityCode);
        bundle.putString("serviceType", serviceType + "");
        readyGoForResult(LoginContainerActivity.class, 111, bundle);
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {
        super.onSuccess(requestCode, obj);
        LoadDialog.dismiss(mContext);
        if (requestCode == 111) {
            if (isShow1) {
                setResult(Activity.RESULT_OK);
            } else {
                toDrivingLicence();
            }
        }
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        super.onError(requestCode, errorMsg);
        LoadDialog.dismiss(mContext);
    }

    @Override
    public void onFail(int requestCode, String errorMsg) {
        super.onFail(requestCode, errorMsg);
        LoadDialog.dismiss(mContext);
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


    /**
     * Image taps record the side in select before the permission check; when the camera is not yet
     * allowed, OCR does not start and the user must tap again.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_id_card_pros: {
                select = 0;
                if (permission(getActivity()))
                    return;
                startOrc(0);
                break;
            }
            case R.id.iv_id_card_cons: {
                select = 1;
                if (permission(getActivity()))
                    return;
                startOrc(1);
                break;
            }
            case R.id.btn_id_card_confirm: {
                // Resetting the counter gives each confirm tap a fresh retry budget.
                uploadNum = 0;
                uploadImg();
                break;
            }
            case R.id.txt_id_card_start_date: {
                showDateWindow("选择日期", R.id.txt_id_card_start_date);
                break;
            }
            case R.id.txt_id_card_end_date: {
                showDateWindow("选择日期", R.id.txt_id_card_end_date);
                break;
            }
        }
    }

    /**
     * Passing true disables every input, blocks image taps and hides the hints and the confirm
     * button; false reverses all of it.
     */
    private void initViewForShowState(boolean isShow) {
        ivIDCardCons.setClickable(!isShow);
        ivIDCardPros.setClickable(!isShow);
        txtPhotoOne.setVisibility(isShow ? View.GONE : View.VISIBLE);
        txtPhotoTwo.setVisibility(isShow ? View.GONE : View.VISIBLE);

        ivIDCardName.setVisibility(isShow ? View.GONE : View.VISIBLE);
        editIDCardName.setEnabled(!isShow);
        ivIDCardSex.setVisibility(isShow ? View.GONE : View.VISIBLE);
        rbSexMan.setEnabled(!isShow);
        rbSexMen.setEnabled(!isShow);
        ivIDCardNum.setVisibility(isShow ? View.GONE : View.VISIBLE);
        editIDCardNum.setEnabled(!isShow);
        txtIDCardSDate.setEnabled(!isShow);
        txtIDCardEndDate.setEnabled(!isShow);
        txtMsg.setVisibility(isShow ? View.GONE : View.VISIBLE);
        btnIDCardConfirm.setVisibility(isShow ? View.GONE : View.VISIBLE);

    }

    /**
     * Fills the form from a stored record and does nothing for null. Each non-empty image URL is
     * loaded and marks its side as present.
     */
    private void showViewFrom(PersonalDataBean.IdCardInfoBean data) {
        if (data == null)
            return;
        if (!TextUtils.isEmpty(data.getCardmp())) {
            // A signature built from the current time gives each load a new cache key, so Glide
            // fetches again even when the URL is unchanged.
            Glide.with(mContext).load(data.getCardmp()).signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(ivIDCardPros);
            cardMp = data.getCardmp();
            isOne = true;
        }
        if (!TextUtils.isEmpty(data.getCardvp())) {
            Glide.with(mContext).load(data.getCardvp()).signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(ivIDCardCons);
            cardVp = data.getCardvp();
            isTwo = true;
        }

        if (!TextUtils.isEmpty(data.getName())) {
            editIDCardName.setText(data.getName());
        }
        // Sex 0 checks rbSexMan, 1 checks rbSexMen, and any other value leaves both unchecked.
        if (data.getSex() == 0) {
            rbSexMan.setChecked(true);
            rbSexMen.setChecked(false);
        } else {
            if (data.getSex() == 1) {
                rbSexMan.setChecked(false);
                rbSexMen.setChecked(true);
            } else {
                rbSexMan.setChecked(false);
                rbSexMen.setChecked(false);
            }
        }
        if (!TextUtils.isEmpty(data.getCardNo())) {
            editIDCardNum.setText(data.getCardNo());
        }
        if (!TextUtils.isEmpty(data.getStartDate())) {
            txtIDCardSDate.setText(data.getStartDate());
        }
        if (!TextUtils.isEmpty(data.getEndDate())) {
            txtIDCardEndDate.setText(data.getEndDate());
        }
    }

    /**
     * Needs an image for both sides. With images queued it starts an upload round and the listener
     * continues the flow; with none queued it saves at once using the stored URLs.
     */
    private void uploadImg() {
        if (!isOne || !isTwo) {
            ToastUtil.show(mContext, "请上传所有图片");
            return;
        }
        uploadNum++;
        if (files.keySet().size() > 0) {
            TLog.d("uploadImg", "files.size = " + files.size());
            uploadUtil.submitAll(files);
        } else {
            saveIDCard();
        }

    }

    private void initListener() {
        uploadUtil = new UploadUtil();
        // The callbacks drive retries: entries left in files after a round are failures and get
        // another round. Tracing one confirm, uploadImg raises uploadNum to 1, retries raise it to
        // 2 and 3, and leftovers after the third round only show a toast, so there are at most
        // three rounds.
        uploadUtil.setOnUploadListener(new UploadUtil.OnUploadListener() {
            @Override
            public void onAllSuccess() {
                TLog.d("uploadImg", "onAllSuccess()");
                if (files.size() > 0) {
                    if (uploadNum <= 2)
                        uploadImg();
                    else {
                        ToastUtil.show(mContext, "请稍后重试");
                    }
                } else {
                    saveIDCard();
                }
            }

            @Override
            public void onAllFailed() {
                TLog.d("uploadImg", "onAllFailed()");
                if (files.size() > 0) {
                    if (uploadNum <= 2)
                        uploadImg();
                    else {
                        ToastUtil.show(mContext, "请稍后重试");
                    }
                }
            }

            @Override
            public void REQUEST_ERROR(String position, String err) {
                upLoadFail(position,err);
            }

            // The reply is parsed for file_url. Position "0" sets cardMp and any other position
            // sets cardVp. If parsing throws, the entry stays in files and is sent again on the
            // next round.
            @Override
            public void REQUEST_SUCCESS(String position, String str) {
                try {
                    JSONObject object = new JSONObject(str);
                    String file_url = object.optString("file_url");
                    TLog.d("uploadImg", "REQUEST_SUCCESS()");
                    files.remove(position);
                    if (position.equals("0")) {
                        cardMp = file_url;
                        TLog.d("uploadImg", "position = 0,cardMp = " + file_url);
                    } else {
                        cardVp = file_url;
                        TLog.d("uploadImg", "position = 1,cardVp = " + file_url);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void REQUEST_FAIL(String position, String errMsg) {
                upLoadFail(position,errMsg);
            }
        });

    }

    /**
     * Shows which side failed, using the same "0" test as REQUEST_SUCCESS.
     */
    private void upLoadFail(String position,String err){
        if (position.equals("0")) {
            TLog.d("uploadImg", "人面像上传出错-----err:" + err);
            ToastUtils.toast(getActivity(), "人面像上传出错-----err:" + err);
        } else {
            TLog.d("uploadImg", "国徽页上传出错-----err:" + err);
            ToastUtils.toast(getActivity(), "国徽页上传出错-----err:" + err);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == 13) {
            setResult(12);
        }
    }

    /**
     * Sets the host activity's result and finishes it; does nothing when the fragment is detached.
     */
    private void setResult(int resultCode) {
        if (getActivity() == null)
            return;
        getActivity().setResult(resultCode);
        getActivity().finish();
    }


    /**
     * Runs its checks in order and stops with a toast at the first failure, before any request is
     * sent. Dates are optional, but a non-empty date must pass StringUtil.checkDate once its dots
     * become hyphens, so "2015.06.01" is checked as "2015-06-01".
     */
    private void saveIDCard() {
        if (DriverApp.mCurrentDriver == null) {
            ToastUtil.show(mContext, "数据获取失败");
            return;
        }
        if (TextUtils.isEmpty(cardMp)) {
            ToastUtil.show(mContext, "请上传身份证人像面");
            return;
        }
        if (TextUtils.isEmpty(cardVp)) {
            ToastUtil.show(mContext, "请上传身份证国徽面");
            return;
        }
        int employeeId = DriverApp.mCurrentDriver.employee_id;
        String employeeIdStr = employeeId + "";
        String name = editIDCardName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(mContext, "请输入姓名");
            return;
        }
        // Any state other than rbSexMan checked, including neither button checked, is sent as "1".
        String sex = rbSexMan.isChecked() ? "0" : "1";
        if (TextUtils.isEmpty(sex)) {
            ToastUtil.show(mContext, "请输入性别");
            return;
        }
        String num = editIDCardNum.getText().toString();
        if (TextUtils.isEmpty(num)) {
            ToastUtil.show(mContext, "请输入身份证号");
            return;
        }
        String sDate = txtIDCardSDate.getText().toString();
        if (!TextUtils.isEmpty(sDate)) {
            sDate = sDate.replace('.', '-');
            if (!StringUtil.checkDate(sDate)) {
                ToastUtil.show(mContext, "起始日期格式不正确");
                return;
            }
        }
        String eDate = txtIDCardEndDate.getText().toString();
        if (!TextUtils.isEmpty(eDate)) {
            eDate = eDate.replace('.', '-');
            if (!StringUtil.checkDate(eDate)) {
                ToastUtil.show(mContext, "结束日期格式不正确");
                return;
            }
        }
        LoadDialog.show(mContext);
        String isFinish = isShow1 ? "1" : "0";
        MainBiz.saveIdCard(this, BaseBean.class, 111, employeeIdStr, isFinish, name, sex, num, cardMp, cardVp, sDate, eDate);
    }

    /**
     * Returns true when the camera permission is missing on API 23 or later, so the caller stops;
     * older versions and granted permission return false. When a rationale is due, the system
     * prompt is shown with request code 101.
     */
    private boolean permission(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
                    activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
                else {
                    // When no rationale is due, a dialog explains the need first, and confirming
                    // opens the app's settings page.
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
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets up the shared OCR kit with automatic-or-manual detection; it has to be set up before
     * startOrc runs and is released in onDestroy.
     */
    private void initOcr() {
        OcrModeType modeType = OcrModeType.OCR_DETECT_AUTO_MANUAL;
        OcrType ocrType = OcrType.BankCardOCR;
        final OcrSDKConfig ocrSdkConfig = OcrSDKConfig.newBuilder("YOUR_SECRET_ID", "YOUR_SECRET_KEY", null).setModeType(modeType).build();
        OcrSDKKit.getInstance().initWithConfig(mContext, ocrSdkConfig);
    }

    /**
     * Type 0 scans the portrait side and fills name, sex and number. A sex that is neither 男 nor 女
     * unchecks both buttons. Any other type scans the emblem side.
     */
    private void startOrc(final int type) {
        OcrType ocrType = type == 0 ? OcrType.IDCardOCR_FRONT : OcrType.IDCardOCR_BACK;
        OcrSDKKit.getInstance().startProcessOcrResultEntity(getActivity(), ocrType, null, IdCardOcrResult.class, new ISdkOcrEntityResultListener<IdCardOcrResult>() {
            @Override
            public void onProcessSucceed(IdCardOcrResult idCardOcrResult, String imgBase64) {
                TLog.d("idCard", idCardOcrResult.toString() + imgBase64);
                if (type == 0) {
                    editIDCardName.setText(idCardOcrResult.getName());
                    String sex = idCardOcrResult.getSex();
                    boolean isMan = sex.equals("男");
                    rbSexMan.setChecked(isMan);
                    boolean isMen = sex.equals("女");
                    rbSexMen.setChecked(isMen);
                    editIDCardNum.setText(idCardOcrResult.getIdNum());
                } else {
                    String validDate = idCardOcrResult.getValidDate();
                    String sDate, eDate;
                    // The validity text is split at '-', so "2015.06.01-2035.06.01" gives
                    // "2015-06-01" and "2035-06-01"; text without '-' leaves both dates unchanged.
                    if (!TextUtils.isEmpty(validDate) && validDate.contains("-")) {
                        sDate = validDate.split("-")[0];
                        eDate = validDate.split("-")[1];
                        txtIDCardSDate.setText(sDate.replace('.', '-'));
                        txtIDCardEndDate.setText(eDate.replace('.', '-'));
                    }
                }
                // The returned image is decoded from Base64, saved as photoTag[select].jpg, queued
                // under the select key for upload, shown, and marks its side as present. A later
                // scan of the same side replaces both the file and its queue entry.
                Bitmap bitmap = null;
                byte[] bitmapArray;
                bitmapArray = Base64.decode(imgBase64, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                ImageUtils.saveBitmap(bitmap, ImageUtils.imagePath(), photoTag[select] + ".jpg");
                if (select == 0) {
                    files.put(select + "", new UploadImageBean(photoTag[select], new File(ImageUtils.imagePath() + photoTag[select] + ".jpg"), DriverApp.mCurrentDriver.tel));
                    ivIDCardPros.setImageBitmap(bitmap);
                    isOne = true;
                } else {
                    files.put(select + "", new UploadImageBean(photoTag[select], new File(ImageUtils.imagePath() + photoTag[select] + ".jpg"), DriverApp.mCurrentDriver.tel));
                    ivIDCardCons.setImageBitmap(bitmap);
                    isTwo = true;
                }
            }

            @Override
            public void onProcessFailed(String errorCode, String message, String detail) {
                // The SDK's message is shown to the user; form fields and the upload queue stay as
                // they were.
                TLog.e("idCard", "errorCode:" + errorCode + " message:" + message);
                ToastUtil.show(mContext, message);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the OCR kit set up in initOcr.
        OcrSDKKit.getInstance().release();
    }

    /**
     * The popup is created once and reused. The event code goes back through the event bus to
     * onEventComming, which picks the field to fill.
     */
    private void showDateWindow(String title, int eventCode) {
        if (popu == null) {
            popu = new ChooseDatePopuWindow(mContext);
        }
        popu.show(title, txtIDCardSDate, eventCode);
    }
}
