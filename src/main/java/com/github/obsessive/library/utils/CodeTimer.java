package com.github.obsessive.library.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时：60 秒内按钮不可点，显示剩余秒数，结束后恢复
 */
public class CodeTimer {

    private static final long TOTAL = 60 * 1000L;
    private static final long INTERVAL = 1000L;

    private final Button button;
    private CountDownTimer timer;

    public CodeTimer(Button button) {
        this.button = button;
    }

    public void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        button.setEnabled(false);
        timer = new CountDownTimer(TOTAL, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("重新获取");
            }
        };
        timer.start();
    }
}
