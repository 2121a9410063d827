/*
 * Shows and submits one of three vehicle document photos, chosen by the integer state from the
 * activity's intent extras: state 0 also carries three dates, while states 1 and 2 carry only a
 * photo. initViewsAndEvents reads the extras, fills the views from the passed beans and creates
 * PhotoUtils and UploadUtil. A picked photo is queued in the files map under key "0", and the
 * confirm button uploads it, retrying while it stays queued, before confirm sends the resulting
 * URL to MainBiz under request code 111 (states 1 and 2) or 112 (other states). isShow switches
 * the views between read-only and editable, while isShow1 is sent as the who field and decides
 * whether a successful save finishes the activity or opens another screen. Picked dates come back
 * as EventCenter events keyed by the date view's id.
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
import com.driver.yiouchuxing.bean.PersonalDataBean;
import com.driver.yiouchuxing.bean.TimeBean;
import com.driver.yiouchuxing.bean.UploadImageBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.utils.UploadUtil;
import com.driver.yiouchuxing.utils.photo.PhotoUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.popu.ChooseDatePopuWindow;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.TLog;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.utils.Utils;
import com.github.obsessive.library.widgets.dialog.BottomPhotoDialog;
import com.tallazo.bean.BaseBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CarInsurancePhotoFragment extends BaseFragment {
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_insurance_photo;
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Everything below, including the creation of photoUtils and uploadUtil, runs only when an
        // activity with extras is present.
        if (getActivity() == null) {
            return;
        }
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras == null) return;
        // state must be 0, 1 or 2 because it indexes the three-entry tag array below; a missing
        // extra gives 0.
        state = extras.getInt("state", 0);
        // initShowState must run before initViewForShow and the edit toggle, because both read the
        // isShow value it sets.
        showState = extras.getInt("isShow", 0);
        initShowState(showState);
        taxiSportInfoBean = (PersonalDataBean.TaxiSportInfoBean) extras.getSerializable("taxiSportInfoBean");
        commercialUrlBean = (PersonalDataBean.CommercialUrlBean) extras.getSerializable("commercialUrlBean");
        compulsoryUrlBean = (PersonalDataBean.CompulsoryUrlBean) extras.getSerializable("compulsoryUrlBean");

        titleTxt = titleForState(state);

        initTitle(true, true, false, false, false
                , R.drawable.return_black, titleTxt + "信息", -1, "", "");
        registerBack();
        // Example: state 1 yields the app directory plus /image/commercialImg.jpg; the queued
        // upload bean later points at this path.
        pathName = Utils.getAppDir(mContext) + "/image/" + tag[state] + ".jpg";
        txtTitle.setText(titleTxt);
        txtInsurance.setText(titleTxt);
        // initViewForState also sets img and isOne when the bean already holds an image URL, so
        // confirming without a new photo still passes the check in uploadImg.
        initViewForShow(isShow);
        initViewForState(state);
        // The have/not-have row shows only while editing and never for state 2, so for state 2
        // whetherHave stays false.
        llInsuranceHave.setVisibility(isShow ? View.GONE : (state == 2 ? View.GONE : View.VISIBLE));
        //给相册返回修改使用
        initPhotoUtil();
        // Both utilities must exist before the photo view or the confirm button is used, because
        // uploadImg calls uploadUtil directly.
        initListener();

        // In read-only mode the title gets a right-hand action that flips isShow on each tap,
        // swaps its label and reapplies the view state. isShow1 keeps its value, so the who field
        // and the path after saving are not affected by the toggle.
        if (isShow) {
            initTitle(true, true, false,false, true, R.drawable.return_black, titleTxt
                    + "信息", -1, "", "编辑");
            right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isShow) {
                        right_tv.setText("取消");
                        isShow = false;
                    } else {
                        right_tv.setText("编辑");
                        isShow = true;
                    }
                    initViewForShow(isShow);
                    llInsuranceHave.setVisibility(isShow ? View.GONE : (state == 2 ? View.GONE : View.VISIBLE));
                }
            });
        }


    }

    /**
     * Maps the isShow extra to two flags: 1 opens read-only and allows editing later, 2 opens
     * editable, and any other value opens editable with isShow1 false. After submitting, only
     * isShow1 matters.
     */
    private void initShowState(int showState) {
        switch (showState) {
            default:
                isShow = false;
                isShow1 = false;
                break;
            case 1:
                isShow = true;
                isShow1 = true;
                break;
            case 2:
                isShow = false;
                isShow1 = true;
                break;
        }

    }

    /**
     * The event code matches the id passed to showDateWindow, so each pick lands in its own date
     * view. The text is year-month-day with no zero padding, so month 3 gives -3-, and
     * vehicleSport later checks this text with StringUtil.checkDate.
     */
    @Override
    public void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == R.id.txt_online_transport_register_date) {
            TimeBean timeBean = (TimeBean) eventCenter.getData();
            txtRegisterDate.setText(timeBean.year + "-" + timeBean.monthOfYear + "-"
                    + timeBean.dayOfMonth);
        } else if (eventCenter.getEventCode() == R.id.txt_insurance_start_date) {
            TimeBean timeBean = (TimeBean) eventCenter.getData();
            txtStartDate.setText(timeBean.year + "-" + timeBean.monthOfYear + "-"
                    + timeBean.dayOfMonth);
        } else if (eventCenter.getEventCode() == R.id.txt_insurance_end_date) {
            TimeBean timeBean = (TimeBean) eventCenter.getData();
            txtEndDate.setText(timeBean.year + "-" + timeBean.monthOfYear + "-"
                    + timeBean.dayOfMonth);
        }
    }


    @OnClick({ R.id.btn_insurance_have, R.id.btn_insurance_not_have,
            R.id.iv_insurance_photo, R.id.txt_online_transport_register_date,
            R.id.txt_insurance_start_date, R.id.txt_insurance_end_date, R.id.btn_insurance_confirm})

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_insurance_have:
                checkInsurance(true);
                break;
            case R.id.btn_insurance_not_have:
                checkInsurance(false);
                break;
            case R.id.iv_insurance_photo:
                showUploadDialog();
                break;
            case R.id.txt_online_transport_register_date:
                showDateWindow("请选择日期", R.id.txt_online_transport_register_date);
                break;
            case R.id.txt_insurance_start_date://开始时间
                showDateWindow("请选择日期", R.id.txt_insurance_start_date);
                break;
            case R.id.txt_insurance_end_date://结束时间
                showDateWindow("请选择日期", R.id.txt_insurance_end_date);
                break;
            case R.id.btn_insurance_confirm:
                // Each press of confirm resets uploadNum, which gives a fresh retry budget to the
                // upload listener in initListener.
                uploadNum = 0;
                uploadImg();
                break;

        }
    }


    /**
     * Reached only once nothing is left in files. States 1 and 2 go to vehicleInsure with state as
     * the type, and any other state goes to vehicleSport. img is either the URL returned by the
     * last upload or the one loaded from the bean.
     */
    private void confirm() {
        if (state == 1 || state == 2) {
            vehicleInsure(img,state);
        } else {
            vehicleSport(img);
        }


    }

    /**
     * Records whether the user says they have the document; only when this is true do uploadImg
     * and the submit methods require an image. The backgrounds swap so the chosen button gets the
     * yellow drawable.
     */
    private void checkInsurance(boolean checked) {
        whetherHave = checked;
        txtHave.setBackground(getResources().getDrawable(checked ?
                R.drawable.radius_yellow_15 : R.drawable.raduis_white_15));
        txtNotHave.setBackground(getResources().getDrawable(checked ?
                R.drawable.raduis_white_15 : R.drawable.radius_yellow_15));
    }

    /**
     * When isShow is true, the photo and date views become unclickable and the upload hint,
     * message and confirm button are hidden; when false, all of them are restored.
     */
    private void initViewForShow(boolean isShow) {
        ivInsurance.setClickable(!isShow);
        txtInsuranceUpload.setVisibility(isShow ? View.GONE : View.VISIBLE);
        txtRegisterDate.setClickable(!isShow);
        txtStartDate.setClickable(!isShow);
        txtEndDate.setClickable(!isShow);

        txtMsg.setVisibility(isShow ? View.GONE : View.VISIBLE);
        btnConfirm.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * States 1 and 2 hide all three date rows. The matching bean, if it is non-null and has a
     * non-empty URL, then supplies the initial image and img, and for other states it also
     * supplies the three stored dates. A null bean returns early, which leaves img null and isOne
     * false.
     */
    private void initViewForState(int state) {
        llRegisterDate.setVisibility(state == 1 || state == 2 ? View.GONE : View.VISIBLE);
        llEndDate.setVisibility(state == 1 || state == 2 ? View.GONE : View.VISIBLE);
        llStartDate.setVisibility(state == 1 || state == 2 ? View.GONE : View.VISIBLE);
        switch (state) {
            case 1:
                if (commercialUrlBean == null) return;
                if (!TextUtils.isEmpty(commercialUrlBean.getCommercialUrl())) {
                    //用时间戳签名，每次重新加载图片
                    Glide.with(mContext).load(commercialUrlBean.getCommercialUrl())
                            .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                            .into(ivInsurance);
                    // Keeping the existing URL as img and setting isOne lets the user submit again
                    // without choosing a new photo.
                    img = commercialUrlBean.getCommercialUrl();
                    isOne = true;
                }
                break;
            case 2:
                if (compulsoryUrlBean == null) return;
                if (!TextUtils.isEmpty(compulsoryUrlBean.getCompulsoryUrl())) {
                    //用时间戳签名，每次重新加载图片
                    Glide.with(mContext).load(compulsoryUrlBean.getCompulsoryUrl())
                            .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                            .into(ivInsurance);
                    img = compulsoryUrlBean.getCompulsoryUrl();
                    isOne = true;
                }
                break;
            default:
                if (taxiSportInfoBean == null) return;
                if (!TextUtils.isEmpty(taxiSportInfoBean.getTaxisportUrlmp())) {
                    //用时间戳签名，每次重新加载图片
                    Glide.with(mContext).load(taxiSportInfoBean.getTaxisportUrlmp())
                            .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                            .into(ivInsurance);
                    img = taxiSportInfoBean.getTaxisportUrlmp();
                    isOne = true;
                }
                if (!TextUtils.isEmpty(taxiSportInfoBean.getFirstDate())) {
                    txtRegisterDate.setText(taxiSportInfoBean.getFirstDate());
                }
                if (!TextUtils.isEmpty(taxiSportInfoBean.getStartDate())) {
                    txtStartDate.setText(taxiSportInfoBean.getStartDate());
                }
                if (!TextUtils.isEmpty(taxiSportInfoBean.getEndDate())) {
                    txtEndDate.setText(taxiSportInfoBean.getEndDate());
                }
                break;
        }


    }


    /**
     * Created on the first date tap and reused after that.
     */
    private ChooseDatePopuWindow popu;

    /**
     * The id travels with the popup so that the resulting event can be routed back to the right
     * date view in onEventComming.
     */
    private void showDateWindow(String title, int id) {
        if (popu == null) {
            popu = new ChooseDatePopuWindow(mContext);
        }
        popu.show(title, txtRegisterDate, id);
    }

    /**
     * Checks the network and the current driver, and requires url only when whetherHave is true.
     * It then puts url in the commercial slot for type 1 or the compulsory slot for type 2,
     * leaving the other slot empty, so state 2 sends an empty commercialImg. It submits under
     * request code 111, and the loading dialog opened here is closed in onSuccess, onFail or
     * onError.
     */
    private void vehicleInsure(String url, int type) {
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            ToastUtil.show(mContext, "请检查网络");
            return;
        }
        if (DriverApp.mCurrentDriver == null) {
            ToastUtil.show(mContext, "数据获取失败");
            return;
        }
        String driverId = DriverApp.mCurrentDriver.employee_id+"";
        if(whetherHave){
            if(TextUtils.isEmpty(url)){
                ToastUtil.show(mContext, "请上传图片");
                return;
            }
        }
        String commercialImg = "";
        String compulsoryImg = "";
        if(type==1){
            commercialImg = url;
        }else  if(type==2){
            compulsoryImg = url;
        }
        LoadDialog.show(mContext);
        // who is "1" whenever isShow1 is true, which covers isShow extras 1 and 2.
        String who = isShow1 ? "1" : "0";

        MainBiz.vehicleInsure(this, BaseBean.class, 111, driverId, who, commercialImg, compulsoryImg);
    }

    /**
     * Runs the same checks as vehicleInsure, and also requires every non-blank date to pass
     * StringUtil.checkDate; blank dates are sent as empty strings. It submits under request code
     * 112 with an empty second image.
     */
    private void vehicleSport(String url) {
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            ToastUtil.show(mContext, "请检查网络");
            return;
        }
        if (DriverApp.mCurrentDriver == null) {
            ToastUtil.show(mContext, "数据获取失败");
            return;
        }

        if(whetherHave){
            if(TextUtils.isEmpty(url)){
                ToastUtil.show(mContext, "请上传图片");
                return;
            }
        }

        String driverId = DriverApp.mCurrentDriver.employee_id+"";
        String firstDate = txtRegisterDate.getText().toString().trim();
        if (!TextUtils.isEmpty(firstDate) && !StringUtil.checkDate(firstDate)) {
            ToastUtil.show(mContext, "注册日期格式错误");
            return;
        }
        String startDate = txtStartDate.getText().toString().trim();

        if (!TextUtils.isEmpty(startDate) && !StringUtil.checkDate(startDate)) {
            ToastUtil.show(mContext, "起始日期格式错误");
            return;
        }
        String endDate = txtEndDate.getText().toString().trim();

        if (!TextUtils.isEmpty(endDate) && !StringUtil.checkDate(endDate)) {
            ToastUtil.show(mContext, "结束日期格式错误");
            return;
        }
        LoadDialog.show(mContext);
        String who = isShow1 ? "1" : "0";
        MainBiz.vehicleSport(this, BaseBean.class, 112, driverId, who, url, "", firstDate, startDate, endDate);
    }


    /**
     * Opens LoginContainerActivity for request 111 with state 1 in its extras; the result is
     * handled in onActivityResult.
     */
    private void toInsurance() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 94);
        bundle.putInt("state", 1);
        readyGoForResult(LoginContainerActivity.class,111, bundle);

    }


    /**
     * Opens LoginContainerActivity for request 111 with key 92 and isOnline true; it is called
     * after a state 1 save when isShow1 is false.
     */
    private void toDrivingLicence() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 92);
        bundle.putBoolean("isOnline",true);
        readyGoForResult(LoginContainerActivity.class,111, bundle);

    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        LoadDialog.dismiss(mContext);
        // Request 111: with isShow1 set, the activity finishes with -1; otherwise state 1 goes on
        // to toDrivingLicence and every other state goes on to toInsurance.
        if (requestCode == 111) {
            if (isShow1) {
                setResult(-1);
            } else {
                if (state == 1) {
                    toDrivingLicence();
                }else {
                    toInsurance();
                }

            }
        } else if (requestCode == 112) {
            if (isShow1) {
                setResult(-1);
            } else {
                setResult(18);
            }
        }
    }

    /**
     * A failure or error only closes the loading dialog, and the user can press confirm again.
     */
    @Override
    public void onFail(int requestCode, String error) {
        super.onFail(requestCode, error);
        LoadDialog.dismiss(mContext);
    }

    @Override
    public void onError(int requestCode, String error) {
        super.onError(requestCode, error);
        LoadDialog.dismiss(mContext);
    }

    /**
     * Sets the result on the host activity and finishes it; it does nothing if the fragment is
     * detached.
     */
    private void setResult(int code) {
        if (getActivity() == null) return;
        getActivity().setResult(code);
        getActivity().finish();
    }

    @BindView(R.id.ll_insurance_have)
    LinearLayout llInsuranceHave;
    @BindView(R.id.btn_insurance_have)
    TextView txtHave;
    @BindView(R.id.btn_insurance_not_have)
    TextView txtNotHave;
    @BindView(R.id.txt_insurance_title)
    TextView txtTitle;
    @BindView(R.id.iv_insurance_photo)
    ImageView ivInsurance;
    @BindView(R.id.txt_insurance_photo_upload)
    TextView txtInsuranceUpload;
    @BindView(R.id.txt_insurance_photo)
    TextView txtInsurance;
    @BindView(R.id.ll_online_transport_register_date)
    LinearLayout llRegisterDate;
    @BindView(R.id.txt_online_transport_register_date)
    TextView txtRegisterDate;
    @BindView(R.id.ll_online_transport_start_date)
    LinearLayout llStartDate;
    @BindView(R.id.txt_insurance_start_date)
    TextView txtStartDate;
    @BindView(R.id.ll_online_transport_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.txt_insurance_end_date)
    TextView txtEndDate;
    @BindView(R.id.txt_insurance_msg)
    TextView txtMsg;
    @BindView(R.id.btn_insurance_confirm)
    Button btnConfirm;

    /**
     * Value 0, 1 or 2; it indexes tag and selects the title, the visible rows and the submit call.
     */
    private int state;
    private int showState = 0;
    private String titleTxt;
    /**
     * The current read-only flag, which the title's edit action toggles.
     */
    private boolean isShow;
    /**
     * Fixed after initShowState; it sets the who field and the path taken after a successful save.
     */
    private boolean isShow1;

    private PersonalDataBean.TaxiSportInfoBean taxiSportInfoBean;

    private PersonalDataBean.CommercialUrlBean commercialUrlBean;

    private PersonalDataBean.CompulsoryUrlBean compulsoryUrlBean;
    /**
     * Becomes true only when the have button is tapped; it decides whether an image is required.
     */
    private boolean whetherHave = false;
    /**
     * Indexed by state; each entry names both the saved image file and the upload field.
     */
    private String[] tag = new String[]{"licenseImg", "commercialImg", "trafficImg"};

    BottomPhotoDialog PhotoDialog;
    private PhotoUtils photoUtils;
    private UploadUtil uploadUtil;
    private String pathName;
    /**
     * URL of the current image, taken from the bean or from the file_url field of the upload
     * response.
     */
    private String img;
    /**
     * The number of submit rounds since the last confirm tap.
     */
    private int uploadNum = 0;
    /**
     * 图片上传
     */
    private Map<String, UploadImageBean> files = new HashMap<>();
    /**
     * True once any image exists, whether already stored or newly picked; uploadImg checks it when
     * whetherHave is true.
     */
    private boolean isOne;

    /**
     * For a picked or cropped photo, copies it to ImageUtils.imagePath() as tag[state].jpg, shows
     * it, deletes the crop file and queues an upload bean for pathName. A null uri means the image
     * is read from crop_file.jpg on external storage instead.
     */
    private void initPhotoUtil() {
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                if (uri != null) {
                    String url = ImageUtils.getRealPathFromUri(mContext, uri);
                    String saveBitmapName = tag[state] + ".jpg";
                    String filePath = ImageUtils.saveBitmap1(url, ImageUtils.imagePath(), saveBitmapName);
                    ivInsurance.setImageBitmap(BitmapFactory.decodeFile(filePath));
                } else {
                    String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/crop_file.jpg";
                    String saveBitmapName = tag[state] + ".jpg";
                    String filePath1 = ImageUtils.saveBitmap1(filePath, ImageUtils.imagePath(), saveBitmapName);
                    ivInsurance.setImageBitmap(BitmapFactory.decodeFile(filePath1));
                }
                isOne = true;
                photoUtils.clearCropFile(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/crop_file.jpg")));
                // Relies on DriverApp.mCurrentDriver being set, because its tel forms the bean's
                // third argument.
                UploadImageBean uploadImageBean = new UploadImageBean(tag[state], new File(pathName),
                        DriverApp.mCurrentDriver.tel + "_car");
                // The fixed key "0" means a later pick replaces the queued upload rather than
                // adding a second one.
                files.put("0", uploadImageBean);
            }

            @Override
            public void onPhotoCancel() {

            }
        });
    }

    /**
     * Stops the submit when the user said they have the document but no image exists. Otherwise it
     * counts the round and either uploads the queued file, after which the listener continues the
     * flow, or calls confirm directly when nothing is queued.
     */
    private void uploadImg() {
        if(whetherHave&&!isOne){
            ToastUtil.show(mContext, "请上传"+titleForState(state)+"照片");
            return;
        }
        uploadNum++;
        if (files.keySet().size() > 0) {
            TLog.d("uploadImg", "files.keySet().size() = " + files.keySet().size());
            uploadUtil.submitAll(files);
        } else {
            confirm();
        }
    }

    /**
     * REQUEST_SUCCESS stores file_url as img and removes that entry from files, so onAllSuccess
     * then sees an empty map and calls confirm. An entry still present after a round is retried
     * while uploadNum is at most 2. Example: a confirm tap sets uploadNum to 0, the first round
     * makes it 1, retries make it 2 and then 3, and after a third unsuccessful round the try-later
     * toast shows, so each tap allows at most three rounds.
     */
    private void initListener() {
        uploadUtil = new UploadUtil();
        uploadUtil.setOnUploadListener(new UploadUtil.OnUploadListener() {
            @Override
            public void onAllSuccess() {
                TLog.d("uploadImg", "onAllSuccess()");
                if (files.size() > 0) {
                    if (uploadNum <= 2) {
                        uploadImg();
                    } else {
                        ToastUtil.show(mContext, "请稍后重试");
                    }

                } else {
                    confirm();
                }
            }

            @Override
            public void onAllFailed() {
                TLog.d("uploadImg", "onAllFailed()");
                // When the map is empty here nothing further happens, so confirm is reached only
                // through onAllSuccess or directly from uploadImg.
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
                // Only position "0" is ever queued, so its errors are logged and shown together
                // with the document title.
                if (position.equals("0")) {
                    TLog.d("uploadImg", titleForState(state) + "上传出错-----err:" + err);
                    ToastUtils.toast(getActivity(), titleForState(state) + "上传出错-----err:" + err);
                }
            }

            @Override
            public void REQUEST_SUCCESS(String position, String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    img = jo.optString("file_url");
                    files.remove(position);
                    TLog.d("uploadImg", "REQUEST_SUCCESS()");
                    TLog.d("uploadImg", "position = " + position + ",img = " + img);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void REQUEST_FAIL(String position, String err) {
                if (position.equals("0")) {
                    TLog.d("uploadImg", titleForState(state) + "上传出错-----err:" + err);
                    ToastUtils.toast(getActivity(), titleForState(state) + "上传出错-----err:" + err);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 2, 3 and 4 go to photoUtils.onActivityResult. Code 111 is the result of the screen
        // opened by toInsurance or toDrivingLicence, and this activity finishes with a code
        // derived from it.
        switch (requestCode) {
            case 2:
            case 3:
            case 4:
                photoUtils.onActivityResult(this, requestCode, resultCode, data);
                break;
            case 111:
                // Example: a state 1 screen that receives 17 finishes with 16, and a state 2
                // screen that receives 16 finishes with 15; any other combination finishes with
                // 18.
                if(state==1&&resultCode==17){
                    setResult(16);
                }else if(state==2&&resultCode==16){
                    setResult(15);
                } else {
                    setResult(18);
                }
                break;
        }
    }


    /**
     * Builds the dialog once, capturing the activity current at that time, and shows it again on
     * each tap. The middle action takes a picture only when permission returns false, while the
     * delete action opens picture selection with no camera check.
     */
    public void showUploadDialog() {
        if (PhotoDialog == null) {
            final Activity activity = getActivity();
            PhotoDialog = new BottomPhotoDialog(activity);
            PhotoDialog.setMiddleListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PhotoDialog != null && PhotoDialog.isShowing()) {
                        PhotoDialog.dismiss();
                    }
                    if (permission(activity)) return;
                    photoUtils.takePicture(CarInsurancePhotoFragment.this);

                }
            });
            PhotoDialog.setDeleteListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PhotoDialog != null && PhotoDialog.isShowing()) {
                        PhotoDialog.dismiss();
                    }
                    photoUtils.selectPicture(CarInsurancePhotoFragment.this);
                }
            });

        }

        if (PhotoDialog.isShowing()) {
            PhotoDialog.dismiss();
        }
        PhotoDialog.show();
    }

    /**
     * Returns true, meaning the caller should stop, when the camera is not granted on API 23 or
     * later. In that case it either asks again with request code 101 or, when no rationale should
     * be shown, offers a dialog that opens this app's settings page. It returns false below API 23
     * or when the permission is granted.
     */
    private boolean permission(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteContactsPermission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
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
                            .create()
                            .show();
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the title text for each state; any value other than 1 or 2 gets the state 0 title.
     */
    private String titleForState(int state) {
        switch (state) {
            case 1:
                return "商业险";
            case 2:
              return  "交强险";
            default:
                return "网约车运输证";
        }
    }
}
