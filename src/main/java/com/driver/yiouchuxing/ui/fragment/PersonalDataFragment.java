/*
 * Shows a driver's profile: name, phone, city, avatar state, and which of eight document records
 * the server holds. Setup fills name and phone from DriverApp.mCurrentDriver and requests the
 * profile with request code 111. onSuccess stores the PersonalDataBean, shows an entry for each
 * record present and puts a label for each missing one in a RecyclerView. Tapping an entry or a
 * label opens LoginContainerActivity with a bundle describing that record, and a RESULT_OK return
 * reloads the profile. Tapping the head row opens a photo dialog; the picked image is uploaded on
 * a worker thread and its URL is sent with request code 112.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PersonalDataBean;
import com.driver.yiouchuxing.bean.UploadImageBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.adapter.UntreatedDriverInfoAdapter;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.utils.UploadUtil;
import com.driver.yiouchuxing.utils.photo.PhotoUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.widgets.dialog.BottomPhotoDialog;
import com.tallazo.bean.BaseBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 类描述：个人资料
 */
public class PersonalDataFragment extends BaseFragment implements UntreatedDriverInfoAdapter.OnClickListener {

  /**
   * These view fields are filled by the view binder. They are null before binding and after
   * unbind.
   */
  RecyclerView rvUntreated;
  TextView txtCity;
  TextView txtName;
  LinearLayout llHead;
  TextView txtHeadState;
  TextView txtDriverInfo;
  TextView txtIDCard;
  TextView txtDrivingLicence;
  TextView txtOnlineDriver;
  TextView txtTraffic;
  TextView txtCommerce;
  TextView txtDriverLicense;
  TextView txtOnlineTrans;
  TextView txtPhoneNum;
  /**
   * Shows untreatedList. Tapping a row calls onClick(String) with that row's label.
   */
  private UntreatedDriverInfoAdapter adapter;
  /**
   * Holds the labels of the missing records and is rebuilt on every 111 response. Its strings also
   * serve as the keys matched in onClick(String).
   */
  private List<String> untreatedList;
  /**
   * The last profile received. It stays null until the first 111 success, which is why every
   * navigation helper checks it first.
   */
  private PersonalDataBean bean;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.fragment_personal_data;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected void initViewsAndEvents() {
    initTitle(true, true, false, false,
        false, R.drawable.return_black, "个人资料", -1, "", "");
    registerBack();
    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    rvUntreated.setLayoutManager(manager);
    adapter = new UntreatedDriverInfoAdapter(mContext, this);
    rvUntreated.setAdapter(adapter);
    untreatedList = new ArrayList<>();
    // Shows cached name and phone at once; the profile response overwrites them when it arrives.
    if (DriverApp.mCurrentDriver != null){
      txtName.setText(DriverApp.mCurrentDriver.name);
      txtPhoneNum.setText(DriverApp.mCurrentDriver.tel);
    }
    personal();
    initPhotoUtil();
    initListener();
  }

  /**
   * 获取个人信息
   */
  private void personal() {
    // Without a current driver there is no request and no loading dialog, only a toast.
    if (DriverApp.mCurrentDriver == null) {
      ToastUtil.show(mContext, "数据获取失败");
      return;
    }
    // The concatenation turns employee_id into a string, whatever its numeric type.
    String employeeId = DriverApp.mCurrentDriver.employee_id + "";
    LoadDialog.show(mContext);
    // Code 111 marks this response in onSuccess. The same number is also used as the activity
    // request code, but the two travel through separate callbacks.
    MainBiz.personal(this, PersonalDataBean.class, 111, employeeId);
  }

  /**
   * 更新头像
   */
  private void updateHead(String imgUrl) {
    if (DriverApp.mCurrentDriver == null) {
      ToastUtil.show(mContext, "数据获取失败");
      return;
    }
    String employeeId = DriverApp.mCurrentDriver.employee_id + "";
    LoadDialog.show(mContext);
    // A 112 response only changes the avatar label; its body is never read.
    MainBiz.updateHead(this, BaseBean.class, 112, employeeId, imgUrl);
  }

  /**
   * The same list instance is kept and refilled, and setData passes it to the adapter again after
   * each refill.
   */
  private void initUntreatedList() {
    if (untreatedList == null) {
      untreatedList = new ArrayList<>();
    } else {
      untreatedList.clear();
    }
  }

