/*
 * Sets up every screen derived from it, in a fixed order inside onCreate: status bar styling, then
 * the subclass layout from getLayoutId, then the saved state is stored, then ButterKnife view
 * binding, and finally the subclass init hook. Because binding runs before init, subclasses can
 * use their bound view fields there. onDestroy releases those bindings. Helpers start other
 * activities, with or without extras, and toggle status bar tinting or translucency on KitKat and
 * later.
 */
package com.driver.yiouchuxing.ui.activity.travel;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.StatusBarUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public abstract class MyBaseActivity extends AppCompatActivity {


    /**
     * Holds the Bundle passed to onCreate and is returned by getBundle; it is null when the
     * activity starts fresh rather than being recreated.
     */
    private Bundle savedInstanceState;
    /**
     * Holds the result of ButterKnife.bind; onDestroy uses it to clear the bound view fields.
     */
    private Unbinder bind;

    /**
     * Called once from onCreate to get the layout resource to inflate.
     */
    protected abstract int getLayoutId(Bundle savedInstanceState);

    protected void inits(Bundle savedInstanceState) {

    }

    /**
     * Runs last in onCreate, after views are bound, so subclass view fields are non-null here.
     */
    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Styles the status bar before the content view is set.
        initDock();
        setContentView(getLayoutId(savedInstanceState));
        this.savedInstanceState = savedInstanceState;
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        bind = ButterKnife.bind(this);
        init();

    }

    private void initDock() {
        // Clears the translucent status flag so the bar is not see-through before its theme is
        // applied.
        setTranslucentStatus(false);
        // 深色状态栏设置失败时，改用白色状态栏后再设置深色字体
        if (!StatusBarUtil.setStatusBarDarkTheme(this, false)) {
            StatusBarUtil.setStatusBarColor(this, android.R.color.white);
            StatusBarUtil.setStatusBarDarkTheme(this, true);
        }
    }
    public Bundle getBundle() {
        return savedInstanceState;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having assigned bind; unbinding nulls the activity's bound view
        // fields.
        bind.unbind();
    }

    protected void readyGo(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }


    /**
     * Passing a null bundle starts the activity with no extras, the same as the single-argument
     * overload.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {

        Intent intent = new Intent(this, clazz);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }

    /**
     * Below KitKat this does nothing. A new tint manager is built on every call; a non-null
     * drawable turns the tint on and shows it, and null turns it off.
     */
    protected void setSystemBarTintDrawable(Drawable res) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager mTintManager = new SystemBarTintManager(this);
            if (res != null) {
                mTintManager.setStatusBarTintEnabled(true);
                mTintManager.setTintDrawable(res);
            } else {
                mTintManager.setStatusBarTintEnabled(false);
                mTintManager.setTintDrawable(null);
            }
        }
    }


        /**
         * 使状态栏透明
         *
         * @param on
         *            是否使能，在4.4以上系统有效。
         */
        protected void setTranslucentStatus(boolean on) {
            // Only FLAG_TRANSLUCENT_STATUS is changed: OR sets it and AND-NOT clears it, so every
            // other window flag is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window win = getWindow();
                WindowManager.LayoutParams winParams = win.getAttributes();
                final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                if (on) {
                    winParams.flags |= bits;
                } else {
                    winParams.flags &= ~bits;
                }
                // The edited params take effect only once they are written back to the window.
                win.setAttributes(winParams);
            }
        }
}
