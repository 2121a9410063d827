/*
 * Screen where a driver enters vehicle licence data: four photos (licence main page, second page,
 * vehicle photo page, car photo), plus transport type, plate, model, load count, owner and
 * registration date. It reads its mode and city from intent extras, fills fields from a saved
 * VehicleInfoBean, and fetches the city's transport types into a grid. Each picked photo goes
 * through PhotoUtils and is stored as a pending upload in files; the two licence pages are also
 * sent to OCR to prefill text fields. Confirm uploads the pending photos through UploadUtil and
 * retries leftovers. saveVehicle then validates the form and submits it, and the reply either
 * finishes with RESULT_OK or opens the next screen via toInsurance.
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
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CityRideBean;
import com.driver.yiouchuxing.bean.CityRideItemBean;
import com.driver.yiouchuxing.bean.DrivingLicenseOCRBean;
import com.driver.yiouchuxing.bean.PersonalDataBean;
import com.driver.yiouchuxing.bean.TimeBean;
import com.driver.yiouchuxing.bean.UploadImageBean;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.adapter.TypeAdapter;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.utils.UploadUtil;
import com.driver.yiouchuxing.utils.photo.PhotoUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.popu.ChooseDatePopuWindow;
import com.driver.yiouchuxing.widgets.popu.PlateWindow;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DrivingLicensePhotoFragment extends BaseFragment {
    /**
     * Assigned by the ViewBinder and nulled on unbind, so these fields must stay non-private and
     * are usable only while the view exists.
     */
    ImageView ivOne;
    TextView txtOne;
    ImageView ivTwo;
    TextView txtTwo;
    ImageView ivThree;
    TextView txtThree;
    ImageView ivFour;
    TextView txtFour;

    TextView imgType;
    TextView editType;
    GridView gvMotionType;

    TextView imgPlateNum;
    TextView txtPlateNum;
    EditText editPlateNum;

    TextView ivCarType;
    TextView txtCarType;

    EditText editVehicleBusload;
    EditText editOwnerName;
    TextView txtRegisterDate;
    TextView txtMsg;

    Button btnConfirm;


    /**
     * isShow is the read-only mode, with fields locked and photos not clickable. isShow1 marks
     * entry for an existing record; on a successful save that entry finishes with RESULT_OK
     * instead of moving on to toInsurance.
     */
    private boolean isShow, isShow1;
    /**
     * Raw mode from the "isShow" extra: 0 or any unknown value means a new entry, 1 means
     * read-only with an edit toggle, and 2 means an editable existing record.
     */
    private int showState = 0;
    /**
     * One flag per photo slot, set when the slot has an image from saved data or from a new pick.
     * uploadImg refuses to proceed until all four are true.
     */
    private boolean isOne, isTwo, isThree, isFour;
    private ChooseDatePopuWindow popu;
    private PhotoUtils photoUtils;
    /**
     * Index 0 to 3 of the photo slot that the next camera or gallery result fills; it also indexes
     * tag.
     */
    private int select;
    private PlateWindow plateWindow;
    BottomPhotoDialog PhotoDialog;
    /**
     * Indexed by select, tag names the saved local copy (tag plus ".jpg") and is the first value
     * given to each UploadImageBean.
     */
    private String[] tag = {"mainPage", "attachPage", "imgPage", "car"};
    private String pathName;
    /**
     * Fixed per-slot files under the app directory; selectToPath picks one of them as the file to
     * upload.
     */
    private String mainPagePathName, attachPagePathName, imgPagePathName, carPathName;
    private CityRideBean cityRideBean;
    private List<CityRideItemBean> data;
    private TypeAdapter adapter;
    private String cityCode;
    private String serviceType;

    /**
     * Server URLs of the four photos, filled from saved data or from each upload's file_url;
     * saveVehicle passes them to the vehicle request.
     */
    private String imgOne, imgTwo, imgThree, imgFour;
    /**
     * Pending uploads keyed by slot "0" to "3". A new pick for a slot overwrites its entry and a
     * successful upload removes it, so the map holds the slots still to send.
     */
    private Map<String, UploadImageBean> files = new HashMap<>();
    private UploadUtil uploadUtil;
    /**
     * Counts upload rounds since the last confirm tap and caps automatic retries (see
     * onAllSuccess).
     */
    private int uploadNum = 0;
    private PersonalDataBean.VehicleInfoBean vehicleInfo;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_driving_license_photo;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "行驶证信息", -1, "", "");
        registerBack();
        // Everything below depends on the launching intent's extras.
        if (getActivity() == null) {
            return;
        }
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        cityCode = bundle.getString("cityCode", "");
        serviceType = bundle.getString("serviceType", "");
        showState = bundle.getInt("isShow", 0);
        // Must run before initViewForShowState, which reads the isShow set here.
        initShowState(showState);
        vehicleInfo = (PersonalDataBean.VehicleInfoBean) bundle.getSerializable("vehicleInfo");
        mainPagePathName = Utils.getAppDir(mContext) + "/image/mainPage.jpg";
        attachPagePathName = Utils.getAppDir(mContext) + "/image/attachPage.jpg";
        imgPagePathName = Utils.getAppDir(mContext) + "/image/imgPage.jpg";
        carPathName = Utils.getAppDir(mContext) + "/image/car.jpg";
        data = new ArrayList<>();
        adapter = new TypeAdapter(mContext, data);
        gvMotionType.setAdapter(adapter);
        // Applied before showViewFromData fills the values. It also refreshes the type grid, which
        // stays empty until the city ride types arrive as request 111.
        initViewForShowState(isShow);
        showViewFromData(vehicleInfo);
        initPhotoUtil();
        initListener();
        getCityRideType(cityCode, serviceType);
        plateWindow = new PlateWindow(getActivity());
        // Only read-only entry (state 1) gets the edit toggle. Each tap on the title's right text
        // switches mode, swaps the label and re-applies the view state.
        if (isShow) {
            initTitle(true, true, false, false, true, R.drawable.return_black, "行驶证信息", -1, "", "编辑");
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

    private void initShowState(int showState) {
        // For example, state 2 gives isShow false and isShow1 true: editable fields, and a
        // successful save closes the screen with RESULT_OK.
        switch (showState) {
            case 2:
                isShow = false;
                isShow1 = true;
                break;
            case 1:
                isShow = true;
                isShow1 = true;
                break;
            case 0:
            default:
                isShow = false;
                isShow1 = false;
        }
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Events from other screens: 1009 carries the car type text and 1019 the plate prefix. The
        // date event uses the register-date view id as its code, the same value showDateWindow
        // hands to the popup.
        if (eventCenter.getEventCode() == 1009) {
            txtCarType.setText((String) eventCenter.getData());
        } else if (eventCenter.getEventCode() == 1019) {
            txtPlateNum.setText((String) eventCenter.getData());
        } else if (eventCenter.getEventCode() == R.id.txt_driving_license_register_date) {
            TimeBean tb = (TimeBean) eventCenter.getData();
            // The parts are joined without zero padding, so year 2021, month 3, day 5 becomes
            // "2021-3-5"; saveVehicle later checks this text with StringUtil.checkDate.
            txtRegisterDate.setText(tb.year + "-" + tb.monthOfYear + "-" + tb.dayOfMonth);
        }
    }

    /**
     * In read-only mode the grid is emptied and the grade appears in editType instead; in edit
     * mode the grid lists the fetched types. Until request 111 succeeds, cityRideBean is null and
     * the grid is empty in either mode.
     */
    private void typeAdapterShowState(boolean isShow) {
        if (data == null) data = new ArrayList<>();
        data.clear();
        if (!isShow) {
            if (cityRideBean != null) {
                data.addAll(cityRideBean.res);
            }
        }
        adapter.setData(data);
        if (vehicleInfo != null) {
            // Passes the saved grade name to the adapter; saveVehicle later takes the chosen item
            // from adapter.getItemBean().
            adapter.setItemBean(vehicleInfo.getGradeName());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        // Dismissed for every response, as in onError and onFail, because each request path shows
        // the dialog first.
        LoadDialog.dismiss(mContext);
        switch (requestCode) {
            // 111 is the list of transport types for the city.
            case 111:
                cityRideBean = (CityRideBean) result;
                typeAdapterShowState(isShow);
                break;
            // 112 means the vehicle was saved.
            case 112:
                if (isShow1) {
                    setResult(Activity.RESULT_OK);
                } else {
                    toInsurance();
                }
                break;
            // 113 is the OCR result for a licence page. Only non-empty recognised values overwrite
            // fields, so a blank result keeps what the user typed.
            case 113:
                DrivingLicenseOCRBean driving = (DrivingLicenseOCRBean) result;
                DrivingLicenseOCRBean.FrontInfoBean front = driving.getFrontInfo();
                DrivingLicenseOCRBean.BackInfoBean back = driving.getBackInfo();
                if (front != null) {
                    String plate = front.getPlateNo();
                    // A plate that passes checkVehicleNo is split: the part returned by
                    // subStringTxt goes into editPlateNum and the remainder into txtPlateNum.
                    // saveVehicle joins them back as txtPlateNum followed by editPlateNum.
                    if (StringUtil.checkVehicleNo(plate)) {
                        String matchTxt = StringUtil.subStringTxt(plate);
                        editPlateNum.setText(matchTxt);
                        txtPlateNum.setText(plate.replace(matchTxt, ""));
                    }
                    if (!TextUtils.isEmpty(front.getModel())) {
                        txtCarType.setText(front.getModel());
                    }
                    if (!TextUtils.isEmpty(front.getOwner())) {
                        editOwnerName.setText(front.getOwner());
                    }
                    if (!TextUtils.isEmpty(front.getRegisterDate())) {
                        txtRegisterDate.setText(front.getRegisterDate());
                    }
                }
                if (back != null) {
                    if (!TextUtils.isEmpty(back.getAllowNum())) {
                        editVehicleBusload.setText(back.getAllowNum());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, String error) {
        super.onError(requestCode, error);
        LoadDialog.dismiss(mContext);
    }

    @Override
    public void onFail(int requestCode, String fail) {
        super.onFail(requestCode, fail);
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

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_driving_license_once:
                // Records the slot before the dialog opens, because the photo callback reads
                // select later to know where the image goes.
                select = 0;
                showUploadDialog();
                break;
            case R.id.iv_driving_license_second:
                select = 1;
                showUploadDialog();
                break;
            case R.id.iv_driving_license_vehicle_photo:
                select = 2;
                showUploadDialog();
                break;
            case R.id.iv_driving_license_vehicle:
                select = 3;
                showUploadDialog();
                break;
            case R.id.txt_driving_license_car_type:
                toChooseCarNumber();
                break;
            case R.id.txt_driving_license_plate_num:
                showItemsDialog();
                break;
            case R.id.txt_driving_license_register_date:
                showDateWindow("请选择车辆注册日期", R.id.txt_driving_license_register_date);
                break;
            case R.id.btn_driving_license_confirm:
                // A fresh confirm resets the retry counter, so each tap gets its own set of upload
                // rounds.
                uploadNum = 0;
                uploadImg();
                break;
            default:
                break;
        }
    }

    private void toChooseCarNumber() {
        Bundle bundle = new Bundle();
        // The container activity picks its content from the "key" extra.
        bundle.putInt("key", 4);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void toInsurance() {
        Bundle bundle = new Bundle();
        // Started for result with code 111, and onActivityResult maps result 15 from it to 14 for
        // this activity's caller. This 111 is separate from network request code 111, which is
        // handled in onSuccess.
        bundle.putInt("key", 94);
        bundle.putInt("state", 2);
        readyGoForResult(LoginContainerActivity.class, 111, bundle);
    }

    private void initViewForShowState(boolean isShow) {
        // In read-only mode the photos stop opening the picker, hints and the confirm button hide,
        // and every input is disabled.
        ivOne.setClickable(!isShow);
        ivTwo.setClickable(!isShow);
        ivThree.setClickable(!isShow);
        ivFour.setClickable(!isShow);
        txtOne.setVisibility(isShow ? View.GONE : View.VISIBLE);
        txtTwo.setVisibility(isShow ? View.GONE : View.VISIBLE);
        txtThree.setVisibility(isShow ? View.GONE : View.VISIBLE);
        txtFour.setVisibility(isShow ? View.GONE : View.VISIBLE);
        imgType.setVisibility(isShow ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps editType's space in the layout while the grid is used
        // for choosing.
        editType.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        typeAdapterShowState(isShow);

        imgPlateNum.setVisibility(isShow ? View.GONE : View.VISIBLE);
        txtPlateNum.setEnabled(!isShow);
        editPlateNum.setEnabled(!isShow);

        ivCarType.setVisibility(isShow ? View.GONE : View.VISIBLE);
        txtCarType.setEnabled(!isShow);
        editVehicleBusload.setEnabled(!isShow);
        editOwnerName.setEnabled(!isShow);
        txtRegisterDate.setEnabled(!isShow);

        txtMsg.setVisibility(isShow ? View.GONE : View.VISIBLE);
        btnConfirm.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void showViewFromData(PersonalDataBean.VehicleInfoBean bean) {
        if (bean == null) return;
        if (!TextUtils.isEmpty(bean.getDrivingLicenseUrlmp())) {
            // The time-based signature gives Glide a new cache key on every load, so an image
            // replaced on the server under the same URL is fetched again.
            Glide.with(mContext).load(bean.getDrivingLicenseUrlmp())
                    .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                    .into(ivOne);
            // A saved URL counts as already uploaded: the slot flag is set and imgOne holds the
            // URL, but no files entry is added. Confirm therefore sends only newly picked photos.
            imgOne = bean.getDrivingLicenseUrlmp();
            isOne = true;
        }
        if (!TextUtils.isEmpty(bean.getDrivingLicenseUrlvp())) {
            Glide.with(mContext).load(bean.getDrivingLicenseUrlvp())
                    .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                    .into(ivTwo);
            imgTwo = bean.getDrivingLicenseUrlvp();
            isTwo = true;
        }
        if (!TextUtils.isEmpty(bean.getDrivingLicensePhoto())) {
            Glide.with(mContext).load(bean.getDrivingLicensePhoto())
                    .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                    .into(ivThree);
            imgThree = bean.getDrivingLicensePhoto();
            isThree = true;
        }
        if (!TextUtils.isEmpty(bean.getCarPhotoUrl())) {
            Glide.with(mContext).load(bean.getCarPhotoUrl())
                    .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                    .into(ivFour);
            imgFour = bean.getCarPhotoUrl();
            isFour = true;
        }
        if (!TextUtils.isEmpty(bean.getGradeName())) {
            editType.setText(bean.getGradeName());
        }
        if (!TextUtils.isEmpty(bean.getCarModel())) {
            txtCarType.setText(bean.getCarModel());
        }
        if (!TextUtils.isEmpty(bean.getPlateNum())) {
            String plate = bean.getPlateNum();
            if (StringUtil.checkVehicleNo(plate)) {
                String matchTxt = StringUtil.subStringTxt(plate);
                editPlateNum.setText(matchTxt);
                txtPlateNum.setText(plate.replace(matchTxt, ""));
            }
        }
        // Unlike the other fields, load count and registration date are set unconditionally
        // through string concatenation.
        editVehicleBusload.setText(bean.getLoadNum() + "");
        if (!TextUtils.isEmpty(bean.getOwner())) {
            editOwnerName.setText(bean.getOwner());
        }
        txtRegisterDate.setText(bean.getRegDate() + "");
    }

    private void showDateWindow(String msg, int value) {
        // Created once and reused across taps.
        if (popu == null) {
            popu = new ChooseDatePopuWindow(mContext);
        }
        popu.show(msg, txtRegisterDate, value);
    }

    private void showItemsDialog() {
        plateWindow.show(txtPlateNum);
    }

    private void getCityRideType(String cityCode, String typeCode) {
        // With no network, only a toast appears; no loading dialog is shown and the type grid
        // keeps its current contents.
        boolean isNetConnect = NetWorkUtil.isNetWorkOK(getActivity());
        if (!isNetConnect) {
            ToastUtil.show(mContext, "请检查网络");
            return;
        }
        LoadDialog.show(mContext);
        // The result arrives in onSuccess with code 111.
        MainBiz.getCityRideType(this, CityRideBean.class, 111, cityCode, typeCode);
    }

    private void saveVehicle() {
        // Checks run in this order and stop at the first failure with a toast: driver, the four
        // photo URLs, transport type, plate, model, then registration date.
        if (DriverApp.mCurrentDriver == null) {
            ToastUtil.show(mContext, "数据获取失败");
            return;
        }
        // imgOne to imgFour must be server URLs here. They are set only from saved data or by
        // selectToURL after an upload, never from local paths.
        if (TextUtils.isEmpty(imgOne)) {
            ToastUtil.show(mContext, "请上传行驶证主页");
            return;
        }
        if (TextUtils.isEmpty(imgTwo)) {
            ToastUtil.show(mContext, "请上传行驶证副页");
            return;
        }
        if (TextUtils.isEmpty(imgThree)) {
            ToastUtil.show(mContext, "请上传车辆照片页");
            return;
        }
        if (TextUtils.isEmpty(imgFour)) {
            ToastUtil.show(mContext, "请上传车辆照片");
            return;
        }
        String driverId = DriverApp.mCurrentDriver.employee_id + "";
        CityRideItemBean item = adapter.getItemBean();
        if (item == null) {
            ToastUtil.show(mContext, "请选择运力类型");
            return;
        }
        String txtPlate = txtPlateNum.getText().toString().trim();
        String editPlate = editPlateNum.getText().toString().trim();
        // Rejoins the prefix chosen in PlateWindow with the typed rest, after trimming both parts.
        String plate = txtPlate + editPlate;
        if (TextUtils.isEmpty(plate)) {
            ToastUtils.toast(getActivity(), getString(R.string.please_car_brand));
            return;
        }
        if (!StringUtil.isCarNum(plate)) {
            ToastUtils.toast(getActivity(), getString(R.string.car_num_no_correct));
            return;
        }
        String vehModel = txtCarType.getText().toString();
        if (TextUtils.isEmpty(vehModel)) {
            ToastUtils.toast(getActivity(), getString(R.string.please_choose_car_color));
            return;
        }
        String owner = editOwnerName.getText().toString();
        String regDate = txtRegisterDate.getText().toString();
        // An empty date skips both checks and is sent as an empty string. Owner and load count are
        // not validated.
        if (!TextUtils.isEmpty(regDate)) {
            if (!StringUtil.checkDate(regDate)) {
                ToastUtil.show(mContext, "注册日期格式不正确");
                return;
            }
            long now = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // A date later than now is rejected; for example, parsing "2099-1-1" gives a time
                // above currentTimeMillis. If parsing throws, the error is only printed and the
                // save continues.
                long date = format.parse(regDate).getTime();
                if (now < date) {
                    ToastUtils.toast(getActivity(), getString(R.string.car_register_data_no_correct));
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String estNum = editVehicleBusload.getText().toString().trim();
        String category = item.getValue();
        LoadDialog.show(mContext);
        // The second argument is sent empty, and the reply comes to onSuccess with code 112.
        MainBiz.vehicle(this, BaseBean.class, 112,
                driverId, "", imgOne, imgTwo, imgThree, imgFour, plate, vehModel, estNum, category, owner, regDate);
    }

    private void initPhotoUtil() {
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                String path;
                // A null uri falls back to a fixed crop file on external storage, the same file
                // that is cleared below once the copy is made.
                if (uri != null) {
                    path = ImageUtils.getRealPathFromUri(mContext, uri);
                } else {
                    path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/crop_file.jpg";
                }
                // Copies the result to tag[select].jpg so each slot keeps its own file, even
                // though every crop shares one temporary path.
                pathName = ImageUtils.saveBitmap1(path, ImageUtils.imagePath(), tag[select] + ".jpg");
                selectSetImg(select, BitmapFactory.decodeFile(pathName));
                photoUtils.clearCropFile(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/crop_file.jpg")));

                //====腾讯图片识别===
                if (select == 0 || select == 1) {
                    // Only the two licence pages go to OCR, slot 0 as FRONT and slot 1 as BACK.
                    // The decoded bitmap is sent as a base64 string, and the result returns as
                    // request 113.
                    Bitmap bit = BitmapFactory.decodeFile(pathName);
                    String base64 = ImageUtils.drawableToString(bit);
                    String side = select == 0 ? "FRONT" : "BACK";
                    tencentOcr("2", base64, side);
                }
            }

            @Override
            public void onPhotoCancel() {

            }
        });
    }

    private void selectSetImg(int select, Bitmap bitmap) {
        // Dereferences DriverApp.mCurrentDriver, so a photo can be stored only while a driver is
        // set. The map key strings are the tags that uploadFail and selectToURL parse.
        switch (select) {
            case 0:
                ivOne.setImageBitmap(bitmap);
                isOne = true;
                // The file to upload is the slot's fixed path from selectToPath.
                files.put("0", new UploadImageBean(tag[select], new File(selectToPath(select)),
                        DriverApp.mCurrentDriver.tel + "_car"));
                break;
            case 1:
                ivTwo.setImageBitmap(bitmap);
                isTwo = true;
                files.put("1", new UploadImageBean(tag[select], new File(selectToPath(select)),
                        DriverApp.mCurrentDriver.tel + "_car"));
                break;
            case 2:
                ivThree.setImageBitmap(bitmap);
                isThree = true;
                files.put("2", new UploadImageBean(tag[select], new File(selectToPath(select)),
                        DriverApp.mCurrentDriver.tel + "_car"));
                break;
            case 3:
                ivFour.setImageBitmap(bitmap);
                isFour = true;
                files.put("3", new UploadImageBean(tag[select], new File(selectToPath(select)),
                        DriverApp.mCurrentDriver.tel + "_car"));
                break;

        }
    }

    /**
     * Any value outside 0 to 3 falls back to the main page path.
     */
    private String selectToPath(int selects) {
        String selectPath;
        switch (selects) {
            case 0:
                selectPath = mainPagePathName;
                break;
            case 1:
                selectPath = attachPagePathName;
                break;
            case 2:
                selectPath = imgPagePathName;
                break;
            case 3:
                selectPath = carPathName;
                break;
            default:
                selectPath = mainPagePathName;
                break;
        }
        return selectPath;
    }

    private void selectToURL(String tag, String url) {
        // Upload tags are the "0" to "3" keys used in files; any other tag leaves every URL
        // unchanged.
        int select = -1;
        switch (tag) {
            case "0":
                select = 0;
                break;
            case "1":
                select = 1;
                break;
            case "2":
                select = 2;
                break;
            case "3":
                select = 3;
                break;
            default:
                break;
        }
        switch (select) {
            case 0:
                imgOne = url;
                TLog.d("uploadImg", "position = 0,imgOne = " + url);
                break;
            case 1:
                imgTwo = url;
                TLog.d("uploadImg", "position = 1,imgTwo = " + url);
                break;
            case 2:
                imgThree = url;
                TLog.d("uploadImg", "position = 2,imgThree = " + url);
                break;
            case 3:
                imgFour = url;
                TLog.d("uploadImg", "position = 3,imgFour = " + url);
                break;
            default:
                break;
        }
    }


    private void uploadImg() {
        // Every slot must have an image, either saved or newly picked.
        if (!isOne || !isTwo || !isThree || !isFour) {
            ToastUtil.show(mContext, "请上传所有图片");
            return;
        }
        uploadNum += 1;
        // When nothing is pending, because all photos came from saved data or were already
        // uploaded, the form is saved directly.
        if (files.keySet().size() > 0) {
            TLog.d("uploadImg", "files.keySet().size() = " + files.keySet().size());
            uploadUtil.submitAll(files);
        } else {
            saveVehicle();
        }
    }

    private void initListener() {
        uploadUtil = new UploadUtil();
        uploadUtil.setOnUploadListener(new UploadUtil.OnUploadListener() {
            @Override
            public void onAllSuccess() {
                TLog.d("uploadImg", "onAllSuccess()");
                if (files.size() > 0) {
                    // Retry cap: uploadNum is 1 after the first round, so rounds two and three
                    // start at 1 and 2. After the third round, at 3, only a toast is shown. The
                    // same cap applies in onAllFailed.
                    if (uploadNum <= 2) {
                        uploadImg();
                    } else {
                        ToastUtil.show(mContext, "请稍后重试");
                    }
                } else {
                    // Every pending photo now has a URL, so the form can be submitted.
                    saveVehicle();
                }
            }

            @Override
            public void onAllFailed() {
                TLog.d("uploadImg", "onAllFailed()");
                // With nothing left pending it does nothing, since saving happens from
                // onAllSuccess or uploadImg.
                if (files.size() > 0) {
                    if (uploadNum <= 2) {
                        uploadImg();
                    } else {
                        ToastUtil.show(mContext, "请稍后重试");
                    }
                }
            }

            @Override
            public void REQUEST_ERROR(String tag, String err) {
                uploadFail(tag, err);
            }

            @Override
            public void REQUEST_SUCCESS(String tag, String str) {
                try {
                    JSONObject object = new JSONObject(str);
                    String url = object.optString("file_url");
                    TLog.d("uploadImg", "REQUEST_SUCCESS()");
                    // Removing the slot is what ends its retries, because both completion
                    // callbacks resubmit whatever is still in files. If the reply is not valid
                    // JSON, the slot stays pending and is retried.
                    files.remove(tag);
                    selectToURL(tag, url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void REQUEST_FAIL(String tag, String err) {
                uploadFail(tag, err);
            }
        });
    }

    private void uploadFail(String tag, String err) {
        int select = -1;
        // Slot "3" and any unknown tag fall to the default branch and are reported as the car
        // photo.
        switch (tag) {
            case "0":
                select = 0;
                break;
            case "1":
                select = 1;
                break;
            case "2":
                select = 2;
                break;
        }
        switch (select) {
            case 0:
                TLog.d("uploadImg", "行驶证主页上传出错-----err:" + err);
                ToastUtils.toast(getActivity(), "行驶证主页上传出错-----err:" + err);
                break;
            case 1:
                TLog.d("uploadImg", "行驶证副页上传出错-----err:" + err);
                ToastUtils.toast(getActivity(), "行驶证副页上传出错-----err:" + err);
                break;
            case 2:
                TLog.d("uploadImg", "行驶证照片上传出错-----err:" + err);
                ToastUtils.toast(getActivity(), "行驶证照片上传出错-----err:" + err);
                break;
            default:
                TLog.d("uploadImg", "车辆照片上传出错-----err:" + err);
                ToastUtils.toast(getActivity(), "车辆照片上传出错-----err:" + err);
                break;
        }
    }

    private void tencentOcr(String type, String imgbase, String side) {
        // Shows the loading dialog that onSuccess, onError or onFail dismisses.
        LoadDialog.show(mContext);
        LoginBiz.tencentOcr(this, DrivingLicenseOCRBean.class, 113, type, imgbase, side);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Codes 2 to 4 belong to PhotoUtils' picture flows and are passed back to it.
            case 2:
            case 3:
            case 4:
                photoUtils.onActivityResult(this, requestCode, resultCode, data);
                break;
            case 111:
                // Result 15 from the toInsurance screen closes this screen with 14 for its own
                // caller.
                if (resultCode == 15) {
                    setResult(14);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the activity result and finishes the activity, closing this screen with the given code.
     */
    private void setResult(int code) {
        if (getActivity() == null) return;
        getActivity().setResult(code);
        getActivity().finish();
    }

    public void showUploadDialog() {
        // The dialog and its listeners are built once, and the Activity captured here is reused by
        // later taps.
        if (PhotoDialog == null) {
            final Activity activity = getActivity();
            PhotoDialog = new BottomPhotoDialog(activity);
            PhotoDialog.setMiddleListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PhotoDialog != null && PhotoDialog.isShowing()) {
                        PhotoDialog.dismiss();
                    }
                    // The camera opens only with permission; if permission() had to ask or
                    // redirect, this tap opens nothing.
                    boolean askAgain = permission(activity);
                    if (askAgain) {
                        return;
                    }
                    photoUtils.takePicture(DrivingLicensePhotoFragment.this);
                }
            });
            PhotoDialog.setDeleteListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PhotoDialog != null && PhotoDialog.isShowing()) {
                        PhotoDialog.dismiss();
                    }

                    // Gallery pick runs without the camera permission check.
                    photoUtils.selectPicture(DrivingLicensePhotoFragment.this);
                }
            });
        }
        // Dismissing first means the following show() always starts from a closed dialog.
        if (PhotoDialog.isShowing()) {
            PhotoDialog.dismiss();
        }
        PhotoDialog.show();
    }

    /**
     * @param activity activity
     * @return 是否需要申请权限
     */
    private boolean permission(final Activity activity) {
        // Returns true whenever the camera permission is missing on Android 6 or later.
        // shouldShowRequestPermissionRationale is false both before the first request and after
        // the user chose not to be asked again, so in those cases the settings dialog is shown
        // instead of the system prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                // Uses request code 101. The camera is not opened on this tap, so the user has to
                // tap again after granting.
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);

            } else {
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setMessage("您需要在设置里打开相机权限。")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= 23) {
                                    // Opens this app's details page in system settings, where the
                                    // permission can be turned on.
                                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
                                }
                            }
                        }).setNegativeButton("取消", null)
                        .create();

                dialog.show();
            }
            return true;
        } else {
            return false;
        }
    }
}
