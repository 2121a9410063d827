/*
 * Declares controls for a floating magnet view: adding and removing it, attaching or detaching it
 * by FrameLayout or Activity, and setting its icon, custom view, layout params and listener; all
 * methods but getView return FloatingView.
 */
package com.driver.yiouchuxing.widgets.floatview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {
    FloatingView add();

    FloatingView remove();

    FloatingMagnetView getView();

    FloatingView attach(FrameLayout group);

    FloatingView detach(FrameLayout group);

    FloatingView attach(Activity activity);

    FloatingView detach(Activity activity);

    FloatingView icon(int resId);

    FloatingView customView(FloatingMagnetView view);

    FloatingView customView(int resource);

    FloatingView layoutParams(ViewGroup.LayoutParams params);

    FloatingView listener(MagnetViewListener magnetViewListener);
}
