// Stands in for the capture page of the Tencent Cloud OCR SDK (its manifest brings it): a title bar and,
// below it, the SDK's capture fragment OcrDetectFragment, which the project holds.
package com.tencent.ocr.sdk.activity;

import android.os.Bundle;

import com.tencent.ocr.sdk.R;
import com.tencent.ocr.sdk.fragment.OcrDetectFragment;

public class OcrDetectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.txy_ocr_detect_activity);
        titleLayout = findViewById(R.id.txy_title_layout);
        titleTextView = findViewById(R.id.txy_title_text);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.txy_fragment_container, new OcrDetectFragment()).commit();
        }
    }
}
