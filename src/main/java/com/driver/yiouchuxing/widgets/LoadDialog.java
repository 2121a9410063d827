package com.driver.yiouchuxing.widgets;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 全局加载框：同一时间只有一个。show 时若别的页面的加载框还在，先关掉它；
 * dismiss 只关闭属于该页面的加载框，没有显示时什么也不做。
 */
public class LoadDialog extends Dialog {

    private static LoadDialog loadDialog;
    private final Context ownerContext;

    private LoadDialog(Context context) {
        super(context);
        ownerContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        content.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar);
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(0, (int) (10 * density), 0, 0);
        content.addView(textView);
        setContentView(content);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static void show(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (loadDialog != null) {
            if (loadDialog.ownerContext == context && loadDialog.isShowing()) {
                return;
            }
            closeDialog();
        }
        final LoadDialog dialog = new LoadDialog(context);
        final Application app = ((Activity) context).getApplication();
        final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == dialog.ownerContext) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    if (loadDialog == dialog) {
                        closeDialog();
                    }
                }
            }
        };
        app.registerActivityLifecycleCallbacks(callbacks);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                app.unregisterActivityLifecycleCallbacks(callbacks);
                if (loadDialog == dialog) {
                    loadDialog = null;
                }
            }
        });
        loadDialog = dialog;
        loadDialog.show();
    }

    public static void dismiss(Context context) {
        if (loadDialog != null && loadDialog.ownerContext == context) {
            closeDialog();
        }
    }

    private static void closeDialog() {
        LoadDialog dialog = loadDialog;
        loadDialog = null;
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // 所属页面已经销毁，窗口已不在
        }
    }
}
