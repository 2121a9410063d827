/*
 * Feedback screen where the user types text and the submit handler sends it, with the current
 * driver's employee id, as request code 10, showing a loading dialog until the callback arrives.
 * onSuccess for code 10 hides the dialog, shows a toast and finishes the host activity, while
 * onFail only hides the dialog. etFeedBack is filled by the generated view binder before submit
 * can run.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.EditText;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.CommonUtils;
import com.github.obsessive.library.utils.ToastUtils;
import com.tallazo.bean.BaseBean;

public class FeedBackFragment extends BaseFragment {

    EditText etFeedBack;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_feed_back;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        this.initTitle(true, true, false, false, false, R.drawable.return_black,getString(R.string.feedback_title), -1, "", "");
        registerBack();
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    public void onFail(int code, String msg) {
        LoadDialog.dismiss(getActivity());
        //判断msg是否是token失效，是的话返回true
        if (DriverUtils.isErrToken(msg))
            return;

    }

    @Override
    public void onSuccess(int code, Object data) {
        super.onSuccess(code, data);
        if (code == 10) {
            LoadDialog.dismiss(getActivity());
            ToastUtils.toast(getActivity(), getString(R.string.submit_success));
            getActivity().finish();
        }
    }


    /**
     * Called from the generated binder's click listener; a fast repeat click, or input that is
     * blank after trimming, ends the call without a request, and the blank case shows a hint
     * toast.
     */
    public void submit(View view) {
        //判断是否重复点击
        if (DriverUtils.isFastClick())
            return;
        //判断输入的意见是否为空
        if (CommonUtils.isEmpty(etFeedBack.getText().toString().trim())) {
            ToastUtils.toast(getActivity(), getString(R.string.jianyi_hint));
            return;
        } else {
            LoadDialog.show(getActivity());
            // The id is read from the static current driver, so a driver must already be stored
            // before feedback is sent; it goes out as a string.
            int id = DriverApp.mCurrentDriver.employee_id;
            MainBiz.addAppFeedback(this, BaseBean.class, 10,  id + "", etFeedBack.getText().toString().trim());
        }

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }
}
