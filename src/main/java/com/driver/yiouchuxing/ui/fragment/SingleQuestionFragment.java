/*
 * Shows one order question with its details, lists up to three other questions to switch to, and
 * lets the user call the service phone or vote on whether the answer helped. initViewsAndEvents
 * sets up the adapter and starts the request for the full list. The result comes back through
 * onSuccess, onFail or onError, keyed by request code: 99 is the question list and 100 is the help
 * vote. The list shown and questionBeans are always filled together, so a row position maps
 * straight to its bean. id holds the currently shown question and is sent with each vote.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.BaseActivity;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.OrderQuestionBean;
import com.driver.yiouchuxing.bean.OrderQuestionBeanList;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.adapter.CommonTextAdapter;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ActivityUtils;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.tallazo.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SingleQuestionFragment extends BaseActivity {
    ListView mListView;
    View view;
    TextView tv_question;
    TextView tv_answer;
    /**
     * The full list from the last successful code-99 response. It stays null until then.
     */
    private List<OrderQuestionBean> orderQuestions;
    private CommonTextAdapter mCommonTextAdapter;
    /**
     * Parallel to list: index i in list is the name of questionBeans.get(i).
     */
    private List<OrderQuestionBean> questionBeans = new ArrayList<OrderQuestionBean>();
    private List<String> list = new ArrayList<String>();
    private String id;
    private CustomDialog dialogPhone;

    @Override

    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isAntiTakeScreen() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_single_question;
    }

    /**
     * The base class uses this view as the area where toggleShowLoading and toggleNetworkError
     * draw their states.
     */
    @Override
    protected View getLoadingTargetView() {
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "订单问题", -1, "", "");
        registBack();
        mCommonTextAdapter = new CommonTextAdapter(mContext);
        mCommonTextAdapter.setData(list);
        mListView.setAdapter(mCommonTextAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows are read from questionBeans, which lines up with the adapter's list.
                // Example: loaded A,B,C,D,E and list B,C,D, so tapping row 1 selects C.
                String temp = questionBeans.get(i).name;
                id = questionBeans.get(i).id + "";
                tv_answer.setText(questionBeans.get(i).name);
                tv_question.setText(questionBeans.get(i).details);
                list.clear();
                questionBeans.clear();
                // Only the first four loaded entries (j 0 to 3) are considered, and the selected
                // name is skipped. In the example the list becomes A,B,D, and E never appears.
                for (int j = 0; j < orderQuestions.size(); j++) {
                    if (j > 3) {
                        break;
                    }

                    // Matching is by name, so every entry sharing the selected name is excluded
                    // too.
                    if (!orderQuestions.get(j).name.equals(temp)) {
                        list.add(orderQuestions.get(j).name);
                        questionBeans.add(orderQuestions.get(j));
                    }
                }
                mCommonTextAdapter.notifyDataSetChanged();
            }
        });
        getAllQuestion();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Receives the clicks wired by the view binder. The help button sends "0" and the no-help
     * button sends "1".
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_kefu:
                toCustomerPhone();
                break;
            case R.id.help:
                addHelpCount("0");
                break;
            case R.id.no_help:
                addHelpCount("1");
                break;
        }
    }

    /**
     * Shows a blocking LoadDialog. The matching onSuccess, onFail or onError branch for code 100
     * dismisses it.
     */
    private void addHelpCount(String helpNum) {
        LoadDialog.show(this);
        MainBiz.updateOrderHelpNum(SingleQuestionFragment.this, BaseBean.class, 100, id, helpNum);
    }

    /**
     * 客服电话
     */
    private void toCustomerPhone() {
        // The first listener dismisses the dialog and dials the service number. The second only
        // dismisses it.
        dialogPhone = new CustomDialog(this, getString(R.string.servicephone), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPhone.dismiss();
                ActivityUtils.callPhone(SingleQuestionFragment.this, getString(R.string.servicephone));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPhone.dismiss();
            }
        });
        dialogPhone.show();
    }


    private void getAllQuestion() {
        // With no network, the error state replaces loading and no request is sent.
        if (!NetWorkUtil.isNetWorkOK(this)) {
            toggleNetworkError(true, null);
            return;
        } else {
            toggleShowLoading(true, getString(R.string.ing_working));
        }
        // The request uses code 99, which onSuccess, onFail and onError check to route the
        // response.
        MainBiz.getListInDetail(this, OrderQuestionBeanList.class, 99, "5");
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        // Any code other than 99, such as the vote's 100, takes the else branch.
        if (requestCode == 99) {
            toggleShowLoading(false, null);
            OrderQuestionBeanList orderQuestionBeanList = (OrderQuestionBeanList) data;
            orderQuestions = orderQuestionBeanList.res;
            list.clear();
            questionBeans.clear();
            // Index 0 is skipped because it becomes the shown question. The loop breaks after
            // index 3, so the list holds entries 1 to 3, at most three rows.
            for (int i = 0; i < orderQuestions.size(); i++) {
                if (i != 0) {
                    if (i > 3) {
                        break;
                    }
                    list.add(orderQuestions.get(i).name);
                    questionBeans.add(orderQuestions.get(i));
                }
            }
            // An empty response leaves the text views and id unchanged.
            if (orderQuestions.size() > 0) {
                tv_answer.setText(orderQuestions.get(0).name);
                tv_question.setText(orderQuestions.get(0).details);
                id = orderQuestions.get(0).id + "";
            }
            mCommonTextAdapter.notifyDataSetChanged();

        }else {
            // Ends the vote's LoadDialog and shows a confirmation toast.
            LoadDialog.dismiss(this);
            ToastUtils.toast(this, "请求成功");
        }
    }


    @Override
    public void onFail(int requestCode, String msg) {
        super.onFail(requestCode, msg);
        // Each failure path clears the indicator that its request started: the page loading state
        // for 99 and the LoadDialog for others.
        if (requestCode == 99) {
            toggleShowLoading(false, null);
        }else {
            LoadDialog.dismiss(this);
        }
    }

    @Override
    public void onError(int requestCode, String error) {
        super.onError(requestCode, error);
        if (requestCode == 99) {
            toggleShowLoading(false, null);
        }else {
            LoadDialog.dismiss(this);
        }
    }
}
