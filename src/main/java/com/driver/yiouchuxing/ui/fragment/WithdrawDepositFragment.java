/*
 * Drives a withdrawal screen. It shows the user's bank cards in a pager, lets them pick date
 * ranges whose amounts are summed, fetches the service charge, checks and verifies a secondary
 * password, then submits the withdrawal. Each server call goes through MainBiz with this fragment
 * as ARequestCallback and a request code from 111 to 117, and onSuccess, onFail and onError
 * dispatch on that code, so the steps form a chain of callbacks. Shared fields carry state between
 * steps: bankCardList and mNum pick the card, chooseBean and chooseMoney hold the selection from
 * event 22, serviceChargeBean gates the password popup, and pwd links verification to submission.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.BankCardBean;
import com.driver.yiouchuxing.bean.BankCardList;
import com.driver.yiouchuxing.bean.ChooseMoneyForDateBean;
import com.driver.yiouchuxing.bean.ServiceChargeBean;
import com.driver.yiouchuxing.bean.UpdateWithdrawInfoBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.adapter.BankCardAdapter;
import com.driver.yiouchuxing.ui.adapter.ChooseMoneyForDateList;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.MathUtil;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.popu.InputPwdPopuWindow;
import com.driver.yiouchuxing.widgets.popu.IsSecurityPopupWindow;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.CommonUtils;
import com.github.obsessive.library.utils.MD5Util;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.TLog;
import com.tallazo.ARequestCallback;
import com.tallazo.bean.BaseBean;
import com.tallazo.bean.CheckSecurityPassBean;

import java.util.List;
import java.util.Map;

public class WithdrawDepositFragment extends BaseFragment implements ViewPager.OnPageChangeListener, ARequestCallback {

    TextView txtRemind;
    ImageView ivAddCard;
    ViewPager vpCard;
    LinearLayout llDot;
    TextView txtChooseMoney;
    TextView txtCanMoney;
    Button btnWithdrawDeposit;
    TextView txtCardName;
    TextView txtIdCardNum;

    /**
     * Amount passed in by the launching activity under "Cashout"; getWithdrawable refuses to go on
     * while it is zero or less.
     */
    private double wdMoney;
    private List<BankCardBean> bankCardList;
    /**
     * Index of the pager page being shown; it picks both the enabled dot and the card whose id is
     * submitted in updateWithdrawInfo.
     */
    private int mNum = 0;
    private InputPwdPopuWindow inputPwdPopuWindow;
    private String pwd;
    private double chooseMoney;
    private IsSecurityPopupWindow isSecurityPopupWindow;
    /**
     * Keyed selection delivered by event 22; its values supply the amounts, ids and week ranges,
     * and its key count becomes txDays.
     */
    private Map<Integer, ChooseMoneyForDateBean> chooseBean;
    private ServiceChargeBean serviceChargeBean;
    /**
     * Set only when request 116 succeeds; together with a non-empty card list it enables the
     * withdraw button.
     */
    private boolean isAbleWithdraw = false;


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "提现",
                -1,"","");
        registerBack();
        // The button is enabled by whichever of 116 and 112 answers second, since each success
        // handler checks the other's result.
        isAbleWithdraw();
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            wdMoney = bundle.getDouble("Cashout", 0.0);
            // A negative amount is clamped to 0, so the label never shows a negative sum and the
            // date request is blocked.
            if (wdMoney <=0)
                wdMoney = 0.0;
            txtCanMoney.setText("可提现金额 ￥" + wdMoney);
        }
        if (DriverApp.mCurrentDriver != null) {
            txtCardName.setText(DriverApp.mCurrentDriver.name);
            txtIdCardNum.setText(CommonUtils.exchange(DriverApp.mCurrentDriver.id_card, 4, 14));
        }
        initIsSecurityPopupWindow();
    }

    private void initIsSecurityPopupWindow() {
        isSecurityPopupWindow = new IsSecurityPopupWindow(mContext);
        // All three callbacks restore full window alpha, undoing the dimming applied when onFail
        // for 117 shows this popup; only makeSure goes on to the password setup screen.
        isSecurityPopupWindow.setOnClickListener(new IsSecurityPopupWindow.OnClickListener() {
            @Override
            public void cancel() {
                setBackgroundAlpha(1.0f,mContext);
                isSecurityPopupWindow.dismiss();
            }

            @Override
            public void makeSure() {
                setBackgroundAlpha(1.0f,mContext);
                isSecurityPopupWindow.dismiss();
                gotoSetPayPwd();
            }

            @Override
            public void dismissPopu() {
                setBackgroundAlpha(1.0f,mContext);
                isSecurityPopupWindow.dismiss();
            }
        });
    }


    @Override
    public void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 22) {
            // Unchecked cast: the event data must be a Map from Integer to ChooseMoneyForDateBean
            // or a later access throws.
            chooseBean = (Map<Integer, ChooseMoneyForDateBean>) eventCenter.getData();
            // The total is reset first so each event replaces the previous selection rather than
            // adding to it; for beans with amounts 30 and 20 it ends at 50.
            chooseMoney = 0;
            if (chooseBean == null) return;
            for (int i : chooseBean.keySet()) {
                ChooseMoneyForDateBean bean = chooseBean.get(i);
                if (bean != null) {
                    chooseMoney = MathUtil.add(chooseMoney, bean.getMoney());
                }
            }
            // An empty or all-null selection stops here, leaving the label and any earlier
            // serviceChargeBean as they were.
            if (chooseMoney == 0) return;
            txtChooseMoney.setText(StringUtil.baoLiuLiangWeiXiaoShu(chooseMoney));
            getServiceCharge("" + chooseMoney);
        }


    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_withdraw_deposit;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The card list is requested on every resume, so cards added or changed on other screens
        // appear when the user returns.
        getBankCardList();
    }


    public void onClick(View view) {
        // Rapid repeated clicks are ignored here in addition to the debouncing listener set by the
        // binder.
        if (DriverUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_add_card:
                gotoCardList();
                break;
            case R.id.txt_choose_money:
                getWithdrawable();
                break;
            case R.id.btn_withdraw_deposit:
                // The withdraw button starts with request 117; the password popup only follows if
                // that succeeds.
                isSecurityPassSet();
                break;
        }

    }

    private void gotoSetPayPwd() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 65);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void gotoCardList() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 68);
        readyGo(LoginContainerActivity.class, bundle);
    }

    /**
     * 提现界面
     *
     * @param id
     */
    private void gotoWdInfo(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 70);
        bundle.putInt("id", id);
        readyGo(LoginContainerActivity.class, bundle);
        // The host activity is finished after the detail screen starts, so going back does not
        // return to this form.
        getActivity().finish();
    }

    /**
     * 判断是否设置二级密码
     */
    private void isSecurityPassSet() {
        if (DriverApp.mCurrentDriver == null) return;
        LoadDialog.show(mContext);
        int employeeId = DriverApp.mCurrentDriver.employee_id;
        MainBiz.isSecurityPassSet(this, BankCardList.class, 117, employeeId + "");
    }

    /**
     * 获取可提现日期
     */
    private void getWithdrawable() {
        if (DriverApp.mCurrentDriver == null) return;
        if (wdMoney <= 0) {
            tip("当前可提现金额为0");
            return;
        }
        LoadDialog.show(mContext);
        MainBiz.getWithdrawable(this, ChooseMoneyForDateList.class, 111, DriverApp.mCurrentDriver.employee_id);
    }


    /**
     * 获取银行卡列表
     */
    private void getBankCardList() {
        if (DriverApp.mCurrentDriver == null) return;
        LoadDialog.show(mContext);
        MainBiz.getBankCardList(this, BankCardList.class, 112, DriverApp.mCurrentDriver.employee_id);

    }

    /**
     * 核对二级密码
     */
    private void checkSecurityPass(String pwd) {
        if (DriverApp.mCurrentDriver == null) return;
        LoadDialog.show(mContext);
        // The plain password is kept because the success handler for 113 needs it to submit the
        // withdrawal; only its MD5 hash is sent here.
        this.pwd = pwd;
        int employeeId = DriverApp.mCurrentDriver.employee_id;
        MainBiz.checkSecurityPass(this, CheckSecurityPassBean.class, 113, employeeId + "", MD5Util.MD5(pwd));
    }


    /**
     * 更新提现信息
     */
    private void updateWithdrawInfo(String pwd) {

        if (DriverApp.mCurrentDriver == null) return;
        // Each guard returns before the loading dialog is shown, so nothing is sent without a
        // driver, cards and a selection.
        if (bankCardList == null) return;
        if (chooseBean == null) return;
        String days = "";
        String scopes = "";
        // Builds two semicolon-joined strings in key-set order, skipping null beans: for beans A
        // and B, days is "idsA;idsB" and scopes is "sA~eA:mA;sB~eB:mB" from each bean's start
        // week, end week and amount.
        for (int i : chooseBean.keySet()) {
            ChooseMoneyForDateBean bean = chooseBean.get(i);
            if (bean != null) {
                if (!TextUtils.isEmpty(days)) {
                    days = days + ";" + bean.getIds();
                } else {
                    days = bean.getIds();
                }
                if (!TextUtils.isEmpty(scopes)) {
                    scopes = scopes + ";" + bean.getSweek() + "~" + bean.getEweek() + ":" + bean.getMoney();
                } else {
                    scopes = bean.getSweek() + "~" + bean.getEweek() + ":" + bean.getMoney();
                }
            }
        }
        LoadDialog.show(mContext);
        int employee_id = DriverApp.mCurrentDriver.employee_id;
        String MD5Pwd = MD5Util.MD5(pwd);
        // mNum selects the card currently shown in the pager.
        String bankID = "" + bankCardList.get(mNum).getId();
        // Counts every key of the selection, including any whose bean is null.
        String txDays = "" + chooseBean.keySet().size();
        MainBiz.updateWithdrawInfo(this, UpdateWithdrawInfoBean.class, 114, employee_id, MD5Pwd,
                bankID, days, txDays, scopes);
    }


    /**
     * 获取服务费
     *
     * @param money
     */
    private void getServiceCharge(String money) {
        LoadDialog.show(mContext);
        MainBiz.getServiceCharge(this, ServiceChargeBean.class, 115, money);
    }


    /**
     * 查询当前是否可以提现
     */
    private void isAbleWithdraw() {
        LoadDialog.show(mContext);
        MainBiz.isAbleWithdraw(this, BaseBean.class, 116);
    }


    private void getData1(List<BankCardBean> bankCardList) {
        // Old dots are removed so a refreshed list does not add to the previous set.
        llDot.removeAllViews();
        for (BankCardBean bean : bankCardList) {
            View view = new View(mContext);
            view.setBackgroundResource(R.drawable.shap_dot);
            // Every dot starts disabled; viewPageSetData enables the first and onPageSelected
            // moves the enabled state.
            view.setEnabled(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            // Compared by reference with the first element, so only the first dot gets no left
            // gap; sizes and margins are in pixels.
            if (bean != bankCardList.get(0)) {
                params.leftMargin = 10;
            }
            llDot.addView(view, params);
        }

    }


    @Override
    public void onPageSelected(int position) {
        // mNum still holds the previous page here, so its dot is turned off before the new one is
        // turned on and mNum is updated.
        llDot.getChildAt(mNum).setEnabled(false);
        llDot.getChildAt(position).setEnabled(true);
        mNum = position;
        txtCardName.setText(bankCardList.get(position).getCard_owner());
        txtIdCardNum.setText(CommonUtils.exchange(bankCardList.get(position).getCd_card(), 4, 14));
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onSuccess(int i, Object o) {
        switch (i) {
            case 111://返回可以提现的日期列表

                // Only a non-empty list opens the selection screen; the chosen ranges come back
                // later through event 22.
                LoadDialog.dismiss(mContext);
                ChooseMoneyForDateList dateList = (ChooseMoneyForDateList) o;
                if (dateList != null && dateList.res.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key", 61);
                    bundle.putSerializable("chooseList", dateList);
                    readyGo(LoginContainerActivity.class, bundle);
                }
                break;
            case 112:

                LoadDialog.dismiss(mContext);
                BankCardList cardList = (BankCardList) o;
                if (cardList != null && cardList.res.size() > 0) {
                    // A non-empty list shows the pager and dots; an empty or missing one shows
                    // only the add-card image.
                    visibleView(2);
                    viewPageSetData(cardList.res);
                    if (isAbleWithdraw)
                        btnWithdrawDeposit.setEnabled(true);

                } else {
                    visibleView(1);
                }
                break;
            case 113://验证二级密码
                LoadDialog.dismiss(mContext);
                // The verified password is submitted at once, and the password popup is closed
                // after that request is sent.
                updateWithdrawInfo(pwd);
                setBackgroundAlpha(1.0f,mContext);
                inputPwdPopuWindow.dismiss();
                break;
            case 114:
                LoadDialog.dismiss(mContext);
                UpdateWithdrawInfoBean infoBean = (UpdateWithdrawInfoBean) o;
                if (infoBean != null) {
                    gotoWdInfo(infoBean.id);
                }
                break;
            case 115:
                LoadDialog.dismiss(mContext);
                // Stored for the 117 handler, which will not show the password popup until this is
                // set.
                serviceChargeBean = (ServiceChargeBean) o;
                break;
            case 116:
                LoadDialog.dismiss(mContext);
                isAbleWithdraw = true;
                txtRemind.setText("提现费率为0.1%，最低1元，最高25元");
                if (bankCardList != null && bankCardList.size() > 0)
                    btnWithdrawDeposit.setEnabled(true);
                break;
            case 117:
                LoadDialog.dismiss(mContext);
                // With no cards nothing happens; with cards but no service charge yet, the user is
                // told to choose an amount first.
                if (bankCardList != null && bankCardList.size() > 0) {
                    if (serviceChargeBean != null) {
                        showPwdPopu(chooseMoney, serviceChargeBean.serviceCharge);
                    } else {
                        tip("请先选择提现金额");
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(int i, String s) {
        LoadDialog.dismiss(mContext);
        if (i == 113) {
            // A 113 failure message containing a dash is split: for "text-3" the tip shows "text"
            // and "3" goes to the popup's setCanInputSize.
            if (s.contains("-")) {
                String[] split = s.split("-");
                inputPwdPopuWindow.setCanInputSize(split[1]);
                tip(split[0]);
            } else {
                tip(s);
            }
        }else if (i == 117) {
            // A 117 failure opens the prompt that leads to setting the secondary password, dimming
            // the window behind it.
            setBackgroundAlpha(0.5f,mContext);
            isSecurityPopupWindow.show(btnWithdrawDeposit);
        }else if (i != 116) {
            //查询是否可提现失败时不提示
            tip(s);
        }
    }

    @Override
    public void onError(int i, String s) {
        // Errors only dismiss the dialog and log the message; the user sees no tip.
        LoadDialog.dismiss(mContext);
        TLog.e("withdraw", s);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    private void visibleView(int nType) {
        switch (nType) {
            case 1://没有绑卡
                ivAddCard.setVisibility(View.VISIBLE);
                vpCard.setVisibility(View.GONE);
                llDot.setVisibility(View.GONE);
                break;
            case 2://绑了卡
                ivAddCard.setVisibility(View.GONE);
                vpCard.setVisibility(View.VISIBLE);
                llDot.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void viewPageSetData(List<BankCardBean> bankCardList) {
        BankCardAdapter bankCardAdapter = new BankCardAdapter(mContext);
        // Storing the list here is what lets the 116 handler and updateWithdrawInfo see the cards.
        this.bankCardList = bankCardList;
        // A new adapter starts at page 0, so the index is reset to match.
        mNum = 0;
        getData1(this.bankCardList);
        bankCardAdapter.setList(this.bankCardList);
        bankCardAdapter.setListener(new BankCardAdapter.VpCardClickListener() {
            @Override
            public void onClick(BankCardBean bankCardBean) {
                gotoCardInfo(bankCardBean);
            }
        });
        // getData1 must run first so a dot exists at index 0; the list is non-empty because the
        // 112 handler checks that.
        llDot.getChildAt(0).setEnabled(true);
        //viewpage显示
        vpCard.setAdapter(bankCardAdapter);
        vpCard.addOnPageChangeListener(this);
        txtCardName.setText(bankCardList.get(mNum).getCard_owner());
        txtIdCardNum.setText(CommonUtils.exchange(bankCardList.get(mNum).getCd_card(), 4, 14));
    }

    /**
     * 查看银行卡详情
     *
     * @param bankCardBean
     */
    private void gotoCardInfo(BankCardBean bankCardBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 71);
        bundle.putSerializable("cardInfo", bankCardBean);
        readyGoForResult(LoginContainerActivity.class, 101,bundle);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 101 comes from gotoCardInfo; only an OK result refreshes the card list.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            //刷新银行卡列表
            getBankCardList();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public static void setBackgroundAlpha(float alpha, Context context) {
        // The context must be an Activity or the cast throws; 0.5 dims the window while a popup is
        // open and 1.0 restores it.
        Activity activity = (Activity) context;
        final WindowManager.LayoutParams params = activity.getWindow()
                .getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }


    private void showPwdPopu(double wdAmount,String serviceCharge) {
        // A new popup is built each time, so the field always refers to the latest one, which the
        // 113 callbacks close or update.
        inputPwdPopuWindow = new InputPwdPopuWindow(mContext, 1, "请输入提现密码");
        inputPwdPopuWindow.setListener(new InputPwdPopuWindow.InputPwdListener() {
            @Override
            public void dismissPop() {
                inputPwdPopuWindow.dismiss();
                setBackgroundAlpha(1.0f,mContext);
            }

            @Override
            public void inputComplete(String inputPwd) {
                checkSecurityPass(inputPwd);
            }
        });
        inputPwdPopuWindow.setWdAmount(wdAmount);
        inputPwdPopuWindow.setServiceCharge(serviceCharge);
        inputPwdPopuWindow.show(btnWithdrawDeposit);
        setBackgroundAlpha(0.5f,mContext);
    }
}
