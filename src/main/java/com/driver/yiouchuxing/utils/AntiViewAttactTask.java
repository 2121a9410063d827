/*
 * A TimerTask whose run method does nothing when the timer fires.
 */
package com.driver.yiouchuxing.utils;

import java.util.TimerTask;

public class AntiViewAttactTask extends TimerTask {

    @Override
    public void run() {
    }

}
