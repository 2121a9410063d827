// Stands in for com.umeng.socialize.media.UMImage (Umeng share SDK): an image to share, from a resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
