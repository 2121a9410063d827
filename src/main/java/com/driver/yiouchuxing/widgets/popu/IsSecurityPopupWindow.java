/*
 * Bottom sheet with cancel and confirm buttons that reports both taps, and any dismissal, to one
 * OnClickListener. It holds no state apart from the context and the listener. setOnClickListener
 * must run before the user can tap or close it, because each handler calls the listener directly.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.driver.yiouchuxing.R;

public class IsSecurityPopupWindow extends PopupWindow {

    private Context mContext;
    /**
     * Receives every tap and close. It stays null until setOnClickListener is called.
     */
    private OnClickListener onClickListener;

    public IsSecurityPopupWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public IsSecurityPopupWindow(Context context, AttributeSet attrs){
        super(context,attrs);
        mContext = context;
        init();
    }

    public IsSecurityPopupWindow(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        mContext = context;
        init();
    }


    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.dialog_is_set_pay_pwd,null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The window takes focus and ignores outside touches, so it closes only through the back
        // key or code calling dismiss.
        setOutsideTouchable(false);
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.radius_white_top_15));

        Button cancel = view.findViewById(R.id.btn_cancel);
        Button makeSure = view.findViewById(R.id.btn_make_sure);
        cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Tapping a button does not close the window. The listener decides whether to
                // dismiss it.
                onClickListener.cancel();
            }
        });
        makeSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                onClickListener.makeSure();
            }
        });

        // dismissPopu runs on every close, whatever caused it.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                onClickListener.dismissPopu();
            }
        });
    }

    public void show(View parent){
        showAtLocation(parent, Gravity.BOTTOM,0,0);
    }

    /**
     * Callbacks for confirm, cancel and close. None of them carries data.
     */
    public interface OnClickListener{
        void makeSure();
        void cancel();
        void dismissPopu();
    }
}
