/*
 * Single-callback contract: implementers perform an upload when upload() is called.
 */
package com.driver.yiouchuxing.service.uploadAddress;

public interface UploadObserver {
    void upload();
}
