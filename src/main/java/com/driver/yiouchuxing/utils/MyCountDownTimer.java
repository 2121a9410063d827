package com.driver.yiouchuxing.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCountDownTimer extends CountDownTimer {

    private TextView tv;

    /**
     * @param millisInFuture
     *            The number of millis in the future from the call to
     *            {@link #start()} until the countdown is done and
     *            {@link #onFinish()} is called.
     * @param countDownInterval
     *            The interval along the way to receive
     *            {@link #onTick(long)} callbacks.
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval,
                            TextView tv) {
        super(millisInFuture, countDownInterval);
        this.tv = tv;
    }

    @Override
    public void onFinish() {
        tv.setText("重新获取");
        tv.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The view stays unclickable until onFinish re-enables it.
        tv.setClickable(false);
        // Tick values fall a few milliseconds short of whole seconds, so rounding shows 60 rather
        // than 59 for 59,995 ms left.
        tv.setText(Math.round(millisUntilFinished / 1000.0) + "秒后重新获取");
    }
}
