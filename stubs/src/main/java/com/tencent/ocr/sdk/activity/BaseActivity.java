// Stands in for com.tencent.ocr.sdk.activity.BaseActivity (Tencent Cloud OCR SDK internals): the host of
// the capture fragment, with the title bar views the fragment sets.
package com.tencent.ocr.sdk.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    public TextView titleTextView;
    public RelativeLayout titleLayout;
}
