// Stands in for com.tencent.ocr.sdk.component.LoadingView (Tencent Cloud OCR SDK internals): a spinner
// with a line of text, shown while a picture is being recognised.
package com.tencent.ocr.sdk.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingView extends LinearLayout {
    private final TextView loadingText;

    public LoadingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        loadingText = new TextView(context);
        loadingText.setTextColor(Color.WHITE);
        addView(loadingText);
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }
}
