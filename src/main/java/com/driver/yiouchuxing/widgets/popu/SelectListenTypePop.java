/*
 * A popup of three mutually exclusive buttons that picks a listen type of 0, 1 or 2. Tapping a
 * button first calls the matching optional listener. It then moves the selected state to that
 * button, stores the type and posts it through the default EventBus inside an EventCenter with
 * code 1003. setListenType syncs the buttons from outside without posting anything. Releasing a
 * touch above the popup container dismisses the window, and show places it near the bottom of the
 * parent.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.driver.yiouchuxing.R;
import com.github.obsessive.library.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class SelectListenTypePop extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    private View.OnClickListener middleListener;
    private View.OnClickListener deleteListener;

    private String confirmText;
    private String middleText;
    private String cancelText;
    private String threeText;
    private Button localPhotosBtn;
    private Button cancelBtn;
    private Button deleteBtn;
    /**
     * Starts at 2, which matches cancelBtn being marked as selected in init.
     */
    private int listenType = 2;

    public SelectListenTypePop(Context context) {
        super(context);
        mContext = context;
        init();

    }

    public SelectListenTypePop(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SelectListenTypePop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public SelectListenTypePop(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    private void init() {
        final View view = View.inflate(mContext, R.layout.dialog_select_lsisten_type_dialog, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key focus and the back key can dismiss it.
        setFocusable(true);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.tingdansettingbg));
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        localPhotosBtn = (Button) view.findViewById(R.id.localPhotosBtn);
        cancelBtn = (Button) view.findViewById(R.id.cancelBtn);
        deleteBtn = (Button) view.findViewById(R.id.deleteBtn);
        // This default selection matches the initial listenType of 2.
        cancelBtn.setSelected(true);

        if (!TextUtils.isEmpty(middleText)) {
            localPhotosBtn.setText(middleText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelBtn.setText(cancelText);
        }
        if (!TextUtils.isEmpty(threeText)) {
            deleteBtn.setText(threeText);
        }

        cancelBtn.setOnClickListener(this);
        localPhotosBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        // The listener sits on the root of the content view and returns true, so it consumes every
        // touch that reaches the root. The event's y is compared with the top of the popup child.
        // getTop is measured in that child's parent, so both values share coordinates only when
        // the child sits directly in the root.
        view.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //抬起位置在弹框上方则关闭
                int height = view.findViewById(R.id.popup).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // With the popup child's top at 300 px, a release at y 120 dismisses the
                    // window and a release at 400 leaves it open.
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {

        // Every case follows the same order. The external listener runs first, while the old
        // selection is still shown. Then the three selected states are reset so exactly one button
        // stays selected, and the event is posted last. The event is posted on every tap, even
        // when the tapped button was already selected.
        switch (v.getId()) {
            // localPhotosBtn maps to type 0, deleteBtn to 1 and cancelBtn to 2.
            case R.id.localPhotosBtn:
                if (middleListener != null) {
                    middleListener.onClick(v);
                }
                localPhotosBtn.setSelected(true);
                listenType = 0;
                deleteBtn.setSelected(false);
                cancelBtn.setSelected(false);
                //通知听单类型已变更
                EventBus.getDefault().post(new EventCenter<>(1003, listenType));
                break;
            case R.id.cancelBtn:
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                cancelBtn.setSelected(true);
                localPhotosBtn.setSelected(false);
                deleteBtn.setSelected(false);
                listenType = 2;
                //通知听单类型已变更
                EventBus.getDefault().post(new EventCenter<>(1003, listenType));
                break;
            case R.id.deleteBtn:
                if (deleteListener != null) {
                    deleteListener.onClick(v);
                }
                deleteBtn.setSelected(true);
                listenType = 1;
                localPhotosBtn.setSelected(false);
                cancelBtn.setSelected(false);
                //通知听单类型已变更
                EventBus.getDefault().post(new EventCenter<>(1003, listenType));
                break;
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
     * Stores the value exactly as given. 0 selects localPhotosBtn and 1 selects deleteBtn. Any
     * other value, such as 5, selects cancelBtn, while listenType keeps 5. No event is posted, so
     * restoring a saved type does not notify EventBus subscribers. The buttons exist from
     * construction onward, so this can be called before show.
     */
    public void setListenType(int listenType) {
        this.listenType = listenType;
        if (listenType == 0) {
            localPhotosBtn.setSelected(true);
            deleteBtn.setSelected(false);
            cancelBtn.setSelected(false);
        } else if (listenType == 1) {
            localPhotosBtn.setSelected(false);
            deleteBtn.setSelected(true);
            cancelBtn.setSelected(false);
        } else {
            localPhotosBtn.setSelected(false);
            deleteBtn.setSelected(false);
            cancelBtn.setSelected(true);

        }
    }

    public void show(View parent) {
        // With Gravity.BOTTOM the y offset lifts the window up from the bottom edge, so a parent
        // 1000 px high raises the popup by 950 px. The offset is in pixels and grows with the
        // parent's height.
        showAtLocation(parent, Gravity.BOTTOM, 0, parent.getHeight() - 50);
    }
}
