/*
 * Runs the camera screen for ID cards, bank cards and business cards. It builds the mask, buttons,
 * dialogs and title from OcrSdkConfig and CustomConfigUi, and registers CameraHolder as the
 * surface callback. After focusing, it starts YtSDKKitFramework, whose best-frame callback crops
 * the rotated image to the mask rectangle and uploads it as base64. An album pick goes through the
 * system crop activity and the same uploader. The boolean flags are shared state written through
 * the static set helpers, and onViewCreated relies on BaseFragment.onCreateView having set
 * inflater and containerLayout.
 */
package com.tencent.ocr.sdk.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.could.component.common.eventreport.utils.CommonUtils;
import com.tencent.could.component.common.utils.LogUtils;
import com.tencent.ocr.sdk.R;
import com.tencent.ocr.sdk.activity.BaseActivity;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener;
import com.tencent.ocr.sdk.common.OcrSdkConfig;
import com.tencent.ocr.sdk.component.CameraMaskView;
import com.tencent.ocr.sdk.entity.OcrSetting;
import com.tencent.youtu.ytframework.framework.YtFSM;
import com.tencent.youtu.ytframework.framework.YtSDKKitConfigHelper;
import com.tencent.youtu.ytframework.framework.YtSDKKitFramework;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份证、银行卡、名片检测展示界面
 */
public class OcrDetectFragment extends BaseFragment {

    // 相机
    public Camera camera;
    /**
     * Back-facing camera by default; passed to the framework together with camera and rotateState
     * in initYtSdkFramework.
     */
    public int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Created in onCreate and added in onStart as the SurfaceHolder callback, with the holder
     * stored on it first.
     */
    public com.tencent.ocr.sdk.holder.CameraHolder cameraHolder;
    /**
     * Not assigned in this class; whatever it holds when initYtSdkFramework runs is passed on as
     * currentRotateState.
     */
    public int rotateState; // 界面朝向

    /**
     * These flags are written through the static set helpers below; isFocusing is also set true by
     * startAutoFocus and cleared in the startFocus callback.
     */
    public boolean isFocusing = false; // 是否正在对焦
    public boolean isUploading = false; // 是否正在上传
    public boolean isDetecting = false; // 是否正在自动检测
    public boolean isCapturing = false;

    /**
     * Filled from OcrSetting in onViewCreated; "id_card", "bank_card" and "ML_id_card" choose the
     * tip and title text, and any other value gets the business card text.
     */
    public String ocrType = "";
    /**
     * External cache path plus "/ocr_cache", set in onViewCreated; crop results are written here
     * under a millisecond timestamp name.
     */
    public String cacheDir;
    /**
     * Base64 of the image last handed to the uploader, from either the album path or the
     * best-frame callback.
     */
    public String imageBase64;

    // View相关
    public CameraMaskView maskView;
    public SurfaceView surfaceView;
    public Dialog loadingDialog;
    public Dialog switchModeDialog;

    /**
     * A DetectResultUploader built in onViewCreated; both upload paths pass it to
     * CommonUtils.uploadImage.
     */
    public com.tencent.ocr.sdk.net.ResultUploader uploader;

    /**
     * Each of these four starts from a built-in default in onViewCreated and is replaced only when
     * CustomConfigUi sets its own value.
     */
    public int cameraFrameColor; //识别框颜色
    public int lightOnResId; // 开启闪光灯按钮背景
    public int lightOffResId; // 关闭闪光灯按钮背景
    public int successTextColor; // 识别成功提示字体颜色

    public  ImageButton takePictureButton;
    /**
     * Read once from OcrSetting: 0 shows the take-picture button, and 2 makes an auto-detect
     * timeout offer the switch-mode dialog.
     */
    public int modeType; // 识别模式
    public boolean isAutoFocusDone = false; //自动检测是否超时
    
    /**
     * Volatile because the focus callback and the catch path in startFocus read and clear it. Each
     * clears it before calling initYtSdkFramework, so a later successful focus does not start the
     * framework again unless it is set back to true.
     */
    public volatile boolean autoDetect = true;
    /**
     * Output URI handed to the crop activity; read back when request 3 returns.
     */
    public Uri tempUri;