  @Override
  public void onSuccess(int requestCode, Object response) {
    super.onSuccess(requestCode, response);
    // The loading dialog is dismissed for every request code, success or not.
    LoadDialog.dismiss(mContext);
    if (requestCode == 111) {
      PersonalDataBean personalDataBean = (PersonalDataBean) response;
      // A null response leaves the earlier data and views unchanged.
      if (personalDataBean == null) {
        return;
      }
      bean = personalDataBean;
      txtCity.setText(personalDataBean.getCityName());
      txtName.setText(personalDataBean.getName());
      txtPhoneNum.setText(personalDataBean.getTel());
      // A null or empty head value shows the pending-upload text; anything else shows the uploaded
      // text.
      txtHeadState.setText(TextUtils.isEmpty(personalDataBean.getHead()) ? "待上传>" : "已上传");
      // The list must be cleared before updateViewFromData appends to it. Otherwise each reload
      // would add the missing labels again.
      initUntreatedList();
      updateViewFromData(personalDataBean);
      adapter.setData(untreatedList);
      adapter.notifyDataSetChanged();
    } else if (requestCode == 112) {
      txtHeadState.setText("已上传");
    }
  }

  @Override
  public void onFail(int requestCode, String errorMsg) {
    super.onFail(requestCode, errorMsg);
    LoadDialog.dismiss(mContext);
  }

  @Override
  public void onError(int requestCode, String ErrorMsg) {
    super.onError(requestCode, ErrorMsg);
    LoadDialog.dismiss(mContext);
  }

