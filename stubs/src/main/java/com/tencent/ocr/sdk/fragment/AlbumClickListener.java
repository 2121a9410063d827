// Stands in for the Tencent Cloud OCR SDK's package-private helper that OcrDetectFragment names: picks a
// picture from the album instead (request code 2, which the fragment's onActivityResult crops and
// uploads). The torch goes off and detection stops while the album is open.
package com.tencent.ocr.sdk.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

class AlbumClickListener implements View.OnClickListener {
    private final OcrDetectFragment fragment;
    private final ImageButton lightButton;

    AlbumClickListener(OcrDetectFragment fragment, ImageButton lightButton) {
        this.fragment = fragment;
        this.lightButton = lightButton;
    }

    @Override
    public void onClick(View v) {
        OcrDetectFragment.setFlashState(fragment, lightButton, false);
        OcrDetectFragment.setDetecting(fragment, false);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 2);
    }
}
