package com.driver.yiouchuxing.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.github.obsessive.library.utils.TLog;

/**
 * Shows a draggable overlay button over other apps. The static isStarted is set in onCreate and
 * cleared in onDestroy, so other classes can check whether the service exists.
 */
public class FloatingButtonService extends Service {

    private View displayView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private int mScreenWidth, mScreenHeight;
    private TextView floatBtn;
    private ImageView floatIcon, floatIconStart;
    private boolean isMoving = false;
    private int status;
    private int statusHeight;
    public static boolean isStarted = false;
    /**
     * True after showingStatus 1 asks for removal.
     */
    private boolean isRemoved = false;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        TLog.d("FloatButtonService", "onCreate()");
        isStarted = true;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // From API 26 an overlay window must use TYPE_APPLICATION_OVERLAY. TYPE_PHONE is used only
        // on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        mScreenWidth = size.x;
        mScreenHeight = size.y;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // With NOT_FOCUSABLE and NOT_TOUCH_MODAL, key input and touches outside the button still
        // reach the window underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist. statusHeight then stays 0, and
        // the tap split in onTouch does not allow for a status bar.
        if (resourceId > 0) {
            statusHeight = getResources().getDimensionPixelSize(resourceId);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TLog.d("FloatButtonService", "onStartCommand()");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TLog.d("FloatButtonService", "Build.VERSION.SDK_INT >= Build.VERSION_CODES.M = " + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M));
            if (intent != null) {
                status = intent.getIntExtra("status", 0);
            }
            // The first command builds the view; later commands only change its label and icons.
            if (displayView == null) {
                TLog.d("FloatButtonService", "displayView == null");
                showFloatingWindow();
            } else {
                TLog.d("FloatButtonService", "displayView != null");
                TLog.d("FloatButtonService", "status =" + status);
                updateFloatingWindow(status);
            }

