/*
 * Callbacks that receive the FloatingMagnetView when it is removed and when it is clicked.
 */
package com.driver.yiouchuxing.widgets.floatview;

public interface MagnetViewListener {

    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);

}
