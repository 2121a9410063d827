/*
 * Hosts the acticity_navi layout in a FragmentActivity and has no logic beyond setting that
 * content view.
 */
package com.driver.yiouchuxing.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.driver.yiouchuxing.R;

public class NaviActivity extends FragmentActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_navi);

    }
}
