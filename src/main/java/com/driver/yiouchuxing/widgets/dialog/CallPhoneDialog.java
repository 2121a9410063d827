/*
 * Confirmation dialog for a phone call. init inflates dialog_call, routes the cancel, confirm and
 * change buttons to onClick, and makes the window background transparent. Callers fill in the
 * number, description and head image through setters. Confirm dials the number shown in tvNumber,
 * and change dials passengerPhone when set or else that same shown number. Every button closes the
 * dialog.
 */
package com.driver.yiouchuxing.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.driver.yiouchuxing.R;
import com.github.obsessive.library.utils.ActivityUtils;

public class CallPhoneDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    TextView tvNumber;
    private TextView tvcancle, tvdetail, tvsure,tvchange;
    private ImageView img_head;
    /**
     * Number for the change button; null or empty means the displayed number is used.
     */
    private String passengerPhone;
    public CallPhoneDialog(Activity context) {
        super(context);
        init(context);
    }

    public CallPhoneDialog(Activity context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected CallPhoneDialog(Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Shared by all constructors, so the views exist as soon as the dialog is built and the
     * setters work before show().
     */
    private void init(Activity context) {
        this.context = context;
        final View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_call, null, false);
        this.setContentView(rootView);
        tvNumber = (TextView) rootView.findViewById(R.id.tv_number);
        tvcancle = (TextView) rootView.findViewById(R.id.cancle_call);
        tvdetail = (TextView) rootView.findViewById(R.id.tv_detail);
        tvsure = (TextView) rootView.findViewById(R.id.sure_call);
        img_head = (ImageView)rootView.findViewById(R.id.img_head);
        tvchange = (TextView) rootView.findViewById(R.id.tv_change);

        tvcancle.setOnClickListener(this);
        tvsure.setOnClickListener(this);

        tvchange.setOnClickListener(this);

        if (getWindow()!=null){
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void setHeadImage(int resource){
        img_head.setVisibility(View.VISIBLE);
        img_head.setImageResource(resource);
    }

    public void setHeadImgGone(){
        img_head.setVisibility(View.GONE);
    }

    public void setTvChangeGone(){
        tvchange.setVisibility(View.GONE);
    }
    /**
     * Null or empty keeps the text already in tv_detail.
     */
    public void setTvDescription(String description) {
        if (TextUtils.isEmpty(description)) {
            return;
        }
        tvdetail.setText(description);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Null or empty keeps the number already shown.
     */
    public void setDailogCallNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return;
        }
        tvNumber.setText(number);
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    private void callPhone() {
        // Reads the number back from the view, trimmed, so the last value given to
        // setDailogCallNumber is the one dialled.
        ActivityUtils.callPhone(context, tvNumber.getText().toString().trim());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_call:
                dismiss();
                break;
            case R.id.sure_call:
                callPhone();
                dismiss();
                break;
            case R.id.tv_change:
                // With passengerPhone "" and " 123 " shown, this dials "123".
                String callNumber =  TextUtils.isEmpty(passengerPhone) ? tvNumber.getText().toString().trim() : passengerPhone;
                ActivityUtils.callPhone(context,callNumber);
                dismiss();
                break;

        }
    }
}
