/*
 * Shows the outcome of one withdrawal request. initViewsAndEvents reads an integer id from the
 * hosting activity's intent extras. getData shows a LoadDialog and sends that id to
 * MainBiz.getWithdrawInfo with request code 111. The ARequestCallback methods close the dialog:
 * onSuccess fills the submission time, status, bank card, amounts and a per-day breakdown from the
 * WithdrawInfoBean, onFail shows the error as a toast, and onError only logs it. The view fields
 * are package-private because WithdrawDepositResultFragment$$ViewBinder assigns them and calls
 * onClick.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseFragment;
import com.base.ViewHolder;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.WithdrawInfoBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.TLog;
import com.tallazo.ARequestCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class WithdrawDepositResultFragment extends BaseFragment implements ARequestCallback {

    /**
     * Withdrawal id from the intent extras; it stays 0 when there are no extras or no "id" key,
     * and is still sent as "0".
     */
    private int id;
    TextView txtStartTime;
    TextView txtStatus;
    TextView txtReason;
    TextView txtAccount;
    TextView txtMoney;
    RecyclerView rlWithdrawDeposit;
    TextView txtServiceCharge;
    TextView txtIntoAccountAmount;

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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "提现结果", -1, "", "");
        registerBack();
        Bundle mBundle = getActivity().getIntent().getExtras();
        if (mBundle != null) {
            id = mBundle.getInt("id", 0);
        }
        // id + "" turns the int into the request string, e.g. 42 becomes "42".
        getData(id + "");
    }

    private void getData(String withdrawalId) {
        // With no current driver, no dialog is shown and no request is made, so the views keep
        // their layout text.
        if (DriverApp.mCurrentDriver == null) {
            return;
        }
        LoadDialog.show(mContext);
        // 111 is the request code that onSuccess switches on; the bean class tells MainBiz what
        // type to produce as the result.
        MainBiz.getWithdrawInfo(this, WithdrawInfoBean.class, 111, withdrawalId);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onSuccess(int what, Object result) {
        switch (what) {
            case 111:
                // The dialog is dismissed only for code 111; a success with any other code leaves
                // it showing and the views untouched.
                LoadDialog.dismiss(mContext);
                WithdrawInfoBean bean = (WithdrawInfoBean) result;
                txtStartTime.setText(bean.time + "提交，等待银行处理");
                setDataForStatus(bean);
                txtAccount.setText(bean.bankCard);
                // Amounts are wrapped in currency text, e.g. money 100 shows as "￥100元"; the
                // service charge and the credited amount below use the same form.
                txtMoney.setText("￥"+bean.money+"元");
                setDetailList(bean);
                txtServiceCharge.setText("￥"+bean.service_charge+"元");
                txtIntoAccountAmount.setText("￥"+bean.actual_withdrawal_amount+"元");
                break;
        }
    }

    @Override
    public void onFail(int what, String error) {
        LoadDialog.dismiss(mContext);
        ToastUtil.show(mContext, error);
    }

    @Override
    public void onError(int what, String error) {
        LoadDialog.dismiss(mContext);
        TLog.e("wdResult", error);
    }

    /**
     * Builds a fresh adapter over the rows parsed from withdrawal_days_detail, where each row is
     * "date:amount" and rows are separated by ';'.
     */
    private void setDetailList(WithdrawInfoBean bean) {
        List<String> list = new ArrayList<>();
        // Example: "D1:5;D2:7" gives two rows, D1 with ￥5 and D2 with ￥7. "D1:5" alone gives one
        // row, and a null bean, an empty string or text with neither ';' nor ':' gives an empty
        // list. A trailing ';' adds no row, because split drops trailing empty strings.
        if (bean != null && !TextUtils.isEmpty(bean.withdrawal_days_detail)){
            if (bean.withdrawal_days_detail.contains(";")){
                list.addAll(Arrays.asList(bean.withdrawal_days_detail.split(";")));
            }else if (bean.withdrawal_days_detail.contains(":")){
                list.add(bean.withdrawal_days_detail);
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlWithdrawDeposit.setLayoutManager(layoutManager);
        // The anonymous adapter reads the local list it captured, so each successful response
        // replaces both the list and the adapter.
        rlWithdrawDeposit.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ViewHolder.create(mContext, R.layout.item_withdraw_info, parent);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView date = holder.itemView.findViewById(R.id.item_withdraw_info_date);
                TextView amount = holder.itemView.findViewById(R.id.item_withdraw_info_amount);
                String message = list.get(position);
                // Text before the first ':' is the date and the next segment is the amount;
                // anything after a second ':' is not shown.
                date.setText(message.split(":")[0]);
                amount.setText("￥"+message.split(":")[1]);
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
    }

    private void setDataForStatus(WithdrawInfoBean bean) {
        // Status 0 to 3 map to reviewing, remitting, succeeded and failed; any other value leaves
        // txtStatus and txtReason as they were.
        switch (bean.status) {
            case 0:
                txtStatus.setText("审核中");
                txtReason.setText("平台审核中");
                break;
            case 1:
                txtStatus.setText("提现中");
                txtReason.setText("银行汇款中");
                break;
            case 2:
                txtStatus.setText("提现成功");
                // On success, the reason line shows pay_success_time followed by the arrival
                // wording.
                txtReason.setText(bean.pay_success_time+"到账");
                break;
            case 3:
                txtStatus.setText("提现失败");
                txtReason.setText("失败原因，资金已退回到您的余额账户中，您可再次发起提现");
                break;
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_withdraw_deposit_result;
    }

    /**
     * Public because the binder's click listener calls it; only rl_detailed is handled, and it
     * shows a fixed fee-rate message.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_detailed:
                ToastUtil.show(mContext,"提现费率为0.1%，最低1元，最高25元");
                break;
        }
    }
}
