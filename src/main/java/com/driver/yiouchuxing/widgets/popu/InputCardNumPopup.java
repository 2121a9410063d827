/*
 * Shows a bottom sheet for typing a card number and forwards every user action to one
 * OnClickListener. Confirm passes the trimmed text. Cancel, the back icon and any dismissal each
 * have their own callback. setListener must run before the user can tap anything, because each
 * handler calls the listener directly.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.driver.yiouchuxing.R;

public class InputCardNumPopup extends PopupWindow {

    private Context mContext;
    /**
     * Single receiver of all user actions. It stays null until setListener is called.
     */
    private OnClickListener listener;

    public InputCardNumPopup(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public InputCardNumPopup(Context context, AttributeSet attrs){
        super(context,attrs);
        mContext = context;
        init();
    }

    public InputCardNumPopup(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        mContext = context;
        init();
    }


    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.dialog_input_card_num,null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        // White drawable with rounded top corners, giving the sheet its shape.
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.radius_white_top_15));

        ImageView returnImg = view.findViewById(R.id.return_input);
        final EditText etCardNum = view.findViewById(R.id.et_input_card_num);
        Button cancel = view.findViewById(R.id.btn_cancel);
        Button makeSure = view.findViewById(R.id.btn_make_sure);
        returnImg.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The back icon only notifies the listener. It does not close the window itself.
                listener.dismissPopu();
            }
        });

        // Runs on every close, including the back key, because the window is focusable.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.dismissPopu();
            }
        });

        cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                listener.cancel();
            }
        });
        makeSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Surrounding spaces are removed, so "  6222 " becomes "6222". An empty field
                // gives "".
                listener.makeSure(etCardNum.getText().toString().trim());
            }
        });
    }

    public void show(View parent){
        showAtLocation(parent, Gravity.BOTTOM,0,0);
    }

    /**
     * Callbacks through which the popup reports actions. The popup keeps no result of its own.
     */
    public interface OnClickListener{
        void makeSure(String cardNum);
        void cancel();
        void dismissPopu();
    }
}
