/*
 * Bottom sheet with a phone-number field and confirm and cancel buttons. Confirm checks the input
 * with StringUtil.isPhoneNumber, passes a valid number to EditPhoneNumListener and dismisses, or
 * shows a toast and stays open. Cancel dismisses without calling the listener.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.driver.yiouchuxing.R;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.ToastUtils;

public class EditPhoneNumPopup extends PopupWindow {
    private EditPhoneNumListener editPhoneNumListener;
    /**
     * Kept for building the error toast inside the click handler.
     */
    private Context mContext;
    public EditPhoneNumPopup(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    /**
     * Must be set before confirm is pressed with a valid number, since it is called without a null
     * check.
     */
    public void setEditPhoneNumListener(EditPhoneNumListener listener){
        this.editPhoneNumListener = listener;
    }

    private void init(Context context){
        View view = View.inflate(context, R.layout.popup_edit_phone, null);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        // Declared final so the anonymous click listener can read it.
        final EditText editPhone = (EditText) view.findViewById(R.id.edit_phone);
        setContentView(view);

        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获得焦点
        this.setFocusable(true);
        // Together with the transparent background, this lets a tap outside the sheet dismiss it.
        this.setOutsideTouchable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.info_upload_photo_popu_anim);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = editPhone.getText().toString();
                // Invalid input keeps the window open so the number can be corrected.
                if (StringUtil.isPhoneNumber(phoneNum)){
                    editPhoneNumListener.editNum(phoneNum);
                    dismiss();
                }else {
                    ToastUtils.toast(mContext,mContext.getString(R.string.phone_num_wrong));
                }
            }
        });

        // Dismisses without notifying the listener.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(View view){
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public interface EditPhoneNumListener{
        void editNum(String phoneNum);
    }
}
