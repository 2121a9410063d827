/*
 * Abstract base activity for the app's main screens. onCreate builds a loading dialog,
 * setContentView binds the toolbar from each inflated layout, and a floating view is attached
 * while the activity is resumed and detached on pause. BaseView calls are routed to the parent's
 * toggle methods, and ARequestCallback results end in toasts, with failure strings parsed as JSON
 * so some codes stay silent. finish also removes the activity from the ActivityManager stack, and
 * touches reaching the activity hide the soft keyboard.
 */
package com.driver.yiouchuxing.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.JunApp;
import com.base.BaseView;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.floatview.FloatingView;
import com.github.obsessive.library.base.BaseMainAppCompatActivity;
import com.github.obsessive.library.utils.ToastUtils;
import com.tallazo.ARequestCallback;
import com.tallazo.RequestConstant;
import com.manager.ActivityManager;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMainActivity extends BaseMainAppCompatActivity implements BaseView, ARequestCallback, RequestConstant {

    /**
     * Null until setContentView(int) runs.
     */
    protected Toolbar mToolbar;
    /**
     * Created once in onCreate, before any layout exists, with a fixed loading message.
     */
    protected ProgressDialog mProgressDialog;
    /**
     * These title views stay null until initTitle runs.
     */
    public ImageView left_iv, right_iv;
    public TextView left_tv, middle_tv, right_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 3: dialog theme id
        mProgressDialog = new ProgressDialog(this, 3);
        mProgressDialog.setMessage("正在加载中...");
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Looked up after every inflation, so it matches the layout just set and is null if that
        // layout has no common_toolbar.
        mToolbar = ButterKnife.findById(this, R.id.common_toolbar);
    }

    protected abstract boolean isApplyKitKatTranslucency();

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the detach in onPause, so the floating view follows the activity in the
        // foreground.
        FloatingView.get().attach(this);
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        super.onPause();
        FloatingView.get().detach(this);
    }

    protected JunApp getBaseApplication() {
        return (JunApp) getApplication();
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, null);
    }

    @Override
    public void showException(String msg) {
        toggleShowError(true, msg, null);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(true, null);
    }

    @Override
    public void showLoading(String msg) {
        toggleShowLoading(true, null);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, null);
    }

    /**
     * 标题栏配置：左侧图标、中间标题、右侧图标、左侧文字、右侧文字
     */
    public void initTitle(boolean left, boolean middle, boolean right, boolean right1, boolean right2, int left_iv_src, String middle_tv_txt, int right_iv_src, String left_tv_txt, String right_tv_txt) {
        // Call after setContentView; if a layout lacks one of these ids, the setVisibility calls
        // below throw NullPointerException.
        left_iv = (ImageView) findViewById(R.id.left_iv);
        right_iv = (ImageView) findViewById(R.id.right_iv);
        left_tv = (TextView) findViewById(R.id.left_tv);
        middle_tv = (TextView) findViewById(R.id.tv_title);
        right_tv = (TextView) findViewById(R.id.right_tv);

        // -1 means no icon and hides the slot even when left is true, e.g. initTitle(true, true,
        // false, false, false, -1, "Title", -1, null, null) shows only the title.
        if (left && left_iv_src != -1) {
            left_iv.setVisibility(View.VISIBLE);
            left_iv.setImageResource(left_iv_src);
        } else {
            left_iv.setVisibility(View.GONE);
        }

        if (middle) {
            middle_tv.setVisibility(View.VISIBLE);
            middle_tv.setText(middle_tv_txt);
        } else {
            middle_tv.setVisibility(View.GONE);
        }

        if (right && right_iv_src != -1) {
            right_iv.setVisibility(View.VISIBLE);
            right_iv.setImageResource(right_iv_src);
        } else {
            right_iv.setVisibility(View.GONE);
        }
        // The right1 flag drives left_tv and right2 drives right_tv, not the names they suggest.
        if (right1) {
            left_tv.setVisibility(View.VISIBLE);
            left_tv.setText(left_tv_txt);
        } else {
            left_tv.setVisibility(View.GONE);
        }

        if (right2) {
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(right_tv_txt);
        } else {
            right_tv.setVisibility(View.GONE);
        }
    }

    protected void registBack() {
        // Finishing here also runs the overridden finish, which clears this activity from the
        // ActivityManager stack.
        findViewById(R.id.left_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The cast is unchecked, so a wrong T surfaces as ClassCastException where the caller assigns
     * the result.
     */
    protected <T extends View> T $(View view, int id) {
        return (T) view.findViewById(id);
    }

    protected void showMessage(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void showL() {

    }

    @Override
    public void hideL() {

    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        // hideL is empty here, so a subclass that overrides it has it run on every result path.
        hideL();
    }

    @Override
    public void onFail(int requestCode, String error) {
        hideL();
        try {
            // For {"code":"error"} nothing is shown. Text that is not JSON goes to the catch and
            // is shown raw, and JSON without a code yields "" and is shown raw too.
            JSONObject object = new JSONObject(error);
            String code = object.optString("code", "");
            // these codes are not shown to the user
            if (code.equals("defect") || code.equals("error") || code.equals("replace") || code.equals("overdue")) {
            } else {
                showMessage(error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showMessage(error);
        }
    }

    @Override
    public void onError(int requestCode, String msg) {
        hideL();
        // The same fixed text is shown whatever msg holds.
        showMessage("网络连接异常...");
    }

    public void setWindowBack(float m) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha from 0 (transparent) to 1 (opaque); 0.5f dims the window to half.
        lp.alpha = m;
        getWindow().setAttributes(lp);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the stack no longer holds a finishing activity.
        ActivityManager.getAppManager().activityStack.remove(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view has focus, the touch is spent only on hiding the keyboard, and super never
        // sees it.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } else {
            return super.onTouchEvent(event);
        }
    }

    protected void tip(String msg) {
        // Null or empty messages are dropped, unlike showMessage, which passes them on.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
