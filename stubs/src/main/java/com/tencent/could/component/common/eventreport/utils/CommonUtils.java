// Stands in for com.tencent.could.component.common.eventreport.utils.CommonUtils (Tencent AI SDK common
// library, not on Maven Central). uploadImage hands a picture to the recognition service, which is
// Tencent Cloud and cannot be reached here. Its plain stand-in answers on the SDK's worker thread: a
// picture that decodes is recognised with every field of the ID card reply empty (the driver types them),
// and one that does not decode fails.
package com.tencent.could.component.common.eventreport.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;

import com.tencent.ocr.sdk.net.ResultUploader;
import com.tencent.ocr.sdk.utils.BitmapUtils;
import com.tencent.ocr.sdk.utils.TaskExecutor;

public class CommonUtils {

    public static Dialog createDialog(Activity activity, String title, String message, String positiveText,
                                      String negativeText, DialogInterface.OnClickListener positive,
                                      DialogInterface.OnClickListener negative) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .setCancelable(false)
                .create();
    }

    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return size;
    }

    public static void uploadImage(final String imageBase64, final ResultUploader uploader) {
        TaskExecutor.Holder.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                if (BitmapUtils.base64ToBitmap(imageBase64) == null) {
                    uploader.onFailed("OcrSdk.ImageError", "图片解码失败", "not an image");
                } else {
                    uploader.onSuccess("{\"Name\":\"\",\"Sex\":\"\",\"IdNum\":\"\",\"ValidDate\":\"\"}");
                }
            }
        });
    }
}
