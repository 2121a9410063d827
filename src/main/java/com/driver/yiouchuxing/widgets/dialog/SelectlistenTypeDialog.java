/*
 * Bottom-anchored dialog with three mutually exclusive buttons that choose which orders to listen
 * for. A tap calls that button's optional listener, marks it selected and the other two
 * unselected, and posts an EventCenter with code 1004 carrying the matching string resource on the
 * default EventBus. setListenType applies the same selection from an int without posting or
 * calling listeners. It needs onCreate to have run first, because the buttons are assigned only
 * there. Any touch that no view consumes dismisses the dialog.
 */
package com.driver.yiouchuxing.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.driver.yiouchuxing.R;
import com.github.obsessive.library.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择监听订单类型
 */

public class SelectlistenTypeDialog extends Dialog implements View.OnClickListener {


    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    /**
     * Each of these is optional: onClick calls it only when it is non-null, before updating the
     * selection and posting the event.
     */
    private View.OnClickListener middleListener;
    private View.OnClickListener deleteListener;

    /**
     * Labels passed in through the constructors. onCreate applies middleText, cancelText and
     * threeText only when they are non-empty; otherwise the layout's own text stays.
     */
    private String confirmText;
    private String middleText;
    private String cancelText;
    private String threeText;
    private Button localPhotosBtn;
    private Button cancelBtn;
    private Button deleteBtn;
    /**
     * Starts at 2, which setListenType treats like any value other than 0 or 1: the all-orders
     * button is selected.
     */
    private int listenType = 2;

    public SelectlistenTypeDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public SelectlistenTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectlistenTypeDialog(Context context, String confirmText, String middleText) {
        super(context, R.style.CustomDialog);
        this.confirmText = confirmText;
        this.middleText = middleText;
    }


    public SelectlistenTypeDialog(Context context, String confirmText, String middleText, String cancelText) {
        super(context, R.style.CustomDialog);
        this.confirmText = confirmText;
        this.middleText = middleText;
        this.cancelText = cancelText;
    }

    public SelectlistenTypeDialog(Context context, String confirmText, String middleText, String cancelText, String threeText) {
        super(context, R.style.CustomDialog);
        this.confirmText = confirmText;
        this.middleText = middleText;
        this.cancelText = cancelText;
        this.threeText = threeText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_lsisten_type_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Plain assignment replaces the whole flags word, so FLAG_DIM_BEHIND is the only flag
        // left; dimAmount 0.5 darkens the content behind to half.
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        attributes.dimAmount = 0.5f;
        // BOTTOM gravity, MATCH_PARENT width and WRAP_CONTENT height pin the dialog to the bottom
        // edge at full screen width.
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attributes);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialogWindowAnim);

        localPhotosBtn = (Button) findViewById(R.id.localPhotosBtn);
        cancelBtn = (Button) findViewById(R.id.cancelBtn);
        deleteBtn = (Button) findViewById(R.id.deleteBtn);
        // The all-orders button starts selected, matching the default listenType of 2.
        cancelBtn.setSelected(true);

        if (!TextUtils.isEmpty(middleText))
            localPhotosBtn.setText(middleText);

        if (!TextUtils.isEmpty(cancelText))
            cancelBtn.setText(cancelText);

        if (!TextUtils.isEmpty(threeText))
            deleteBtn.setText(threeText);
        cancelBtn.setOnClickListener(this);
        localPhotosBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog calls this only for touches that no child view handled, such as those outside the
        // buttons. Returning true consumes the event after dismissing.
        dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.localPhotosBtn) {
            if (null != middleListener) {
                middleListener.onClick(v);
            }
            // After each branch, exactly one of the three buttons is left selected.
            localPhotosBtn.setSelected(true);
            deleteBtn.setSelected(false);
            cancelBtn.setSelected(false);
            //接单中
            EventBus.getDefault().post(new EventCenter<>(1004, getContext().getString(R.string.listen_ing_dingdan)));

        } else if (v.getId() == R.id.cancelBtn) {
            if (null != cancelListener) {
                cancelListener.onClick(v);
            }
            localPhotosBtn.setSelected(false);
            deleteBtn.setSelected(false);
            cancelBtn.setSelected(true);
            //全部单
            EventBus.getDefault().post(new EventCenter<>(1004, getContext().getString(R.string.listen_all_dingdan)));


        } else if (v.getId() == R.id.deleteBtn) {
            if (null != deleteListener) {
                deleteListener.onClick(v);
            }
            localPhotosBtn.setSelected(false);
            deleteBtn.setSelected(true);
            cancelBtn.setSelected(false);
            //预约单
            EventBus.getDefault().post(new EventCenter<>(1004, getContext().getString(R.string.listen_yuyue_dingdan)));


        }

    }


    public View.OnClickListener getConfirmListener() {
        return confirmListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }


    public View.OnClickListener getMiddleListener() {
        return middleListener;
    }

    public void setMiddleListener(View.OnClickListener middleListener) {
        this.middleListener = middleListener;
    }

    public View.OnClickListener getDeleteListener() {
        return deleteListener;
    }

    public void setDeleteListener(View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Mapping: 0 selects localPhotosBtn, 1 selects deleteBtn, and any other value, such as 2 or
     * -1, selects cancelBtn. This is the same pairing onClick uses. The buttons are null until
     * onCreate runs, so this must be called after the dialog has been shown. It updates only the
     * selection: no event is posted and no listener is called.
     */
    public void setListenType(int listenType) {
        this.listenType = listenType;
        if (listenType == 0) {
            //接单中
            localPhotosBtn.setSelected(true);
            deleteBtn.setSelected(false);
            cancelBtn.setSelected(false);
        } else if (listenType == 1) {
            //预约单
            localPhotosBtn.setSelected(false);
            deleteBtn.setSelected(true);
            cancelBtn.setSelected(false);
        } else {
            //全部单
            localPhotosBtn.setSelected(false);
            deleteBtn.setSelected(false);
            cancelBtn.setSelected(true);

        }


    }
}
