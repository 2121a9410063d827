/*
 * Start and stop contract that OnCreateObservable implements with location updates.
 */
package com.driver.yiouchuxing.service.uploadAddress;

public interface UploadObserVable {
    void startUploadServer();

    void stopUploadServer();
}
