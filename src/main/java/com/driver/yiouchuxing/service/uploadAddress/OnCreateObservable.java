/*
 * Starts and stops location updates through a LocationTask obtained from the application context,
 * and registers itself as that task's listener for location and reverse-geocode callbacks.
 * startUploadServer stores the task in mLocationTask. stopUploadServer still fetches a task
 * through the same getInstance call when no start preceded it.
 */
package com.driver.yiouchuxing.service.uploadAddress;

import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.gaodemap.LocationTask;
import com.driver.yiouchuxing.gaodemap.OnLocationGetListener;
import com.driver.yiouchuxing.gaodemap.PositionEntity;

public class OnCreateObservable implements UploadObserVable, OnLocationGetListener {
    private LocationTask mLocationTask;

    @Override
    public void onRegecodeGet(PositionEntity entity) {
    }

    @Override
    public void onLocationGet(PositionEntity entity) {

    }

    @Override
    public void startUploadServer() {
        mLocationTask = LocationTask.getInstance(DriverApp.getInstance().getApplicationContext());
        mLocationTask.setOnLocationGetListener(this);
        mLocationTask.startMoreLocate();


    }


    @Override
    public void stopUploadServer() {
        // A stop without a prior start looks the task up here, so the field is non-null after
        // either method runs.
        if (mLocationTask == null) {
            mLocationTask = LocationTask.getInstance(DriverApp.getInstance().getApplicationContext());
            mLocationTask.stopLocate();
        } else {
            mLocationTask.stopLocate();
        }
    }
}