            int showingStatus = 0;
            if (intent != null) {
                showingStatus = intent.getIntExtra("showingStatus", 0);
            }
            TLog.d("FloatButtonService", "showingStatus =" + showingStatus);
            if (showingStatus == 1) {
                TLog.d("FloatButtonService", "" + (displayView != null && displayView.isAttachedToWindow()));
                // Attachment is checked again when the delayed task runs, because a later command
                // may already have changed it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (windowManager != null && displayView != null && displayView.isAttachedToWindow()) {
                            windowManager.removeViewImmediate(displayView);
                        }
                    }
                }, 500);
                // Set at once, before the delayed removal has run.
                isRemoved = true;
            } else if (showingStatus == 2) {
                TLog.d("FloatButtonService", "" + (displayView != null && displayView.isAttachedToWindow()));
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (windowManager != null && displayView != null && !displayView.isAttachedToWindow()) {
                            windowManager.addView(displayView, layoutParams);
                        }
                    }
                }, 500);
                isRemoved = false;
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TLog.d("FloatButtonService", "onDestroy()");
        // Skipped when the view is already detached, for example after a showingStatus 1 removal.
        if (windowManager != null && displayView != null && displayView.isAttachedToWindow()) {
            windowManager.removeView(displayView);
        }
        displayView = null;
        isStarted = false;
    }

    /**
     * Status 0 and 2 show floatIcon and status 1 shows floatIconStart, each with its own label.
     * Any other value leaves the view unchanged.
     */
    private void updateFloatingWindow(int status) {
        switch (status) {
            case 0:
                floatIcon.setVisibility(View.VISIBLE);
                floatIconStart.setVisibility(View.INVISIBLE);
                floatBtn.setText("休息中");
                break;
            case 1:
                floatIcon.setVisibility(View.INVISIBLE);
                floatIconStart.setVisibility(View.VISIBLE);
                floatBtn.setText("听单中");
                break;
            case 2:
                floatIcon.setVisibility(View.VISIBLE);
                floatIconStart.setVisibility(View.INVISIBLE);
                floatBtn.setText("做单中");
                break;

            default:
                break;
        }
    }

    /**
     * The view is built and added only on API 23+ when overlay permission is granted. Otherwise
     * displayView stays null and the next command tries again.
     */
    private void showFloatingWindow() {
        TLog.d("FloatButtonService", "Build.VERSION.SDK_INT >= Build.VERSION_CODES.M = " + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TLog.d("FloatButtonService", "Settings.canDrawOverlays(this) = " + Settings.canDrawOverlays(this));
            if (Settings.canDrawOverlays(this)) {
                displayView = LayoutInflater.from(this).inflate(R.layout.layout_float, null);
                floatIcon = (ImageView) displayView.findViewById(R.id.float_icon);
                floatIconStart = (ImageView) displayView.findViewById(R.id.float_icon_start);
                floatBtn = (TextView) displayView.findViewById(R.id.iv_float_btn);
                displayView.setOnTouchListener(new FloatingOnTouchListener());
                layoutParams.x = 0;
                // The view has not been laid out yet, so getBottom() is 0 here and y equals
                // mScreenHeight.
                layoutParams.y = mScreenHeight - floatBtn.getBottom();
                // The first label comes from DriverApp.driverStatus, not from the intent's status.
                updateFloatingWindow(DriverApp.driverStatus);
                windowManager.addView(displayView, layoutParams);
                TLog.d("FloatButtonService", "第一次windowManager.addView");
                // DiskCacheStrategy.SOURCE stores the undecoded source data in Glide's disk cache.
                Glide.with(this)
                        .load(R.drawable.floating_start)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(floatIconStart);
            }
        }
    }

    /**
     * Drags the window by raw screen coordinates, treats a touch that never moves as a tap, and
     * snaps the window to the nearer side edge on release.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int touchX, touchY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int touchStartX = (int) event.getRawX();
            int touchStartY = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMoving = false;
                    touchX = touchStartX;
                    touchY = touchStartY;
                    Log.d("float", "ACTION_DOWN(" + touchX + "," + touchY + ")");
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each delta is measured from the previous event, not from ACTION_DOWN,
                    // because touchX and touchY are reset after every move.
                    int movedX = touchStartX - touchX;
                    int movedY = touchStartY - touchY;
                    // Any nonzero move, even one pixel, marks the rest of the gesture as a drag.
                    if (isMoving || Math.abs(movedX) > 0 || Math.abs(movedY) > 0) {
                        isMoving = true;
                    }
                    touchX = touchStartX;
                    touchY = touchStartY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    //防止拖动出屏幕
                    if (layoutParams.x < 0) {
                        layoutParams.x = 0;
                    }
                    if (layoutParams.y < 0) {
                        layoutParams.y = 0;
                    }
                    // Keeps the button on screen. For example, with a 1080 px screen and a 200 px
                    // wide button, x is capped at 880.
                    if (layoutParams.x > mScreenWidth - floatBtn.getWidth()) {
                        layoutParams.x = mScreenWidth - floatBtn.getWidth();
                    }
                    if (layoutParams.y > mScreenHeight - floatBtn.getBottom()) {
                        layoutParams.y = mScreenHeight - floatBtn.getBottom();
                    }
                    windowManager.updateViewLayout(v, layoutParams);
                    Log.d("float", "ACTION_MOVE"
                            + "-" + "now(" + touchStartX + "," + touchStartY + ")"
                            + ","
                            + "moved(" + movedX + "," + movedY + ")"
                            + ","
                            + "layoutParams(" + layoutParams.x + "," + layoutParams.y + ")"
                            + ","
                            + "txt1.getHeight = " + floatIcon.getHeight() + ","
                            + "floatBtn.BOTTOM = " + floatBtn.getBottom() + ""
                            + "floatBtn.getHeight() = " + floatBtn.getHeight());
                    break;
                case MotionEvent.ACTION_UP:
                    // touchX and touchY still hold the last position, so a tap means no movement
                    // since ACTION_DOWN.
                    if (!isMoving && Math.abs(touchStartX - touchX) <= 0 && Math.abs(touchStartY - touchY) <= 0) {//坐标没动则视为点击事件
                        // Compares the tap's raw y with the button's top in screen coordinates
                        // (window y + status bar + button top). A tap above that line opens the
                        // app; a tap at or below it acts on the driver status.
                        if (touchY < floatBtn.getBottom() - floatBtn.getHeight() + layoutParams.y + statusHeight) {
                            txtOClick();
                        } else {
                            txtTClick();
                        }
                    }
                    Log.d("float", "mScreenWidth = " + mScreenWidth + ",mScreenHeight = " + mScreenHeight);
                    //悬浮球贴靠到较近的屏幕边缘
                    if (layoutParams.x + (v.getWidth() / 2) > mScreenWidth / 2) {
                        layoutParams.x = mScreenWidth;
                    } else {
                        layoutParams.x = 0;
                    }
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
            }
            // Returning false leaves the event unconsumed.
            return false;
        }
    }

    private void txtOClick() {
        Log.d("float", "点击了上部分按钮");
        moveTaskToFront(this);
    }

    /**
     * For status 0 and 1, MainActivity is called only when its instance exists and status4Driver
     * is 2; otherwise the app is brought to the front. Status 2 always brings the app to the
     * front.
     */
    private void txtTClick() {
        Log.d("float", "点击了下面部分按钮");
        switch (status) {
            case 0:
                if (MainActivity.mInstance != null && MainActivity.status4Driver == 2) {
                    MainActivity.mInstance.updataOnOffListeneSet("0", null, 8);
                } else {
                    moveTaskToFront(this);
                }
                break;
            case 1:
                if (MainActivity.mInstance != null && MainActivity.status4Driver == 2) {
                    MainActivity.mInstance.updataOnOffListeneSet("1", MainActivity.mInstance.id + "", 21);
                } else {
                    moveTaskToFront(this);
                }
                break;
            case 2:
                moveTaskToFront(this);
                break;
            default:
                break;
        }
    }

    /**
     * 将APP所在任务移到前台
     *
     * @param context 上下文
     */
    private void moveTaskToFront(Context context) {
        // From API 21, getRunningTasks lists only this app's own tasks. The first task whose top
        // activity is in this package is moved to the front; if none matches, nothing happens.
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningTaskInfo task : manager.getRunningTasks(100)) {
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                manager.moveTaskToFront(task.id, 0);
                return;
            }
        }
    }
}
