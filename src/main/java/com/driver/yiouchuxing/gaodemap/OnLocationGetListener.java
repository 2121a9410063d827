/*
 * Callback contract receiving a PositionEntity from location or reverse geocoding.
 */
package com.driver.yiouchuxing.gaodemap;

public interface OnLocationGetListener {

    void onLocationGet(PositionEntity positionEntity);

    void onRegecodeGet(PositionEntity positionEntity);
}
