/*
 * Lists the driver's bank cards and puts adding one behind the security password. The list is
 * requested on every resume and again when the card screen returns RESULT_OK; tapping a card opens
 * that screen with the card attached. Tapping the add area first asks whether a security password
 * is set. If it is, a password popup appears, and a correct password opens LoginContainerActivity
 * with key 69; if not, a prompt offers to set one. Requests are tagged 111 (password set), 112
 * (list) and 113 (password check), and the callbacks switch on those tags.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.BankCardBean;
import com.driver.yiouchuxing.bean.BankCardList;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.adapter.CardListAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.ItemDecoration;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.popu.InputPwdPopuWindow;
import com.driver.yiouchuxing.widgets.popu.IsSecurityPopupWindow;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.MD5Util;
import com.github.obsessive.library.utils.TLog;
import com.tallazo.bean.CheckSecurityPassBean;

public class CardListFragment extends BaseFragment {

    RecyclerView rvBankCard;
    RelativeLayout rlBankCardAdd;

    /**
     * Created once in initViewsAndEvents and attached to the RecyclerView again each time a list
     * arrives.
     */
    CardListAdapter adapter;

    private InputPwdPopuWindow popuWindow;

    /**
     * Prompt shown when the password-set check fails. Each of its three callbacks restores the
     * window alpha before dismissing it.
     */
    private IsSecurityPopupWindow isSecurityPopupWindow;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_bank_card_list;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "银行卡", -1, "", "");
        registerBack();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvBankCard.setLayoutManager(mLayoutManager);
        rvBankCard.addItemDecoration(new ItemDecoration(0, 0, 0, 40));

        adapter = new CardListAdapter(mContext);
        adapter.setOnClick(new CardListAdapter.CardListOnClick() {
            @Override
            public void onClick(BankCardBean bean) {
                gotoCardInfo(bean);
            }
        });

        isSecurityPopupWindow = new IsSecurityPopupWindow(mContext);
        isSecurityPopupWindow.setOnClickListener(new IsSecurityPopupWindow.OnClickListener() {
            @Override
            public void cancel() {
                setBackgroundAlpha(1f, mContext);
                isSecurityPopupWindow.dismiss();
            }

            @Override
            public void makeSure() {
                setBackgroundAlpha(1f, mContext);
                isSecurityPopupWindow.dismiss();
                // Confirming dismisses the prompt, then opens LoginContainerActivity with key 65.
                gotoSetPayPwd();
            }

            @Override
            public void dismissPopu() {
                setBackgroundAlpha(1f, mContext);
                isSecurityPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Refetching here keeps the list current when the user comes back from any screen opened from
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        getBankCardList();
    }

    public void onClick() {
        if (DriverUtils.isFastClick()) return;
        isSecurityPassSet();
    }

    private void gotoCardInfo(BankCardBean bean) {
        Bundle bundle = new Bundle();
        // Request code 101 is matched in onActivityResult. The bean goes under the same "cardInfo"
        // key that CardInfoFragment reads.
        bundle.putInt("key", 71);
        bundle.putSerializable("cardInfo", bean);
        readyGoForResult(LoginContainerActivity.class, 101, bundle);
    }

    private void gotoSetPayPwd() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 65);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void getBankCardList() {
        if (DriverApp.mCurrentDriver == null) {
            return;
        }
        LoadDialog.show(mContext);
        // Tag 112 here means the list request, unlike CardInfoFragment, where 112 is the unbind
        // request.
        MainBiz.getBankCardList(this, BankCardList.class, 112, DriverApp.mCurrentDriver.employee_id);
    }

    private void isSecurityPassSet() {
        if (DriverApp.mCurrentDriver == null) {
            return;
        }
        LoadDialog.show(mContext);
        int id = DriverApp.mCurrentDriver.employee_id;
        // The outcome of this check picks the next step: onSuccess with 111 shows the password
        // popup, and onFail with 111 shows the prompt to set a password.
        MainBiz.isSecurityPassSet(this, BankCardList.class, 111, id + "");
    }

    private void checkSecurityPass(String code) {
        if (DriverApp.mCurrentDriver == null) {
            return;
        }
        LoadDialog.show(mContext);
        int id = DriverApp.mCurrentDriver.employee_id;
        MainBiz.checkSecurityPass(this, CheckSecurityPassBean.class, 113, id + "", MD5Util.MD5(code));
    }

    @Override
    public void onSuccess(int what, Object object) {
        if (what == 111) {
            LoadDialog.dismiss(mContext);
            showPwdPopu();
        } else if (what == 112) {
            LoadDialog.dismiss(mContext);
            BankCardList list = (BankCardList) object;
            adapter.setData(list.res);
            rvBankCard.setAdapter(adapter);
        } else if (what == 113) {
            // Password accepted: the popup is closed and the window undimmed before leaving for
            // LoginContainerActivity with key 69.
            setBackgroundAlpha(1f, mContext);
            popuWindow.dismiss();

            LoadDialog.dismiss(mContext);
            Bundle bundle = new Bundle();
            bundle.putInt("key", 69);
            readyGo(LoginContainerActivity.class, bundle);
        }
    }

    @Override
    public void onFail(int what, String error) {
        LoadDialog.dismiss(mContext);
        // On this path a failure is not shown as a tip. It is treated as no password being set, so
        // the prompt appears anchored to the add area.
        if (what == 111) {
            setBackgroundAlpha(0.5f, mContext);
            isSecurityPopupWindow.show(rlBankCardAdd);
        } else if (what == 113) {
            // Same "message-value" split as in CardInfoFragment: the first part becomes the tip,
            // and the second goes to setCanInputSize.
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

    @Override
    public void onError(int what, String error) {
        LoadDialog.dismiss(mContext);
        TLog.e("caedList", error);
    }

    private void showPwdPopu() {
        // A new popup replaces the field after every successful 111 check. The 113 callbacks act
        // on whichever popup is current.
        popuWindow = new InputPwdPopuWindow(mContext, 0, "添加银行卡");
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
        popuWindow.show(rlBankCardAdd);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the card screen (request 101) triggers a reload here;
        // onResume also reloads.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            getBankCardList();
        }
    }

    /**
     * Same dimming helper as in CardInfoFragment; mContext must be an Activity.
     */
    public static void setBackgroundAlpha(float bgAlpha, Context mContext) {
        Activity activity = (Activity) mContext;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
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
