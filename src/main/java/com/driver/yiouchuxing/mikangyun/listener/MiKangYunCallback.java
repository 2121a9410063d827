/*
 * Callback contract pairing a raw-string parser with success and error handlers, each given an int
 * id.
 */
package com.driver.yiouchuxing.mikangyun.listener;

public interface MiKangYunCallback {
    Object parseNetworkResponse(String o);

    void onResponse(Object o, int id);

    void onError(String error, int id);
}