    /**
     * Sends the same code, message and detail to the plain result listener and the entity
     * listener, each only if it is registered in OcrSdkConfig.
     */
    public static void notifyProcessFailed(OcrDetectFragment fragment, String errorCode, String message, String detail) {
        ISDKKitResultListener resultListener = OcrSdkConfig.Holder.INSTANCE.resultListener;
        if (resultListener != null) {
            resultListener.onProcessFailed(errorCode, message, detail);
        }
        ISdkOcrEntityResultListener entityResultListener = OcrSdkConfig.Holder.INSTANCE.entityResultListener;
        if (entityResultListener != null) {
            entityResultListener.onProcessFailed(errorCode, message, detail);
        }
    }

    /**
     * Each setter writes one flag and returns the value it was given, so it can sit inside a
     * condition or an assignment.
     */
    public static boolean setFocusing(OcrDetectFragment fragment, boolean focusing) {
        fragment.isFocusing = focusing;
        return focusing;
    }

    public static boolean setDetecting(OcrDetectFragment fragment, boolean detecting) {
        fragment.isDetecting = detecting;
        return detecting;
    }

    public static boolean setCapturing(OcrDetectFragment fragment, boolean capturing) {
        fragment.isCapturing = capturing;
        return capturing;
    }

    public static boolean setUploading(OcrDetectFragment fragment, boolean uploading) {
        fragment.isUploading = uploading;
        return uploading;
    }

    public static boolean setAutoDetect(OcrDetectFragment fragment, boolean detect) {
        fragment.autoDetect = detect;
        return detect;
    }

