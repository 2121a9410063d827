package com.driver.yiouchuxing.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.popu.ChooseDatePopuWindo;
import com.github.obsessive.library.base.BaseMainAppCompatActivity;

public class ChooseRegistDate extends Activity {
    private boolean datePopupShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseMainAppCompatActivity.setStatusBarColor(this, android.R.color.black);
        BaseMainAppCompatActivity.StatusBarLightMode(this);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_frist_date);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        // The popup needs an anchor attached to the window, which holds once focus arrives; it is
        // shown on the first focus only, so a later regain of focus does not show another popup.
        if (hasFocus && !datePopupShown) {
            datePopupShown = true;
            init();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        ChooseDatePopuWindo chooseDatePopuWindo = new ChooseDatePopuWindo(this);
        ImageView img = (ImageView) findViewById(R.id.img);
        chooseDatePopuWindo.setFirstPositionSelected(1, 1, 1);
        chooseDatePopuWindo.show(img);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
