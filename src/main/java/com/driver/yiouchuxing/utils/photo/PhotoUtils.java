package com.driver.yiouchuxing.utils.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.github.obsessive.library.utils.TLog;

import java.io.File;

/**
 * 拍照、相册选图、裁剪。
 * 请求码：2 裁剪，3 拍照，4 相册；调用方在 onActivityResult 中把这三个请求码交回 onActivityResult。
 * 拍照存到外部存储根目录的 photo_file.jpg，裁剪结果存到 crop_file.jpg；裁剪完成时回调的 uri 为 null，
 * 调用方据此去读 crop_file.jpg。
 */
public class PhotoUtils {

    private static final String TAG = "PhotoUtils";
    public static final int INTENT_CROP = 2;
    public static final int INTENT_TAKE = 3;
    public static final int INTENT_SELECT = 4;

    private static final String PHOTO_FILE_NAME = "photo_file.jpg";
    private static final String CROP_FILE_NAME = "crop_file.jpg";

    private OnPhotoResultListener onPhotoResultListener;
    /**
     * 是否裁剪，默认不裁剪
     */
    private boolean isCrop;

    public PhotoUtils(OnPhotoResultListener onPhotoResultListener) {
        this.onPhotoResultListener = onPhotoResultListener;
    }

    public void setIsCrop(boolean isCrop) {
        this.isCrop = isCrop;
    }

    /**
     * 拍照
     */
    public void takePicture(Fragment fragment) {
        File file = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
        if (file.exists()) {
            file.delete();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri(fragment.getActivity(), file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, INTENT_TAKE);
    }

    /**
     * 从相册选图
     */
    public void selectPicture(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, INTENT_SELECT);
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (onPhotoResultListener == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            onPhotoResultListener.onPhotoCancel();
            return;
        }
        switch (requestCode) {
            case INTENT_TAKE:
                Uri takeUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME));
                if (isCrop) {
                    corp(fragment, shareUri(fragment.getActivity(),
                            new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME)));
                } else {
                    onPhotoResultListener.onPhotoResult(takeUri);
                }
                break;
            case INTENT_SELECT:
                Uri selectUri = data == null ? null : data.getData();
                if (selectUri == null) {
                    onPhotoResultListener.onPhotoCancel();
                } else if (isCrop) {
                    corp(fragment, selectUri);
                } else {
                    onPhotoResultListener.onPhotoResult(selectUri);
                }
                break;
            case INTENT_CROP:
                // 裁剪结果在 crop_file.jpg，uri 为 null 时调用方读取该文件
                onPhotoResultListener.onPhotoResult(null);
                break;
        }
    }

    /**
     * 裁剪成正方形，结果写入 crop_file.jpg
     */
    private void corp(Fragment fragment, Uri uri) {
        File cropFile = new File(Environment.getExternalStorageDirectory(), CROP_FILE_NAME);
        if (cropFile.exists()) {
            cropFile.delete();
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri(fragment.getActivity(), cropFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, INTENT_CROP);
    }

    /**
     * 删除裁剪生成的文件
     */
    public boolean clearCropFile(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return false;
        }
        File file = new File(uri.getPath());
        if (file.exists()) {
            boolean result = file.delete();
            TLog.d(TAG, "clearCropFile " + file.getAbsolutePath() + " " + result);
            return result;
        }
        return false;
    }

    /**
     * 交给相机、裁剪程序的文件地址：7.0 起用 FileProvider（authority 为 包名.fileprovider）
     */
    private Uri shareUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    public interface OnPhotoResultListener {
        void onPhotoResult(Uri uri);

        void onPhotoCancel();
    }
}
