/*
 * Lets a driver pick one of three withdrawal account kinds, enter or confirm its account and
 * holder name, and pass the choice on. On start getAllPaysInfo asks the server for the driver's
 * saved payment modes, and onSuccess fills the three groups of fields and caches each saved
 * account number in zhifubao, weixin or yinlian. Tapping a choose image shows that kind's layout
 * and hides the others, and the layout left visible is the selection. Tapping right_tv runs
 * getInputData, which either saves the account through updateWithdrawAccount first or goes
 * straight to toApplyTixian, which posts the data on the default EventBus and finishes the host
 * activity.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PayMentModeBeanList;
import com.driver.yiouchuxing.bean.PaymentModeBean;
import com.driver.yiouchuxing.bean.WalletIndexBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.listener.MyCallBack;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.CommonUtils;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class TiXianCountFragment extends BaseFragment {
    @BindView(R.id.img_choose)
    ImageView img_choose;
    //微信
    @BindView(R.id.img_choose2)
    ImageView img_choose2;
    //银联
    @BindView(R.id.img_choose3)
    ImageView img_choose3;

    @BindView(R.id.txzh_et_alipay)
    EditText edt_alipay;//支付宝账号

    @BindView(R.id.txzh_et_alipayName)
    EditText txzh_et_alipayName;//支付宝户名
    @BindView(R.id.txzh_et_wechat)
    EditText txzh_et_wechat;//微信账号

    @BindView(R.id.txzh_et_wechatName)
    EditText txzh_et_wechatName;//微信户名

    @BindView(R.id.txzh_et_yinhang)
    EditText txzh_et_yinhang;//银联账号
    @BindView(R.id.txzh_et_yinhangName)
    EditText txzh_et_yinhangName;//银联户名

    @BindView(R.id.txzh_layout_zhifubao)
    LinearLayout txzh_layout_zhifubao;//支付宝布局

    @BindView(R.id.txzh_layout_wechat)
    LinearLayout txzh_layout_wechat;//微信布局

    @BindView(R.id.txzh_layout_yinhang)
    LinearLayout txzh_layout_yinhang;//银行布局
    /**
     * Account number saved on the server for type 0, set only by onSuccess; while null, including
     * when loading failed or returned no number, getInputData always saves the typed account
     * before applying.
     */
    private String zhifubao;
    private String weixin;
    private String yinlian;
    /**
     * Filled by the binder from R.id.view and returned as the loading target.
     */
    View view;

    /**
     * These values match the mode strings "0", "1" and "2" read in onSuccess and are sent as the
     * type both to the server and in the event bundle.
     */
    public static final int TIXIAN_TYPE_ZFB = 0;
    public static final int TIXIAN_TYPE_WEIXIN = 1;
    public static final int TIXIAN_TYPE_YINLIAN = 2;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tixianzhanghu;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, true, R.drawable.return_black, "设置提现账户", -1, "", "完成");
        registerBack();
        // Restricts the opening-bank field to Chinese input through the library filter.
        CommonUtils.setChineseInputFilter(editkaiHuHang);
        getAllPaysInfo();
    }


    private void getAllPaysInfo() {
        // Without a network the error view is shown and no request is made, so the fields stay
        // blank and all three caches stay null.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        // Requires DriverApp.mCurrentDriver to be set; the id is sent as a decimal string, for
        // example 42 becomes "42".
        int driverId = DriverApp.mCurrentDriver.employee_id;
        // Request id 0 with this fragment as the callback, so the reply arrives in onSuccess,
        // onError or onFail below.
        MainBiz.getPayModeInfo(this, PayMentModeBeanList.class, 0, driverId + "");
    }

    /**
     * Each entry in res is routed by its mode string, which must be non-null; since the three
     * checks are separate, an entry with any other mode is skipped, and if two entries share a
     * mode the later one overwrites the fields and cache. For example res = [{mode "2", thirdNo
     * "6222", opening_bank null}] fills the bank number with 6222, leaves the opening-bank field
     * empty, sets yinlian to "6222" and leaves zhifubao and weixin null.
     */
    @Override
    public void onSuccess(int requestID, Object result) {
        super.onSuccess(requestID, result);
        toggleShowLoading(false, getString(R.string.ing_working));
        PayMentModeBeanList payMentModeBeanList = (PayMentModeBeanList) result;
        for (int i = 0; i < payMentModeBeanList.res.size(); i++) {
            PaymentModeBean paymentMode = payMentModeBeanList.res.get(i);
            if (paymentMode.mode.equals("0")) {//支付宝
                edt_alipay.setText(paymentMode.thirdNo == null ? "" : paymentMode.thirdNo);
                txzh_et_alipayName.setText(paymentMode.card_name);

                // A missing thirdNo is shown as an empty field and stored as null, so it does not
                // count as a saved account.
                zhifubao = paymentMode.thirdNo;
            }
            if (paymentMode.mode.equals("1")) {//微信
                txzh_et_wechat.setText(paymentMode.thirdNo == null ? "" : paymentMode.thirdNo);
                txzh_et_wechatName.setText(paymentMode.card_name);
                weixin = paymentMode.thirdNo;
            }
            if (paymentMode.mode.equals("2")) {//银联
                txzh_et_yinhang.setText(paymentMode.thirdNo == null ? "" : paymentMode.thirdNo);
                txzh_et_yinhangName.setText(paymentMode.card_name);
                editkaiHuHang.setText(paymentMode.opening_bank == null ? "" : paymentMode.opening_bank);
                yinlian = paymentMode.thirdNo;
            }
        }
    }

    /**
     * Only the loading view is hidden; the fields stay empty and the caches null, so a later
     * finish always goes through updateWithdrawAccount.
     */
    @Override
    public void onError(int requestID, String result) {
        super.onError(requestID, result);
        toggleShowLoading(false, getString(R.string.ing_working));
    }

    @Override
    public void onFail(int requestID, String msg) {
        super.onFail(requestID, msg);
        toggleShowLoading(false, getString(R.string.ing_working));
    }

    /**
     * The visibility hooks and onEventComming are left empty: nothing is reloaded when the
     * fragment is shown again, and bus events are not handled here.
     */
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

    //选择提现方式，或点击完成
    @OnClick({R.id.img_choose, R.id.img_choose2, R.id.img_choose3, R.id.right_tv})
    public void OnClick(View view) {
        // Each of the first three cases marks one image with gou_app and makes exactly one layout
        // VISIBLE; getInputData reads that visibility, so it is the only record of the selected
        // kind.
        switch (view.getId()) {
            case R.id.img_choose:
                img_choose.setImageResource(R.drawable.gou_app);
                img_choose2.setImageResource(R.drawable.no_gou_app);
                img_choose3.setImageResource(R.drawable.no_gou_app);
                txzh_layout_zhifubao.setVisibility(View.VISIBLE);
                txzh_layout_wechat.setVisibility(View.GONE);
                txzh_layout_yinhang.setVisibility(View.GONE);

                break;

            case R.id.img_choose2:
                img_choose.setImageResource(R.drawable.no_gou_app);
                img_choose2.setImageResource(R.drawable.gou_app);
                img_choose3.setImageResource(R.drawable.no_gou_app);
                txzh_layout_zhifubao.setVisibility(View.GONE);
                txzh_layout_wechat.setVisibility(View.VISIBLE);
                txzh_layout_yinhang.setVisibility(View.GONE);
                break;

            case R.id.img_choose3:
                img_choose.setImageResource(R.drawable.no_gou_app);
                img_choose2.setImageResource(R.drawable.no_gou_app);
                img_choose3.setImageResource(R.drawable.gou_app);
                txzh_layout_zhifubao.setVisibility(View.GONE);
                txzh_layout_wechat.setVisibility(View.GONE);
                txzh_layout_yinhang.setVisibility(View.VISIBLE);
                break;
            // Validation and submission happen in getInputData.
            case R.id.right_tv://完成
                getInputData();
                break;
        }
    }

    /**
     * Opening-bank name, sent to the server only with the type 2 update but read into every event
     * bundle by toApplyTixian.
     */
    @BindView(R.id.editkaiHuHang)
    EditText editkaiHuHang;//开户银行的名字

    private void getInputData() {
        // Visibility is checked in the order type 0, 1, 2, and the first VISIBLE layout wins; if
        // none is visible a toast asks the driver to choose and nothing is sent.
        int is_zhifubao = txzh_layout_zhifubao.getVisibility();
        int is_weixin = txzh_layout_wechat.getVisibility();
        int is_yinlian = txzh_layout_yinhang.getVisibility();
        String account;
        String name;
        int type;
        //支付宝类型0，微信类型1，银联类型2
        if (is_zhifubao == View.VISIBLE) {//支付宝
            account = edt_alipay.getText().toString();
            name = txzh_et_alipayName.getText().toString();
            type = TIXIAN_TYPE_ZFB;
        } else if (is_weixin == View.VISIBLE) {
            account = txzh_et_wechat.getText().toString();
            name = txzh_et_wechatName.getText().toString();
            type = TIXIAN_TYPE_WEIXIN;
        } else if (is_yinlian == View.VISIBLE) {
            account = txzh_et_yinhang.getText().toString();
            name = txzh_et_yinhangName.getText().toString();
            type = TIXIAN_TYPE_YINLIAN;
        } else {
            ToastUtils.toast(getContext(), "请选择提现账户");
            return;
        }

        // Both values must be non-empty; TextUtils.isEmpty does not trim, so a single space passes
        // this check.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name)) {
            ToastUtils.toast(getContext(), "请输入完整账户和姓名！");
            return;
        }
        // For types 0 and 1 the server is updated only when no number was loaded or the typed
        // number differs from it. For example, with zhifubao "a1" and typed "a1", the request is
        // skipped and toApplyTixian runs at once even if the name was edited; typed "a2" is saved
        // first.
        if (type == 0) {
            if (zhifubao == null || !account.equals(zhifubao)) {//没有之前的账号，或者跟现在的账号不一样
                updateWithdrawAccount(type, account, name);
            } else {
                toApplyTixian(type, account, name);
            }
        } else if (type == 1) {
            if (weixin == null || !account.equals(weixin)) {//没有之前的账号，或者跟现在的账号不一样
                updateWithdrawAccount(type, account, name);
            } else {
                toApplyTixian(type, account, name);
            }
        } else {
            //银行卡每次都更新，以保存开户行
            updateWithdrawAccount(type, account, name);
        }

    }

    /**
     * 更新提现账户
     */
    private void updateWithdrawAccount(final int tixianType, final String zhanghu, final String zhanghuming) {
        // The dialog stays up until the callback's onSuccess or onFail dismisses it.
        LoadDialog.show(getActivity());
        // Both branches differ only in the final argument: null for types 0 and 1, the trimmed
        // opening-bank text for type 2.
        if (tixianType != TIXIAN_TYPE_YINLIAN) {
            MyCallBack myCallBack = new MyCallBack(getActivity()) {
                @Override
                public void onSuccess(int requestID, Object result) {
                    super.onSuccess(requestID, result);
                    LoadDialog.dismiss(TiXianCountFragment.this.getActivity());
                    // The withdrawal proceeds with the same values only after the save succeeds;
                    // on failure the driver stays on this screen.
                    toApplyTixian(tixianType, zhanghu, zhanghuming);
                }

                @Override
                public void onFail(int requestId, String error) {
                    super.onFail(requestId, error);
                    LoadDialog.dismiss(TiXianCountFragment.this.getActivity());
                }
            };
            String employee_id = DriverApp.mCurrentDriver.employee_id + "";
            // Request id 0; the WalletIndexBean result is not read, since success alone triggers
            // the next step.
            MainBiz.updateWithdrawAccount(myCallBack, WalletIndexBean.class, 0, employee_id, tixianType + "", zhanghu, zhanghuming,null);
        } else {
            MyCallBack myCallBack = new MyCallBack(getActivity()) {
                @Override
                public void onSuccess(int requestID, Object result) {
                    super.onSuccess(requestID, result);
                    LoadDialog.dismiss(TiXianCountFragment.this.getActivity());
                    toApplyTixian(tixianType, zhanghu, zhanghuming);
                }

                @Override
                public void onFail(int requestId, String error) {
                    super.onFail(requestId, error);
                    LoadDialog.dismiss(TiXianCountFragment.this.getActivity());
                }
            };
            String employee_id = DriverApp.mCurrentDriver.employee_id + "";
            MainBiz.updateWithdrawAccount(myCallBack, WalletIndexBean.class, 0, employee_id, tixianType + "", zhanghu, zhanghuming,editkaiHuHang.getText().toString().trim());

        }
    }

    //去提现
    private void toApplyTixian(int type, String account, String name) {
        // The bundle carries keys type, account, name and openingBank; openingBank is always
        // filled from editkaiHuHang, so for types 0 and 1 it may hold a bank name loaded by
        // onSuccess.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("account", account);
        bundle.putString("name", name);
        bundle.putString("openingBank",editkaiHuHang.getText().toString().trim());
        // Event code 1 on the default EventBus hands the account to a subscriber elsewhere, and
        // finishing the host activity closes this screen.
        EventBus.getDefault().post(new EventCenter<Bundle>(1, bundle));
        getActivity().finish();
    }
}