    public static boolean setAutoFocusDone(OcrDetectFragment fragment, boolean done) {
        fragment.isAutoFocusDone = done;
        return done;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The native library is loaded before CameraHolder or any detection code is created in
        // this fragment.
        System.loadLibrary("opencv_world");

        cameraHolder = new com.tencent.ocr.sdk.holder.CameraHolder(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        uploader = new DetectResultUploader(this);
        modeType = OcrSdkConfig.Holder.INSTANCE.sdkOcrConfig.ocrSetting.getModeType();

        int detectLayout = R.layout.txy_ocr_detect_fragment;
        // Inflated with no parent, so the params that make it fill the container are set by hand
        // before it is added.
        View detectView = inflater.inflate(detectLayout, null);
        detectView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        containerLayout.addView(detectView);
        surfaceView = containerLayout.findViewById(R.id.camera_surface_view);
        maskView = containerLayout.findViewById(R.id.ocr_mask_view);
        final ImageButton lightButton = containerLayout.findViewById(R.id.light_image_button);
        takePictureButton = containerLayout.findViewById(R.id.take_picture_button);
        takePictureButton.setVisibility(View.GONE);
        
        // Built up front so onAutoDetectTimeout can just show it; onStop and onDestroyView dismiss
        // it.
        switchModeDialog = CommonUtils.createDialog(getActivity(), "提示",
                "未能识别证件，是否切换模式拍照上传?", "切换模式",
                "取消", new SwitchModeClickListener(this),
                new CancelSwitchClickListener(this));
        
        // The mask's centre rectangle is also the detect rect given to YtFSM, so detection and the
        // drawn frame use one region.
        Rect sRect = maskView.getCenterMarkRect();
        YtFSM.getInstance().setDetectRect(sRect);
        
        // The loading dialog is attached to the parent activity when this one is nested. It stays
        // null when the activity is missing or finishing, so the later show and dismiss calls
        // check for null.
        Dialog dialog = null;
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            Activity parent;
            if (activity.getParent() != null) {
                parent = activity.getParent();
            } else {
                parent = activity;
            }
            dialog = new Dialog(parent, R.style.SDKDialog);
            dialog.setCancelable(false);
            com.tencent.ocr.sdk.component.LoadingView loadingView = new com.tencent.ocr.sdk.component.LoadingView(parent);
            loadingView.setLoadingText("加载中。。。");
            dialog.addContentView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setOwnerActivity(activity);
        }
        loadingDialog = dialog;
        
        // 任务栏相关按钮
        lightButton.setOnClickListener(new LightClickListener(this, lightButton));
        takePictureButton.setOnClickListener(new TakePictureClickListener(this));
        // maskView上的点击事件
        maskView.setOnClickListener(new MaskClickListener(this));

        ImageButton pickButton = containerLayout.findViewById(R.id.album_image_button);
        pickButton.setOnClickListener(new AlbumClickListener(this, lightButton));
        
        // Only mode 0 exposes manual capture; every other mode keeps the button hidden.
        if (modeType == 0) {
            takePictureButton.setVisibility(View.VISIBLE);
        } else {
            takePictureButton.setVisibility(View.GONE);
        }

        ocrType = OcrSdkConfig.Holder.INSTANCE.sdkOcrConfig.ocrSetting.getOcrType();
        int cardType = OcrSdkConfig.Holder.INSTANCE.sdkOcrConfig.ocrSetting.getCardType();
        if (ocrType.equals("id_card")) {
            // For ID cards, cardType 0 selects mask type 1 and any other cardType selects 2; all
            // other OCR types use mask type 0.
            int maskType = cardType == 0 ? 1 : 2;
            maskView.setMaskViewType(maskType);
        } else {
            maskView.setMaskViewType(0);
        }
        
        cameraFrameColor = getResources().getColor(R.color.txy_blue);
        lightOnResId = R.drawable.txy_ocr_light_on;
        lightOffResId = R.drawable.txy_ocr_light_off;
        successTextColor = cameraFrameColor;
        // Each value is applied only when it differs from CustomConfigUi.getInitIntValue(), so
        // values left at that marker keep the defaults above.
        CustomConfigUi customConfigUi = OcrSdkConfig.Holder.INSTANCE.customConfigUi;
        if (customConfigUi != null) {
            if (customConfigUi.isRemoveAlbum()) {
                ImageButton ibAlbumButton = containerLayout.findViewById(R.id.album_image_button);
                if (ibAlbumButton != null) {
                    ibAlbumButton.setVisibility(View.GONE);
                }
            }

            if (customConfigUi.getCardFrameColor() != CustomConfigUi.getInitIntValue()) {
                cameraFrameColor = customConfigUi.getCardFrameColor();
                // Writes both the mask's stored colour and its existing paint, so the paint
                // already created in the mask takes the new colour as well.
                CameraMaskView mask = maskView;
                if (mask != null) {
                    mask.cardFrameColor = cameraFrameColor;
                    Paint framePaint = mask.framePaint;
                    if (framePaint != null) {
                        framePaint.setColor(cameraFrameColor);
                    }
                }
            }

            if (takePictureButton != null && customConfigUi.getTakePicturesResId() != CustomConfigUi.getInitIntValue()) {
                takePictureButton.setBackgroundResource(customConfigUi.getTakePicturesResId());
            }

            ImageButton ibAlbumButton = containerLayout.findViewById(R.id.album_image_button);
            if (ibAlbumButton != null && customConfigUi.getImageSelectResId() != CustomConfigUi.getInitIntValue()) {
                ibAlbumButton.setBackgroundResource(customConfigUi.getImageSelectResId());
            }

            // Light icons are replaced only as a pair, so the button never mixes a custom icon
            // with a default one; the button starts on the off icon.
            if (customConfigUi.getLightImageOnResId() != CustomConfigUi.getInitIntValue() &&
                    customConfigUi.getLightImageOffResId() != CustomConfigUi.getInitIntValue()) {
                lightOffResId = customConfigUi.getLightImageOffResId();
                lightOnResId = customConfigUi.getLightImageOnResId();

                ImageButton ibLightButton = containerLayout.findViewById(R.id.light_image_button);
                if (ibLightButton != null) {
                    ibLightButton.setBackgroundResource(lightOffResId);
                }
            }

            if (customConfigUi.getSuccessRemindTextColor() != CustomConfigUi.getInitIntValue()) {
                successTextColor = customConfigUi.getSuccessRemindTextColor();
            }
        }

        // mkdir creates only the last path level, so this relies on the external cache directory
        // already existing.
        cacheDir = getActivity().getExternalCacheDir().getAbsolutePath() + "/ocr_cache";
        File sdkCache = new File(cacheDir);
        if (!sdkCache.exists()) {
            sdkCache.mkdir();
        }

        if (maskView != null) {
            // Builds the tip by inserting the card name into a fixed sentence, with the business
            // card wording as the fallback.
            String tipStr = "请将";
            if (ocrType.equals("id_card")) {
                tipStr += "身份证";
            } else if (ocrType.equals("bank_card")) {
                tipStr += "银行卡";
            } else if (ocrType.equals("ML_id_card")) {
                tipStr += "马来西亚身份证";
            } else {
                tipStr += "名片";
            }
            tipStr += "置于此框内";
            maskView.setMaskTips(tipStr);
        }

        // 标题栏
        String title;
        if (ocrType.equals("id_card")) {
            title = "身份证识别";
        } else if (ocrType.equals("bank_card")) {
            title = "银行卡识别";
        } else if (ocrType.equals("ML_id_card")) {
            title = "马来西亚身份证识别";
        } else {
            title = "名片识别";
        }
        // The host activity must be a BaseActivity. The title picked above is shown first and is
        // replaced by CustomConfigUi's title bar text when that is non-empty.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity.titleTextView != null && !TextUtils.isEmpty(title)) {
            baseActivity.titleTextView.setText(title);
        }
        ActionBar actionBar = baseActivity.getActionBar();
        CustomConfigUi titleConfigUi = OcrSdkConfig.Holder.INSTANCE.customConfigUi;
        if (titleConfigUi != null) {
            // Title bar visibility and colour change only when a CustomConfigUi is set; without
            // one the action bar is left as the activity made it.
            if (!titleConfigUi.isShowTitleBar()) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
            String titleBarText = titleConfigUi.getTitleBarText();
            if (baseActivity.titleTextView != null && !TextUtils.isEmpty(titleBarText)) {
                baseActivity.titleTextView.setText(titleBarText);
            }
            RelativeLayout titleLayout = baseActivity.titleLayout;
            if (titleLayout != null) {
                titleLayout.setBackgroundColor(titleConfigUi.getTitleColor());
            }
        }
    }

    @Override
    public void onStart() {
        // The holder is registered only while no camera is open, so a restart with a live camera
        // does not add another callback.
        if (camera == null && cameraHolder != null) {
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.setKeepScreenOn(true);
            cameraHolder.surfaceHolder = surfaceHolder;
            surfaceHolder.addCallback(cameraHolder);
        }
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing only stops the preview; the camera object is kept, so onResume can start it
        // again.
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (camera != null) {
            camera.startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the switch dialog is dismissed on stop; the loading dialog is left for
        // onDestroyView.
        if (switchModeDialog.isShowing()) {
            dismissDialog(this, switchModeDialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dialogs are dismissed and then dropped; dismissDialog ignores null, so a dialog that was
        // never built is skipped.
        dismissDialog(this, switchModeDialog);
        switchModeDialog = null;
        dismissDialog(this, loadingDialog);
        loadingDialog = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled picker or crop returns before any handling.
        if (resultCode == Activity.RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // 处理选择的图片
        if (requestCode == 2 && resultCode == -1) {
            if (data == null) {
                LogUtils logger = LogUtils.getInstance();
                logger.logError(logger.defaultTag, "user cancel select photo!");
                showToast("用户取消选择照片！");
            } else {
                Uri imgUri = data.getData(); // 获取图片的Uri
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.setDataAndType(imgUri, "image/*");
                intent.putExtra("crop", "true");
                // outputX,outputY 是剪裁图片的宽高
                intent.putExtra("outputX", 400);
                intent.putExtra("outputY", 400);
                // Each crop gets a new timestamped file in cacheDir, and tempUri remembers it for
                // the request 3 step.
                String capturePhotoFileName = cacheDir + "/" + System.currentTimeMillis() + ".jpg";
                tempUri = Uri.parse("file:///" + capturePhotoFileName);
                intent.putExtra("output", tempUri);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 圖片格式
                intent.putExtra("noFaceDetection", true);//取消人脸识别
                startActivityForResult(intent, 3);
            }
        }
        // A crop result is decoded from tempUri, encoded to base64 and uploaded only when the
        // base64 is under 3 MiB. For example, 2,500,000 bytes is 2.38, truncated to 2, so it is
        // uploaded; 3,200,000 bytes is 3.05, truncated to 3, so it is only logged and the loading
        // dialog is closed.
        if (requestCode == 3 && resultCode == -1) {
            if (tempUri != null) {
                try {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }

                    InputStream input = getActivity().getContentResolver().openInputStream(tempUri);
                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                    input.close();
                    String base64 = com.tencent.ocr.sdk.utils.BitmapUtils.bitmapToBase64(bitmap);
                    byte[] imgData = base64.getBytes(StandardCharsets.UTF_8);
                    float imgSize = imgData.length / 1024f / 1024f;
                    if ((int) (imgSize) < 3) {
                        imageBase64 = base64;
                        CommonUtils.uploadImage(imageBase64, uploader);
                    } else {
                        LogUtils.getInstance().logError("OcrDetectFragment",
                                "图片大小：" + base64.getBytes(StandardCharsets.UTF_8).length);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                } catch (Exception e) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    showToast(e.getLocalizedMessage());
                    LogUtils.getInstance().logError("OcrDetectFragment", e.getLocalizedMessage());
                } finally {
                    // Runs after both success and failure, on the TaskExecutor rather than this
                    // thread.
                    com.tencent.ocr.sdk.utils.TaskExecutor.Holder.INSTANCE.execute(new AlbumResultTask(this));
                }
            } else {
                LogUtils.getInstance().logError("OcrDetectFragment", "uriTempFile null");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Accepts null so callers can pass dialogs that were never built or were already cleared.
     */
    public static void dismissDialog(OcrDetectFragment fragment, Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Prefers the context kept in OcrSdkConfig's weak reference and falls back to the fragment's
     * activity when that is unset or cleared.
     */
    public final void showToast(String toastText) {
        OcrSdkConfig config = OcrSdkConfig.Holder.INSTANCE;
        WeakReference contextReference = config.contextReference;
        Context context;
        if (contextReference == null || contextReference.get() == null) {
            context = null;
        } else {
            context = (Context) config.contextReference.get();
        }
        Toast.makeText(context == null ? getActivity() : context, toastText, Toast.LENGTH_SHORT).show();
    }

    /**
     * True switches to torch mode and false to off, and the button icon is updated to match; with
     * no camera open nothing changes, icon included.
     */
    public static void setFlashState(OcrDetectFragment fragment, ImageButton lightButton, boolean flashState) {
        Camera camera = fragment.camera;
        if (camera != null) { // 闪光灯
            Camera.Parameters parameters = camera.getParameters();
            if (!flashState) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                fragment.camera.setParameters(parameters);
                lightButton.setBackgroundResource(fragment.lightOffResId);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                fragment.camera.setParameters(parameters);
                lightButton.setBackgroundResource(fragment.lightOnResId);
            }
        }
    }

    public static void finishActivity(OcrDetectFragment fragment) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
    
    /**
     * A FocusTimeoutTask is scheduled 2000 ms out before focusing starts, whatever happens next.
     * Only continuous-video focus is handled here, and if that mode is unsupported only the timer
     * runs. The callback clears isFocusing and, on success, starts the framework if autoDetect is
     * still set. Any exception starts the framework directly under the same autoDetect rule.
     */
    public final void startFocus(Camera.Parameters parameters) {
        Timer timer = new Timer();
        timer.schedule(new FocusTimeoutTask(this, timer), 2000L);
        try {
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                camera.setParameters(parameters);
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        isFocusing = false;
                        if (success && autoDetect) {
                            autoDetect = false;
                            initYtSdkFramework();
                        }
                        LogUtils.getInstance().logInfo("OcrDetectFragment", "after auto focus: " + success);
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.getInstance().logError("OcrDetectFragment", "This phone not support AutoFocus");
            if (autoDetect) {
                autoDetect = false;
                initYtSdkFramework();
            }
        }

    }

    /**
     * Counterpart of startFocus, and camera must be open. It acts only when continuous-video focus
     * is unsupported, switching to single auto focus on one central area with FocusCallback
     * handling the result. isFocusing is set true before the check in both cases.
     */
    public static void startAutoFocus(OcrDetectFragment fragment) {
        fragment.isFocusing = true;
        Camera.Parameters parameters = fragment.camera.getParameters();

        if (!parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            Camera.Size largestPreviewSize = parameters.getPreviewSize();

            List<Camera.Area> focusArea = new ArrayList<>();
            // A 1x1 area at the centre of the camera's -1000..1000 focus coordinate space, with
            // weight 1000: Rect(0, 0, 1, 1), whatever the preview size.
            focusArea.add(new Camera.Area(new Rect(0, 0, 1, 1), 1000));
            parameters.setFocusAreas(focusArea);
            fragment.camera.setParameters(parameters);
            fragment.camera.autoFocus(new FocusCallback(fragment));
        }
    }

    /**
     * Builds the platform context from the current camera state; getActivity() must be non-null
     * here.
     */
    public final void initYtSdkFramework() {
        LogUtils.getInstance().logInfo("OcrDetectFragment", "initYtSDKKitFramework");
        YtSDKKitFramework.YtSDKPlatformContex contex = new YtSDKKitFramework.YtSDKPlatformContex();
        contex.currentCamera = camera;
        contex.currentCameraId = cameraId;
        contex.currentRotateState = rotateState;
        contex.reflectLayout = null;
        contex.currentAppContex = getActivity().getApplicationContext();

        YtSDKKitFramework.YtSDKKitFrameworkWorkMode ytSdkKitMode =
                YtSDKKitFramework.YtSDKKitFrameworkWorkMode.valueOf(OcrSdkConfig.Holder.INSTANCE.workMode.getValue());
        OcrSetting ocrSetting = OcrSdkConfig.Holder.INSTANCE.sdkOcrConfig.ocrSetting;
        // OcrSetting goes through Gson to a JSON string and then to a JSONObject; if parsing
        // fails, the framework is initialised with a null config.
        Gson gson = new Gson();
        String ocrSettingJson = gson.toJson(ocrSetting);
        JSONObject ocrSettingObject = null;
        try {
            ocrSettingObject = new JSONObject(ocrSettingJson);
        } catch (JSONException e) {
            LogUtils.getInstance().logError("OcrDetectFragment", "create YouTuSdkConfig error!");
        }
        YtSDKKitFramework.getInstance().init(contex, ocrSettingObject, ytSdkKitMode,
                YtSDKKitConfigHelper.getPipleStateNames(ytSdkKitMode),
                new YtSDKKitFramework.IYtSDKKitFrameworkEventListener() {
                    @Override
                    public void onFrameworkEvent(HashMap<String, Object> paraMap) {
                        // Framework events are reposted to the main thread before
                        // FrameworkEventRunnable handles them.
                        new Handler(Looper.getMainLooper()).post(new FrameworkEventRunnable(OcrDetectFragment.this, paraMap));
                    }

                    @Override
                    public void onAutoDetectTimeout() {
                        // Records the timeout; the switch-mode dialog is then offered only in mode
                        // 2 with a live activity.
                        isAutoFocusDone = true;
                        if (modeType == 2 && getActivity() != null) {
                            if (switchModeDialog != null) {
                                switchModeDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onSendBestFrameEvent(String imgCapture) {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }

                        // The captured frame is rotated 90 degrees, which swaps width and height,
                        // and is then cut to a full-width band covering the mask rectangle.
                        Bitmap bitmap = com.tencent.ocr.sdk.utils.BitmapUtils.base64ToBitmap(imgCapture);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(90.0F);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        Rect rect = maskView.getCenterMarkRect();
                        //字节流对应宽高是经旋转后的图片，而非layout上的宽高
                        Point realSize = CommonUtils.getScreenSize(getActivity());
                        // rate maps screen pixels to bitmap rows. A bitmap height of 1920 and a
                        // screen height of 2340 give 0.8205; a mask from 600 to 1000 then becomes
                        // y 492 and a height of 328 + 80 = 408 rows.
                        float rate = (float) bitmap.getHeight() / realSize.y;
                        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, (int) (rect.top * rate), bitmap.getWidth(),
                                (int) ((rect.bottom - rect.top) * rate) + 80);
                        try {
                            imageBase64 = com.tencent.ocr.sdk.utils.BitmapUtils.bitmapToBase64(newBitmap);
                            CommonUtils.uploadImage(imageBase64, uploader);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                });

    }
}
