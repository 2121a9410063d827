/*
 * Shows the driver's wallet: each time the screen resumes it requests the wallet summary, fills
 * the balance and cash-out labels, and keeps the WalletBean so the withdraw flow can pass its
 * cash-out amount on. onViewClicked receives every click wired by the view binder and either opens
 * LoginContainerActivity with an int under "key", closes the screen, shows a notice, or first asks
 * the server through isAbleWithdraw whether withdrawing is allowed. Both requests return quietly
 * when no current driver is set and show a LoadDialog that every callback dismisses.
 */
package com.driver.yiouchuxing.ui.activity.travel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.StatusBarUtil;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.IsYeBean;
import com.driver.yiouchuxing.bean.WalletBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.TLog;
import com.tallazo.ARequestCallback;

/**
 * 描述：钱包（主页面）
 */

public class DriverWalletActivity extends MyBaseActivity {

    /**
     * Filled by DriverWalletActivity$$ViewBinder and set to null by its unbind, so they are usable
     * only between those calls.
     */
    FrameLayout flBack;
    TextView tvTitle;
    LinearLayout llShouyi;
    LinearLayout llRecoder;
    TextView tvAllincome;
    TextView tvMonthincome;
    TextView tvAddincome;
    Button btnWithdrawDeposit;

    /**
     * Null until the first wallet request succeeds; isAbleWithdraw falls back to a cash-out of 0
     * while it is null.
     */
    private WalletBean walletBean;
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return  R.layout.activity_mywallets;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBarColor(DriverWalletActivity.this,android.R.color.white);
        StatusBarUtil.setStatusBarDarkTheme(DriverWalletActivity.this,true);

        tvTitle.setText("我的钱包");
    }

    /**
     * Reloading on every resume refreshes the figures after returning from any screen opened here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAccountInfo();
    }

    private void getAccountInfo() {
        if (DriverApp.mCurrentDriver==null) {
            return;
        }
        LoadDialog.show(this);

        // Each callback dismisses the dialog shown just above; onFail shows the error text to the
        // driver while onError only logs it.
        ARequestCallback arc = new ARequestCallback() {
            @Override
            public void onSuccess(int requestCode, Object object) {
                LoadDialog.dismiss(DriverWalletActivity.this);
                walletBean = (WalletBean) object;
                tvAllincome.setText(StringUtil.baoLiuLiangWeiXiaoShu(walletBean.getBalance()));
                // Only the cash-out figure gets the 元 suffix; the balance label shows the bare
                // formatted number.
                tvAddincome.setText(StringUtil.baoLiuLiangWeiXiaoShu(walletBean.getCashout())+"元");
            }

            @Override
            public void onFail(int requestCode, String error) {
                LoadDialog.dismiss(DriverWalletActivity.this);
                Toast.makeText(DriverWalletActivity.this, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int requestCode, String error) {
                LoadDialog.dismiss(DriverWalletActivity.this);
                TLog.e("DriverWalletActivity", error);
            }
        };
        int employee_id = DriverApp.mCurrentDriver.employee_id;
        // The employee id is sent as a string here, with 111 as the request code.
        MainBiz.getDriverWalletIndex(arc, WalletBean.class, 111, employee_id + "");
    }


    public void onViewClicked(View view) {
        // Clicks that DriverUtils.isFastClick reports true for are dropped, on top of the binder's
        // own debouncing.
        if (DriverUtils.isFastClick()) return;
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.ll_shouyi:
                bundle = new Bundle();
                bundle.putInt("key", 62);
                readyGo(LoginContainerActivity.class,bundle);
                break;
            case R.id.ll_recoder:
                bundle = new Bundle();
                bundle.putInt("key", 63);
                readyGo(LoginContainerActivity.class,bundle);
                break;
            case R.id.btn_withdraw_deposit:
                //判断是否有余额提现的资格
                isAbleWithdraw();
                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.iv_detailed:
                ToastUtil.show(DriverWalletActivity.this,"为了降低您的账户风险，截止上周日24:00前的收入可用于提现");
                break;
        }
    }

    /**
     * Asks the server whether withdrawal is allowed, using request code 112 and the driver's int
     * employee id, and only then opens the withdrawal screen.
     */
    private void isAbleWithdraw() {
        if (DriverApp.mCurrentDriver==null) {
            return;
        }
        LoadDialog.show(this);
        MainBiz.isAbleWithdraw(new ARequestCallback() {
            @Override
            public void onSuccess(int requestCode, Object object) {
                LoadDialog.dismiss(DriverWalletActivity.this);
                IsYeBean yeBean = (IsYeBean) object;
                // A null result just leaves the screen as it is; the dialog was already dismissed
                // above.
                if(yeBean==null){
                    return;
                }
                // Any ye_status other than 0 shows the locked-wallet notice instead of navigating.
                if(yeBean.ye_status==0){
                    //非锁定状态才可以进行提现
                    Bundle bundle = new Bundle();
                    bundle.putInt("key", 60);
                    bundle.putDouble("Cashout",walletBean!=null?walletBean.getCashout():0);
                    readyGo(LoginContainerActivity.class,bundle);
                }else {
                    ToastUtil.show(DriverWalletActivity.this,"您的钱包已锁定，暂时无法提现");
                }
            }

            @Override
            public void onFail(int requestCode, String error) {
                // Failures and errors only close the dialog, so the driver sees no message for
                // them.
                LoadDialog.dismiss(DriverWalletActivity.this);
            }

            @Override
            public void onError(int requestCode, String error) {
                LoadDialog.dismiss(DriverWalletActivity.this);
            }
        }, IsYeBean.class, 112,DriverApp.mCurrentDriver.employee_id);
    }
}
