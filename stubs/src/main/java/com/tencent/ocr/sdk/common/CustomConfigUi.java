// Stands in for com.tencent.ocr.sdk.common.CustomConfigUi (Tencent Cloud OCR SDK): UI overrides of the
// capture page. A value equal to getInitIntValue() means "not customised".
package com.tencent.ocr.sdk.common;

import android.graphics.Color;

public class CustomConfigUi {
    private static final int INIT_INT_VALUE = Integer.MIN_VALUE;

    private boolean removeAlbum = false;
    private boolean showTitleBar = true;
    private String titleBarText;
    private int titleColor = Color.BLACK;
    private int cardFrameColor = INIT_INT_VALUE;
    private int takePicturesResId = INIT_INT_VALUE;
    private int imageSelectResId = INIT_INT_VALUE;
    private int lightImageOnResId = INIT_INT_VALUE;
    private int lightImageOffResId = INIT_INT_VALUE;
    private int successRemindTextColor = INIT_INT_VALUE;

    public static int getInitIntValue() {
        return INIT_INT_VALUE;
    }

    public boolean isRemoveAlbum() {
        return removeAlbum;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    public String getTitleBarText() {
        return titleBarText;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getCardFrameColor() {
        return cardFrameColor;
    }

    public int getTakePicturesResId() {
        return takePicturesResId;
    }

    public int getImageSelectResId() {
        return imageSelectResId;
    }

    public int getLightImageOnResId() {
        return lightImageOnResId;
    }

    public int getLightImageOffResId() {
        return lightImageOffResId;
    }

    public int getSuccessRemindTextColor() {
        return successRemindTextColor;
    }
}
