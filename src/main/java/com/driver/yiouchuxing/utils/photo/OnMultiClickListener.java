/*
 * Forwards a click to onMultiClick only if at least 2000 ms have passed since the last forwarded
 * click; ignored clicks do not restart the wait.
 */
package com.driver.yiouchuxing.utils.photo;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Static, so one timer covers every instance: a click on one view blocks clicks on all the
     * others for 2 seconds.
     */
    private static long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
