/*
 * Shows one bank card and lets the driver change its default flag or unbind it. initViewsAndEvents
 * reads the card from the host activity's intent extras and fills the views. Toggling the checkbox
 * sends an update request. The unbind button opens a password popup, and its input is hashed and
 * checked before the unbind request goes out. Requests are tagged 111 (update), 112 (unbind) and
 * 113 (password check), and the shared callbacks switch on that tag.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.BankCardBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.popu.InputPwdPopuWindow;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.CommonUtils;
import com.github.obsessive.library.utils.MD5Util;
import com.github.obsessive.library.utils.TLog;
import com.tallazo.bean.BaseBean;
import com.tallazo.bean.CheckSecurityPassBean;

public class CardInfoFragment extends BaseFragment {

    TextView itemBankType;
    TextView itemCardNum;
    CheckBox checkDefault;
    Button btnUnBind;

    private InputPwdPopuWindow popuWindow;
    /**
     * Card passed in under the "cardInfo" extra; it stays null when the activity has no extras or
     * nothing under that key.
     */
    private BankCardBean bean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_default_bank_card;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "银行卡", -1, "", "");

        registerBack();

        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            bean = (BankCardBean) bundle.getSerializable("cardInfo");
        }
        if (bean != null) {
            itemBankType.setText(bean.getOpening_bank());
            // For a 16-character number the range passed to exchange is 0 to 12, which leaves the
            // last four characters outside it. Numbers of four characters or fewer leave the text
            // as the layout set it.
            if (!TextUtils.isEmpty(bean.getCard_no()) && bean.getCard_no().length() > 4) {
                itemCardNum.setText(CommonUtils.exchange(bean.getCard_no(), 0, (bean.getCard_no().length() - 4)));
            }
            if (bean.getIs_default() == 0) {
                checkDefault.setChecked(false);
            } else {
                checkDefault.setChecked(true);
            }
        }

        // The listener is attached only after the initial setChecked, so filling in the view sends
        // no request. Every later toggle sends one with 1 for checked and 0 for unchecked.
        checkDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateBankCard(bean.getId() + "", isChecked ? 1 : 0);
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    public void onClick() {
        if (DriverUtils.isFastClick()) return;
        showPwdPopu();
    }

    /**
     * Dims the host window to 0.5 while a popup is shown and restores it to 1 on dismissal.
     * mContext has to be an Activity, or the cast throws ClassCastException.
     */
    public static void setBackgroundAlpha(float bgAlpha, Context mContext) {
        Activity activity = (Activity) mContext;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Like the other request methods, this does nothing, not even show the loading dialog, when
     * DriverApp has no current driver.
     */
    private void updateBankCard(String id, int state) {
        if (DriverApp.mCurrentDriver == null) {
            return;
        }
        LoadDialog.show(mContext);
        MainBiz.updateBankCard(this, BaseBean.class, 111, id, DriverApp.mCurrentDriver.employee_id, state);
    }

    private void cancelBankCard(String id) {
        if (DriverApp.mCurrentDriver == null) {
            return;
        }
        LoadDialog.show(mContext);
        MainBiz.cancelBankCard(this, BaseBean.class, 112, id, DriverApp.mCurrentDriver.employee_id);
    }

    private void checkSecurityPass(String code) {
        if (DriverApp.mCurrentDriver == null) {
            return;
        }
        LoadDialog.show(mContext);
        int id = DriverApp.mCurrentDriver.employee_id;
        // The password is sent as its MD5 hash. A pass arrives as onSuccess with 113, which then
        // starts the unbind request.
        MainBiz.checkSecurityPass(this, CheckSecurityPassBean.class, 113, id + "", MD5Util.MD5(code));
    }

    @Override
    public void onSuccess(int what, Object object) {
        if (what == 111) {
            LoadDialog.dismiss(mContext);
            tip("设置成功");
        } else if (what == 112) {
            LoadDialog.dismiss(mContext);
            getActivity().finish();
            tip("解绑成功");
        } else if (what == 113) {
            cancelBankCard(bean.getId() + "");
            setBackgroundAlpha(1f, mContext);
            popuWindow.dismiss();
        }
    }

    @Override
    public void onError(int what, String error) {
        LoadDialog.dismiss(mContext);
        TLog.e("cardInfo", error);
    }

    @Override
    public void onFail(int what, String error) {
        LoadDialog.dismiss(mContext);
        if (what == 113) {
            // A failed password check may carry "message-value". For "Wrong-3", the tip shows
            // "Wrong" and "3" goes to setCanInputSize; any text after a second dash is ignored.
            if (error.contains("-")) {
                popuWindow.setCanInputSize(error.split("-")[1]);
                tip(error.split("-")[0]);
            } else {
                tip(error);
            }
        } else {
            tip(error);
        }
    }

    /**
     * Builds a new popup on each click, replacing the field that onSuccess and onFail use
     * afterwards.
     */
    private void showPwdPopu() {
        popuWindow = new InputPwdPopuWindow(mContext, 0, "解绑银行卡");
        popuWindow.setListener(new InputPwdPopuWindow.InputPwdListener() {
            @Override
            public void dismissPop() {
                setBackgroundAlpha(1f, mContext);
                popuWindow.dismiss();
            }

            @Override
            public void inputComplete(String code) {
                checkSecurityPass(code);
            }
        });
        setBackgroundAlpha(0.5f, mContext);
        popuWindow.show(btnUnBind);
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
