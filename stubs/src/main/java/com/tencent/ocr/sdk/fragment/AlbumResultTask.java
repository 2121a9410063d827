// Stands in for the Tencent Cloud OCR SDK's package-private helper that OcrDetectFragment names: once a
// cropped album picture has been read, its temporary file in the cache folder is deleted.
package com.tencent.ocr.sdk.fragment;

import android.net.Uri;

import java.io.File;

class AlbumResultTask implements Runnable {
    private final OcrDetectFragment fragment;

    AlbumResultTask(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Uri uri = fragment.tempUri;
        if (uri != null && uri.getPath() != null) {
            new File(uri.getPath()).delete();
        }
    }
}
