/*
 * Shows a list of messages fetched with MainBiz.getListInDetail, using "1" as the last argument,
 * and switches between the list and a no-data panel. initViewsAndEvents sets up the title, the
 * RecyclerView and its adapter, then starts the first load. The result of the request arrives
 * through onSuccess, onFail or onError. Each of these picks whether mRecycler or noData is visible
 * and fills the panel through setErrorData. The reload button and the error retry both lead back
 * to getMessages, so every load runs through that one method.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseFragment;
import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.MsgBean;
import com.driver.yiouchuxing.bean.MsgBeanList;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.adapter.ActiveAdapter;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageActiveFragment extends BaseFragment implements OnItemClickListeners {
    /**
     * These view fields are set by the view binder and set back to null on unbind, so they may
     * only be used while bound.
     */
    RecyclerView mRecycler;
    AutoLinearLayout noData;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;
    private ActiveAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * This is the list handed to the adapter in initRecycler. It is refilled in place on each
     * success and never reassigned, so it stays the same object the adapter was given.
     */
    private List<MsgBean> mList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message_active;

    }

    @Override
    protected View getLoadingTargetView() {
        return mRecycler;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.activte), -1, "", "");
        registerBack();
        // initRecycler must run before getMessages, because a reply that reaches onSuccess
        // notifies the adapter.
        initRecycler();
        getMessages();

    }

    private void getMessages() {
        // When offline, no request is sent. The network-error state and the no-data panel with its
        // reload button are shown instead.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            noData.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
            setErrorData(2);
            return;
        } else {
            toggleShowLoading(true, getString(R.string.ing_working));
            MainBiz.getListInDetail(this, MsgBeanList.class, 100, "1");
        }
    }

    @Override
    public void onSuccess(int code, Object result) {
        super.onSuccess(code, result);

        toggleShowLoading(false, null);

        mList.clear();
        MsgBeanList resultBean = (MsgBeanList) result;
        // A reply with N items leaves mList with exactly N items, because the old contents are
        // cleared first. With 0 items the panel shows the empty state and hides the reload button.
        mList.addAll(resultBean.res);
        adapter.notifyDataSetChanged();
        if (mList.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
            setErrorData(1);
        } else {
            noData.setVisibility(View.GONE);
            mRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(int code, String statusDescribe) {
        super.onFail(code, statusDescribe);
        // On failure the base empty view is turned on with a fixed message, and the panel also
        // shows the request-failed state with its reload button.
        toggleShowEmpty(true, "获取数据失败", null);
        noData.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.GONE);

        setErrorData(3);
    }

    @Override
    public void onError(int code, String statusDescribe) {
        super.onError(code, statusDescribe);
        noData.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.GONE);

        setErrorData(3);
        // The retry listener given to the base error view calls getMessages again, the same path
        // the reload button takes.
        toggleShowError(true, statusDescribe, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMessages();
            }
        });
    }

    private void initRecycler() {
        adapter = new ActiveAdapter(mContext, this);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(linearLayoutManager);
        adapter.setData(mList);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onItemClick(ViewHolder vh, Object data, int position) {
        ToastUtils.toast(getActivity(), "啦啦啦啦啦啦啦啦");
    }


    /**
     * Maps a state code to the panel's image, text and reload button: 1 is empty with no reload, 2
     * is no network and 3 is a failed request. Any other value leaves the panel unchanged.
     */
    private void setErrorData(int initStatus) {
        switch (initStatus) {
            case 1:
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("暂无数据");
                btnReload.setVisibility(View.GONE);
                break;
            case 2:
                ivError.setImageResource(R.mipmap.icon_no_network);
                txtError.setText("网络连接异常");
                btnReload.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivError.setImageResource(R.mipmap.icon_request_failed);
                txtError.setText("请求失败");
                btnReload.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Target of the reload button click bound in the view binder. It reruns the whole load,
     * including the network check.
     */
    public void onClick() {
        getMessages();
    }

    /**
     * The visibility callbacks are left empty, so loading happens only in initViewsAndEvents and
     * on retry.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }
}
