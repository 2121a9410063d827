/*
 * Holds a private UploadObserver reference and has no methods of its own.
 */
package com.driver.yiouchuxing.service.uploadAddress;

public class UploadAddrService {
    private UploadObserver observer;
}
