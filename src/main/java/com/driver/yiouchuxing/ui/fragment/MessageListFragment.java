/*
 * Loads messages with MainBiz.getListInDetail, using "0" as the last argument, shows them in a
 * RecyclerView and opens the details of a tapped message. getMessages checks the network and
 * starts the request. onSuccess, onFail and onError then switch between the list and the noData
 * panel, and fill the panel through setErrorData. A tap looks up the MsgBean at the same position
 * in mList and passes it, with type 9, to LoginContainerActivity.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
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
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.adapter.MessageListAdapter;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends BaseFragment implements OnItemClickListeners {
    RecyclerView mRecycler;
    AutoLinearLayout noData;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;
    private MessageListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * This is the list given to the adapter. It is refilled in place, so it remains the same
     * object, and onItemClick indexes it directly.
     */
    private List<MsgBean> mList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message_list;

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
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.main_message_system_message), -1, "", "");
        registerBack();
        initRecycler();
        // The recycler and adapter must exist before the load starts, because onSuccess notifies
        // the adapter.
        getMessages();
    }

    private void getMessages() {
        // Without a network no request is made, and the panel shows the no-network state with its
        // reload button.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            noData.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
            setErrorData(2);
            return;
        } else {
            toggleShowLoading(true, getString(R.string.ing_working));
            MainBiz.getListInDetail(this, MsgBeanList.class, 100, "0");
        }
    }

    @Override
    public void onSuccess(int code, Object result) {
        super.onSuccess(code, result);

        toggleShowLoading(false, null);

        // Clearing first makes each reply replace the list instead of appending to it. For
        // example, a reply of 3 items after one of 5 leaves 3 items.
        mList.clear();
        MsgBeanList resultBean = (MsgBeanList) result;
        mList.addAll(resultBean.res);
        adapter.notifyDataSetChanged();
        // An empty reply shows the base empty view with a fixed message and also the panel's empty
        // state, which hides the reload button.
        if (mList.size() == 0) {
            toggleShowEmpty(true, "没有收到新的系统消息", null);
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
        // On failure the loading indicator is turned off, and the panel shows the request-failed
        // state with a reload button.
        toggleShowLoading(false, null);
        noData.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.GONE);

        setErrorData(3);
    }

    @Override
    public void onError(int code, String statusDescribe) {
        super.onError(code, statusDescribe);

        // The retry listener reruns getMessages, the same path the reload button takes.
        toggleShowError(true, statusDescribe, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMessages();
            }
        });
        noData.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.GONE);
        setErrorData(3);
    }

    private void initRecycler() {
        adapter = new MessageListAdapter(mContext, this);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter.setData(mList);
        mRecycler.setAdapter(adapter);
    }

    /**
     * The position is used as a direct index into mList. This relies on the adapter showing mList
     * in the same order with no extra rows.
     */
    @Override
    public void onItemClick(ViewHolder vh, Object data, int position) {
        //跳转消息详情页面
        toMineInfoPager(mList.get(position));
    }

    private void toMineInfoPager(MsgBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        // Besides the bean under "bean", the bundle carries type 9 under "key", the same key that
        // carries 8 and 10 in MessageFragment.
        bundle.putInt("key", 9);
        readyGo(LoginContainerActivity.class, bundle);

    }

    /**
     * Selects the panel content by code: 1 is empty with no reload, 2 is no network and 3 is a
     * failed request, and both 2 and 3 show reload. Other codes change nothing.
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
     * Called by the reload button binding. It restarts the load from the network check.
     */
    public void onClick() {
        getMessages();
    }

    /**
     * The visibility callbacks do nothing, so the list is not refreshed when the screen returns.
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
