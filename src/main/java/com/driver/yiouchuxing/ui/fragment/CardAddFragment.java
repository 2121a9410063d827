/*
 * Screen for adding a bank card. It pre-fills the holder name and the id-card display from
 * DriverApp.mCurrentDriver, and the user enters the card number through InputCardNumPopup. That
 * number is looked up with request 111 to fill the bank name. The add button validates the fields
 * and submits them with request 112, and on success the activity finishes with RESULT_OK. A
 * successful lookup must come first, because an empty bank name blocks submission. Opening the
 * popup dims the window with setBackgroundAlpha, and each of the popup's three exits sets alpha
 * back to 1.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.BankCardInfo;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.popu.InputCardNumPopup;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.CommonUtils;
import com.github.obsessive.library.utils.TLog;
import com.tallazo.bean.BaseBean;

/**
 * 添加银行卡
 */

public class CardAddFragment extends BaseFragment {
    /**
     * Holds the last bank lookup result, cleared before each new lookup so that a stale card type
     * is not checked.
     */
    private BankCardInfo bankCardInfo;
    TextView txtName;
    TextView txtIdCard;
    TextView txtCardNum;
    TextView txtBankName;
    EditText payEditMsg;
    private InputCardNumPopup popup;
    /**
     * Keeps the raw id card from the current driver, and this is the value submitted. txtIdCard
     * shows the text produced by CommonUtils.exchange.
     */
    private String id_card = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_add_bank_card;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "银行卡",
                -1, "", "");
        registerBack();
        // ADJUST_RESIZE makes the window resize when the soft keyboard opens rather than leave it
        // covering the inputs.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (DriverApp.mCurrentDriver != null) {
            txtName.setText(DriverApp.mCurrentDriver.name);
            id_card = DriverApp.mCurrentDriver.id_card;
            txtIdCard.setText(CommonUtils.exchange(DriverApp.mCurrentDriver.id_card, 4, 14));
        }

        popup = new InputCardNumPopup(mContext);
        popup.setListener(new InputCardNumPopup.OnClickListener() {
            @Override
            public void cancel() {
                popup.dismiss();
                setBackgroundAlpha(1.0f, mContext);

            }

            @Override
            public void makeSure(String cardNum) {
                // Confirming shows the number, starts the bank lookup, closes the popup and
                // restores full window alpha.
                txtCardNum.setText(cardNum);
                getBankAddress(cardNum);
                popup.dismiss();
                setBackgroundAlpha(1.0f, mContext);
            }

            @Override
            public void dismissPopu() {
                popup.dismiss();
                setBackgroundAlpha(1.0f, mContext);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_card_num:
                popup.show(txtCardNum);
                setBackgroundAlpha(0.5f, mContext);
                InputMethodManager m = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Forces the soft keyboard open so the number can be typed into the popup.
                m.toggleSoftInput(1000, InputMethodManager.SHOW_FORCED);//软键盘
                break;
            case R.id.btn_add_bank_card:
                // The idCard argument is only checked for emptiness, since the request sends the
                // id_card field instead. The phone number is taken from payEditMsg.
                updateBankCard(txtCardNum.getText().toString().trim(),
                        txtBankName.getText().toString().trim(),
                        txtName.getText().toString().trim(),
                        txtIdCard.getText().toString().trim(),
                        payEditMsg.getText().toString().trim());
                break;
            default:
                break;
        }

    }

    private void getBankAddress(String cardNum) {
        // An empty number starts no lookup and leaves the earlier bank info and bank name as they
        // were.
        if (TextUtils.isEmpty(cardNum)) {
            return;
        }
        // Clearing first means a failed lookup leaves the bank name empty, and updateBankCard then
        // refuses to submit.
        bankCardInfo = null;
        txtBankName.setText("");
        LoadDialog.show(mContext);
        MainBiz.getBankAdress(this, BankCardInfo.class, 111, cardNum);
    }

    private void updateBankCard(String cardNum, String bankName, String name, String idCard, String mobile) {
        if (DriverApp.mCurrentDriver == null) {
            ToastUtil.show(mContext, "司机信息已丢失，请重新登录");
            return;
        }
        if (TextUtils.isEmpty(cardNum)) {
            ToastUtil.show(mContext, "请输入卡号");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            ToastUtil.show(mContext, "请输入正确卡号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(mContext, "未获取到姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.show(mContext, "未获取到身份证号");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(mContext, "请输入预留电话号码");
            return;
        }
        // The debit-card check applies only when a lookup result with a non-empty type exists; a
        // null result or empty type lets submission go ahead.
        if (bankCardInfo != null &&
                !TextUtils.isEmpty(bankCardInfo.type) &&
                !TextUtils.equals(bankCardInfo.type, "借记卡")) {
            ToastUtil.show(mContext, "只支持添加借记卡");
            return;
        }
        LoadDialog.show(mContext);
        // The request carries the driver's employee_id and the stored id_card rather than the
        // displayed id text.
        MainBiz.updateBankCard(this, BaseBean.class, 112,
                DriverApp.mCurrentDriver.employee_id,
                cardNum,
                bankName,
                name,
                id_card,
                mobile);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // The request code tells the two responses apart: 111 is the bank lookup and 112 is the
        // card submission.
        if (requestCode == 111) {
            LoadDialog.dismiss(mContext);
            bankCardInfo = (BankCardInfo) result;
            if (bankCardInfo != null) {
                txtBankName.setText(bankCardInfo.bank);
            }
        } else if (requestCode == 112) {
            LoadDialog.dismiss(mContext);
            // The caller receives RESULT_OK, and the activity closes only after a successful
            // submission.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onFail(int requestCode, String result) {
        // On failure the dialog is closed and the server's message is shown through tip.
        LoadDialog.dismiss(mContext);
        tip(result);
    }

    @Override
    public void onError(int requestCode, String result) {
        LoadDialog.dismiss(mContext);
        // Errors only close the dialog and are logged, with no message shown to the user.
        TLog.e("cardAdd", result);

    }

    /**
     * The context must be an Activity, because the cast fails otherwise. FLAG_DIM_BEHIND is added
     * on every call and never cleared here, so only the alpha value changes between dimmed (0.5)
     * and restored (1.0).
     */
    public static void setBackgroundAlpha(float alpha, Context context) {
        Activity mContext1 = ((Activity) context);
        final WindowManager.LayoutParams lp = mContext1.getWindow()
                .getAttributes();
        lp.alpha = alpha;
        mContext1.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext1.getWindow().setAttributes(lp);
    }
}