  private void updateViewFromData(PersonalDataBean personalDataBean) {
    // Each of the eight records is handled the same way: if null, its label is added and its entry
    // hidden; if present, its entry is shown. Example: if only driver info and ID card exist, six
    // labels are added in this order and six entries are hidden.
    if (personalDataBean.getDriverInfo() == null) {
      untreatedList.add("司机信息");
      txtDriverInfo.setVisibility(View.GONE);
    } else {
      txtDriverInfo.setVisibility(View.VISIBLE);
    }
    if (personalDataBean.getIdCardInfo() == null) {
      untreatedList.add("身份证信息");
      txtIDCard.setVisibility(View.GONE);
    } else {
      txtIDCard.setVisibility(View.VISIBLE);
    }
    if (personalDataBean.getDriverNumInfo() == null) {
      untreatedList.add("驾驶证信息");
      txtDrivingLicence.setVisibility(View.GONE);
    } else {
      txtDrivingLicence.setVisibility(View.VISIBLE);
    }
    if (personalDataBean.getDriverTrans() == null) {
      untreatedList.add("网约车驾驶证信息");
      txtOnlineDriver.setVisibility(View.GONE);
    } else {
      txtOnlineDriver.setVisibility(View.VISIBLE);
    }
    if (personalDataBean.getVehicleInfo() == null) {
      untreatedList.add("行驶证信息");
      // The vehicleInfo record controls txtDriverLicense, the view bound to
      // txt_car_driving_licence.
      txtDriverLicense.setVisibility(View.GONE);
    } else {
      txtDriverLicense.setVisibility(View.VISIBLE);
    }
    if (personalDataBean.getCompulsoryUrl() == null) {
      untreatedList.add("交强险信息");
      txtTraffic.setVisibility(View.GONE);
    } else {
      txtTraffic.setVisibility(View.VISIBLE);
    }
    if (personalDataBean.getCommercialUrl() == null) {
      untreatedList.add("商业险信息");
      txtCommerce.setVisibility(View.GONE);
    } else {
      txtCommerce.setVisibility(View.VISIBLE);
    }
    if (personalDataBean.getTaxiSportInfo() == null) {
      untreatedList.add("网约车运输证信息");
      txtOnlineTrans.setVisibility(View.GONE);
    } else {
      txtOnlineTrans.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClick(String tag) {
    // Each case must match a label in updateViewFromData exactly, or the tap does nothing. Taps
    // from this list pass 2 as the first argument, while taps on visible entries pass 1.
    switch (tag) {
      case "司机信息":
        toDriverInfo(2,bean);
        break;
      case "身份证信息":
        toIDCard(2,bean);
        break;
      case "驾驶证信息":
        toDrivingLicence(2, false,bean);
        break;
      case "网约车驾驶证信息":
        toDrivingLicence(2, true,bean);
        break;
      case "行驶证信息":
        toDrivingLicense(2,bean);
        break;
      case "交强险信息":
        toInsurance(2,2,bean);
        break;
      case "商业险信息":
        toInsurance(2,1,bean);
        break;
      case "网约车运输证信息":
        toInsurance(2,0,bean);
        break;
    }
  }

  /**
   * Called by the binder's listeners and dispatched by view ID. Entries only become visible once
   * their record exists.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_head:
        showUploadDialog();
        break;
      case R.id.txt_driver_info:
        toDriverInfo(1,bean);
        break;
      case R.id.txt_identity_card:
        toIDCard(1,bean);
        break;
      case R.id.txt_driving_licence:
        toDrivingLicence(1, false,bean);
        break;
      case R.id.txt_online_driving_licence:
        toDrivingLicence(1, true,bean);
        break;
      case R.id.txt_car_driving_licence:
        toDrivingLicense(1,bean);
        break;
      case R.id.txt_traffic_insurance:
        toInsurance(1,2,bean);
        break;
      case R.id.txt_commerce_insurance:
        toInsurance(1,1,bean);
        break;
      case R.id.item_online_transportation_license:
        toInsurance(1,0,bean);
        break;
    }
  }

  private void toDriverInfo(int isJoin,PersonalDataBean bean) {
    if (bean == null) {
      ToastUtil.show(mContext, "数据获取有误");
      return;
    }
    // Both the bean and its driver info are required, because every bundle value below comes from
    // getDriverInfo().
    if (bean.getDriverInfo() == null) {
      ToastUtil.show(mContext, "未获取到司机信息");
      return;
    }
    Bundle bundle = new Bundle();
    // Each helper sends a different "key" value (89, 91, 92, 93, 94), always with request code
    // 111, so any RESULT_OK return triggers a reload.
    bundle.putInt("key", 89);
    bundle.putInt("isJoin", isJoin);
    bundle.putString("adCityName", bean.getDriverInfo().getCityName());
    bundle.putString("adCode", bean.getDriverInfo().getCityCode());
    bundle.putInt("type", bean.getDriverInfo().getDriverType());
    bundle.putSerializable("driverInfo", bean.getDriverInfo());
    readyGoForResult(LoginContainerActivity.class, 111, bundle);
  }

  private void toIDCard(int isShow,PersonalDataBean bean) {
    if (bean == null) {
      ToastUtil.show(mContext, "数据获取有误");
      return;
    }
    // The ID-card screen also requires driver info, since city code and service type come from it.
    // The ID-card record itself may be null and is passed as it is.
    if (bean.getDriverInfo() == null) {
      ToastUtil.show(mContext, "未获取到身份证信息");
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putInt("key", 91);
    bundle.putInt("isShow", isShow);
    bundle.putString("cityCode",bean.getDriverInfo().getCityCode());
    // The driver type is sent here as a string "serviceType", whereas toDriverInfo sends it as the
    // int "type".
    bundle.putString("serviceType",bean.getDriverInfo().getDriverType()+"");
    bundle.putSerializable("IDCardInfo",bean.getIdCardInfo());
    readyGoForResult(LoginContainerActivity.class, 111, bundle);
  }

  private void toDrivingLicence(int isShow, boolean isOnline,PersonalDataBean bean) {
    if (bean == null) {
      ToastUtil.show(mContext, "数据获取有误");
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putInt("key", 92);
    bundle.putInt("isShow", isShow);
    bundle.putBoolean("isOnline", isOnline);
    // Only one of the two record extras is set, chosen by isOnline; either may be null.
    if (isOnline) {
      bundle.putSerializable("driverTransInfo", bean.getDriverTrans());
    } else {
      bundle.putSerializable("driverNumInfo", bean.getDriverNumInfo());
    }
    readyGoForResult(LoginContainerActivity.class, 111, bundle);
  }

  private void toInsurance(int isShow,int state,PersonalDataBean bean) {
    if (bean == null) {
      ToastUtil.show(mContext, "数据获取有误");
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putInt("key", 94);
    bundle.putInt("isShow", isShow);
    bundle.putInt("state",state);
    // State 1 sends the commercial insurance record and 2 the compulsory one. Any other value,
    // which callers pass as 0, sends the taxi transport record.
    if (state == 1){
      bundle.putSerializable("commercialUrlBean",bean.getCommercialUrl());
    } else if (state == 2) {
      bundle.putSerializable("compulsoryUrlBean",bean.getCompulsoryUrl());
    } else {
      bundle.putSerializable("taxiSportInfoBean",bean.getTaxiSportInfo());
    }
    readyGoForResult(LoginContainerActivity.class, 111, bundle);
  }

  private void toDrivingLicense(int isShow,PersonalDataBean bean) {
    if (bean == null) {
      ToastUtil.show(mContext, "数据获取有误");
      return;
    }
    // Here too the city code and service type come from driver info, so it must be present even
    // though vehicleInfo may be null.
    if (bean.getDriverInfo() == null) {
      ToastUtil.show(mContext, "未获取到司机信息");
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putInt("key", 93);
    bundle.putInt("isShow", isShow);
    bundle.putSerializable("vehicleInfo",bean.getVehicleInfo());
    bundle.putString("cityCode",bean.getDriverInfo().getCityCode());
    bundle.putString("serviceType",bean.getDriverInfo().getDriverType()+"");
    readyGoForResult(LoginContainerActivity.class, 111, bundle);
  }

  private PhotoUtils photoUtils;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Codes 2, 3 and 4 go to PhotoUtils, so they must stay distinct from 111.
    if (requestCode == 2 ||
        requestCode == 3 ||
        requestCode == 4) {
      photoUtils.onActivityResult(this, requestCode, resultCode, data);
    } else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
      personal();
    }
  }

  private void initPhotoUtil() {
    photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
      @Override
      public void onPhotoResult(Uri uri) {
        String file_path;
        // A null URI falls back to crop_file.jpg at the root of external storage.
        if (uri == null) {
          file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/crop_file.jpg";
        } else {
          file_path = ImageUtils.getRealPathFromUri(mContext, uri);
        }
        // The chosen image is copied to imagePath() as head.jpg. The crop file is then cleared,
        // and the copy, not the original, is uploaded.
        ImageUtils.saveBitmap1(file_path, ImageUtils.imagePath(), "head.jpg");
        photoUtils.clearCropFile(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/crop_file.jpg")));
        uploadImg(ImageUtils.imagePath() + "head.jpg");
      }

      @Override
      public void onPhotoCancel() {

      }
    });
    photoUtils.setIsCrop(true);
  }

  private File file;

  /**
   * Runs on a new thread. The file field is set here and read later by onAllSuccess to delete the
   * copy. Any exception, including a null current driver, is only printed and no toast appears.
   */
  private void uploadImg(final String path) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          file = new File(path);
          Map<String, UploadImageBean> map = new HashMap<>();
          // 头像
          UploadImageBean head = new UploadImageBean("head", file, DriverApp.mCurrentDriver.tel);
          map.put("0", head);

          // 将图片上传到服务器
          uploadUtil.submitAll(map);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }).start();
  }

  private UploadUtil uploadUtil;
  private void initListener() {
    uploadUtil = new UploadUtil();
    uploadUtil.setOnUploadListener(new UploadUtil.OnUploadListener() {
      @Override
      public void onAllSuccess() {
        file.delete();
      }

      @Override
      public void REQUEST_ERROR(String tag, String msg) {
        ToastUtil.show(mContext, "头像上传失败,error:" + msg);
      }

      @Override
      public void REQUEST_SUCCESS(String tag, String data) {
        try {
          // Reads file_url from the upload response. If it is absent or empty, no 112 request is
          // sent and the avatar label stays as it was.
          JSONObject jb = new JSONObject(data);
          String imgUrl = jb.optString("file_url");
          if (!TextUtils.isEmpty(imgUrl)) {
            updateHead(imgUrl);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void REQUEST_FAIL(String tag, String msg) {
        ToastUtil.show(mContext, "头像上传失败,error:" + msg);
      }

      @Override
      public void onAllFailed() {

      }
    });
  }


  private BottomPhotoDialog PhotoDialog;
  private String imgUrl;

  public void showUploadDialog() {
    // The dialog is built once, on first use, and reused afterwards. The activity captured at that
    // moment is kept by both listeners.
    if (PhotoDialog == null) {
      final Activity activity = getActivity();
      PhotoDialog = new BottomPhotoDialog(activity);
      PhotoDialog.setMiddleListener(new View.OnClickListener() {// 拍照
        @Override
        public void onClick(View paramAnonymousView) {
          if (PhotoDialog != null && PhotoDialog.isShowing()) {
            PhotoDialog.dismiss();
          }
          // Only the camera option is gated by the permission check; choosing from the gallery
          // skips it.
          if (permission(activity)) {
            return;
          }
          photoUtils.takePicture(PersonalDataFragment.this);
        }
      });
      PhotoDialog.setDeleteListener(new View.OnClickListener() {// 从相册选择
        @Override
        public void onClick(View paramAnonymousView) {
          if (PhotoDialog != null && PhotoDialog.isShowing()) {
            PhotoDialog.dismiss();
          }
          photoUtils.selectPicture(PersonalDataFragment.this);
        }
      });
    }
    // Dismissing first means that calling show() again while the dialog is open just re-shows it.
    if (PhotoDialog.isShowing()) {
      PhotoDialog.dismiss();
    }
    PhotoDialog.show();
  }

  private boolean permission(final Activity activity) {
    // Returns true when the camera cannot be used right now, which ends this click without a
    // picture. Example: on API 23 or later with CAMERA not granted, it either requests the
    // permission with code 101 or shows the settings dialog, and returns true in both cases.
    if (Build.VERSION.SDK_INT >= 23 && getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
      } else {
        // shouldShowRequestPermissionRationale returns false both before the first request and
        // after a permanent denial, so either case leads here and points the user to the app's
        // settings page.
        new AlertDialog.Builder(activity)
            .setMessage("您需要在设置里打开相机权限。")
            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (Build.VERSION.SDK_INT >= 23) {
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
    return false;
  }

  /**
   * These lifecycle and event hooks are left empty. Events are not delivered here because
   * isBindEventBusHere returns false.
   */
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
  public void onEventComming(EventCenter eventCenter) {

  }
}
