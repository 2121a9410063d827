/*
 * Withdrawal request screen that shows the driver's masked phone number and the payout account
 * chosen elsewhere. The account arrives as event code 1 on the event bus, carrying a Bundle with
 * type, account, name and opening bank, which initui renders as an icon and a label. Clicks route
 * through onClick. The code button sends an SMS code request under mark 4, and a success on that
 * mark starts the countdown on the button. The submit button validates its inputs and sends the
 * withdrawal under mark 100. The callbacks tell the two requests apart by mark, and the shared
 * bundle field stays null until an account event arrives.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.WalletIndexBean;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.CodeTimer;
import com.github.obsessive.library.utils.MD5Util;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.ToastUtils;
import com.tallazo.bean.BaseBean;
import com.zhy.autolayout.AutoLinearLayout;

public class ApplyTiXianFtagment extends BaseFragment {

    /**
     * These keys must match those used by whoever posts the event-code-1 Bundle; both initui and
     * tixian read them.
     */
    public static final String TIXIAN_ACCOUNT = "account";
    public static final String TIXIAN_NAME = "name";
    public static final String TIXIAN_OPENINGBANK = "openingBank";
    public static final String TIXIAN_TYPE = "type";
    /**
     * These are the labels shown in tv_type for account types 0, 1 and 2 in that order.
     */
    public static final String TYPE_ZFB = "支付宝";
    public static final String TYPE_WEIXIN = "微信";
    public static final String TYPE_YINGHANG = "银联";

    TextView rightTv;
    TextView tv_type;
    TextView tv_account;
    TextView applytixian_tv_phoneNum;
    ImageView img_type;
    AutoLinearLayout applytixianLayoutTixianCount;
    EditText applytixian_tv_num;
    EditText edt_code;
    Button btnCode;
    /**
     * The countdown wraps btnCode and is started only after a code request succeeds.
     */
    private CodeTimer codeTimer;
    /**
     * Set only by onEventComming; while it is null, tixian refuses to submit.
     */
    private Bundle bundle;

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, true, R.mipmap.left_fanhui, "申请提现"
                , -1, "", "提现明细");
        registerBack();
        // This relies on btnCode having been bound before this point, since the timer is
        // constructed around it.
        codeTimer = new CodeTimer(btnCode);
        // mobileTostar masks the number for display only; the SMS request and the withdrawal
        // request both send the unmasked mobile.
        applytixian_tv_phoneNum.setText(StringUtil.mobileTostar(DriverApp.mCurrentDriver.mobile));
    }

    /**
     * Types 0, 1 and 2 pick an icon and a label. Any other type leaves both as they were but still
     * shows the account text.
     */
    private void initui() {
        int type = bundle.getInt(TIXIAN_TYPE);
        String account = bundle.getString(TIXIAN_ACCOUNT);
        String name = bundle.getString(TIXIAN_NAME);
        switch (type) {
            case 0:
                img_type.setImageResource(R.drawable.zhifu_zhifubao);
                tv_type.setText(TYPE_ZFB);
                break;
            case 1:
                img_type.setImageResource(R.drawable.zhifu_wechat);
                tv_type.setText(TYPE_WEIXIN);
                break;
            case 2:
                tv_type.setText(TYPE_YINGHANG);
                img_type.setImageResource(R.drawable.zhifu_yinhang);
                break;
            default:
                break;
        }
        tv_account.setText(account);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_applytixian;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Only code 1 is handled, and its data must be a Bundle or the cast fails. A later event
        // replaces the bundle, so the most recently chosen account is the one shown and submitted.
        switch (eventCenter.getEventCode()) {
            case 1:
                bundle = (Bundle) eventCenter.getData();
                initui();
                break;
        }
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

    /**
     * Each tap arrives here through the binder's debounced listener.
     */
    public void onClick(View view) {
        String timestamp;
        switch (view.getId()) {
            case R.id.right_tv: //提现明细
                toTiXianMingXiPager();
                break;
            case R.id.applytixian_layout_tixianCount:
                toTiXianCountPager();
                break;
            case R.id.applytixian_btn_yanzhengma:
                //验证码
                timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                // The signature input is the role, the mobile, a fixed string and the timestamp
                // concatenated in that order. The same timestamp is sent alongside the MD5 hash.
                String solid = "driver" + DriverApp.mCurrentDriver.mobile + "SEND_MSG_SECRET_PLACEHOLDER" + timestamp;
                // Mark 4 is what onSuccess and onError use to recognise the reply to this request.
                LoginBiz.sendMsg(this, BaseBean.class, 4, DriverApp.mCurrentDriver.mobile, "driver", MD5Util.MD5(solid), timestamp);
                break;
            case R.id.applytixian_btn_applytixian:
                /**申请提现**/
                tixian();
                break;

        }
    }

    /**
     * The checks run in order: account chosen, code entered, amount entered. The first one that
     * fails shows a toast and returns without sending anything. The amount is sent as the trimmed
     * text, with no numeric check.
     */
    private void tixian() {
        String ma = edt_code.getText().toString().trim();
        String num = applytixian_tv_num.getText().toString().trim();
        if (bundle == null) {
            ToastUtils.toast(getActivity(), "请选择账号");
            return;
        }
        if (ma.equals("")) {
            ToastUtils.toast(getActivity(), "请获取验证码");
            return;
        }
        if (num.equals("")) {
            ToastUtils.toast(getActivity(), "请输入提现金额");
            return;
        }

        int type = bundle.getInt(TIXIAN_TYPE);
        String account = bundle.getString(TIXIAN_ACCOUNT);
        String openingBank = bundle.getString(TIXIAN_OPENINGBANK);
        String name = bundle.getString(TIXIAN_NAME);
        String time = StringUtil.getDate();
        // The dialog shown here is dismissed on success (any mark other than 4), on failure and on
        // error.
        LoadDialog.show(getActivity());
        // The opening bank is sent only for type 2 and is null otherwise. The type goes as a
        // string, so 2 becomes "2". Mark 100 routes the reply to the non-4 branch of onSuccess.
        MainBiz.updateWithdrawInfo(this, WalletIndexBean.class, 100, "" + DriverApp.mCurrentDriver.employee_id, DriverApp.mCurrentDriver.mobile, account, name, type == 2 ? openingBank : null, ma, time, "123", num, "" + type);
    }

    @Override
    public void onSuccess(int mark, Object obj) {
        super.onSuccess(mark, obj);
        if (mark == 4) {
            codeTimer.startTimer();
        } else {
            LoadDialog.dismiss(getActivity());
            ToastUtils.toast(getActivity(), "申请提现成功");
            getActivity().finish();
        }
    }

    @Override
    public void onFail(int mark, String message) {
        // Failure handling is the same for both marks: the dialog is dismissed and the message
        // goes to DriverUtils.isErrToken.
        super.onFail(mark, message);
        LoadDialog.dismiss(getActivity());
        DriverUtils.isErrToken(message);
    }

    @Override
    public void onError(int mark, String message) {
        super.onError(mark, message);
        // Only a code-request error gets a toast; every error dismisses the dialog.
        if (mark == 4) {
            Toast.makeText(mContext, "验证码获取频繁,请稍后重试", Toast.LENGTH_SHORT).show();
        }
        LoadDialog.dismiss(getActivity());
    }

    /**
     * 跳转至提现账号页面
     */
    private void toTiXianCountPager() {
        // This local Bundle shadows the field, so navigating away leaves the chosen account
        // untouched. The int stored under "key" tells LoginContainerActivity which page to host.
        Bundle bundle = new Bundle();
        bundle.putInt("key", 20);
        readyGo(LoginContainerActivity.class, bundle);
    }

    /**
     * 跳转至提现明细页面
     */
    private void toTiXianMingXiPager() {
        Bundle bundle = new Bundle();
        // Same route as the account page, but with key 21.
        bundle.putInt("key", 21);
        readyGo(LoginContainerActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
