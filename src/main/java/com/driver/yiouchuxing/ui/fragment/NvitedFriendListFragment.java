/*
 * Lists the friends who accepted the driver's invitation. initViewsAndEvents reads the invite type
 * from the host activity's intent, gives mList to the adapter, sets up the recycler view and calls
 * getAllFriends. getAllFriends either fills the noFeiendNvited panel for no network, or shows
 * loading and sends request code 15. onSuccess appends the returned rows, then shows either the
 * list or the panel; onFail shows the panel in its failure state. setErrorData picks the panel's
 * image, text and reload-button visibility, and the reload button runs getAllFriends again through
 * onClick.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.BaseFragment;
import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.InvitedListBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.adapter.NvitedFriendListAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.widgets.itemdecoration.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 已接受邀请的好友列表
 */
public class NvitedFriendListFragment extends BaseFragment implements OnItemClickListeners {

    /**
     * These five views are assigned by the ViewBinder and set back to null by its unbind, so they
     * are only usable while the fragment is bound.
     */
    XRecyclerView mXRecyclerView;
    AutoLinearLayout noFeiendNvited;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;
    private NvitedFriendListAdapter mNvitedFriendListAdapter;
    /**
     * Holds the rows received from the server. It is handed to the adapter through setData before
     * the first request, and onSuccess appends to it.
     */
    private List<InvitedListBean.InvitedList> mList = new ArrayList<>();

    /**
     * Stays null when the activity has no extras. It becomes "2" only when extras exist but carry
     * no "type" key.
     */
    private String inviteType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_nvited_friend_list;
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


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and empty overlays from the base class are drawn over the recycler view.
        return mXRecyclerView;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.nvited_list_title), -1, "", "");
        registerBack();
        // The invite type comes from the hosting activity's intent, not from fragment arguments.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            inviteType = bundle.getString("type", "2");
        }
        mNvitedFriendListAdapter = new NvitedFriendListAdapter(mContext, this);
        mNvitedFriendListAdapter.setData(mList);
        // Divider on, pull-to-refresh off, load-more off, so the list is fetched in one request.
        setxRecyclerviewByLinearLayoutManager(mXRecyclerView, true, false, false);
        mXRecyclerView.setAdapter(mNvitedFriendListAdapter);

        getAllFriends();
    }

    private void getAllFriends() {
        // Offline: the panel is shown in state 2 (no network, reload visible) and the method
        // returns before any request.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            mXRecyclerView.setVisibility(View.GONE);
            noFeiendNvited.setVisibility(View.VISIBLE);
            setErrorData(2);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        // DriverApp.mCurrentDriver must already be set, or this line fails.
        int driverId = DriverApp.mCurrentDriver.employee_id;
        // Request code 15 is the value onSuccess checks before handling the result.
        MainBiz.getInviteInfo(this, InvitedListBean.class, 15, driverId + "", inviteType);
    }


    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        // Responses with any other request code are ignored here after the base class has seen
        // them.
        if (requestCode == 15) {
            toggleShowLoading(false, getString(R.string.ing_working));
            InvitedListBean bean = (InvitedListBean) result;

            // bean.getList() must be non-null. The rows are appended, not replacing what mList
            // already holds.
            mList.addAll(bean.getList());
            mNvitedFriendListAdapter.notifyDataSetChanged();
            // The empty check runs on mList after the append, so it tests the total number of rows
            // held, not just this response.
            if (mList.size() == 0) {
                mXRecyclerView.setVisibility(View.GONE);
                noFeiendNvited.setVisibility(View.VISIBLE);
                setErrorData(1);
                toggleShowEmpty(true, "您目前还没有好友接受邀请呢", null);
                return;
            }
            mXRecyclerView.setVisibility(View.VISIBLE);
            noFeiendNvited.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(int requestCode, String message) {
        super.onFail(requestCode, message);
        // On a token error the method returns without changing any view.
        if (DriverUtils.isErrToken(message)) {
            return;
        }
        // The server message goes to the base empty overlay, while the panel shows the fixed
        // state-3 text.
        toggleShowEmpty(true, message, null);
        mXRecyclerView.setVisibility(View.GONE);
        noFeiendNvited.setVisibility(View.VISIBLE);
        setErrorData(3);
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object o, int position) {

    }


    /**
     * 设置使用线性布局的recyclerView
     *
     * @param recyclerView    对应的列表
     * @param col_5px         是否增加分割线
     * @param is_Refresh      是否启动下拉
     * @param is_LoadingMore, 是否启动上拉
     */
    protected void setxRecyclerviewByLinearLayoutManager(XRecyclerView recyclerView, boolean col_5px, boolean is_Refresh, boolean is_LoadingMore) {
        // Layout and arrow are set first; the two booleans at the end only switch the pull
        // features on or off.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setRefreshProgressStyle(2);
        recyclerView.setLoadingMoreProgressStyle(2);
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);

        if (col_5px) { //是否增加分割线
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        }

        recyclerView.setPullRefreshEnabled(is_Refresh);//设置是否可以下拉刷新
        recyclerView.setLoadingMoreEnabled(is_LoadingMore);// 设置是否可以上拉加载
    }


    /**
     * 网络异常 请求失败  空数据的时候  展示图片布局
     *
     * @param type
     */
    private void setErrorData(int type) {
        // 1 means no data (reload hidden), 2 means no network, 3 means request failed (reload
        // shown for both). Any other value leaves the panel unchanged.
        switch (type) {
            case 1:
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("您目前还没有好友接受邀请呢");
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
     * 重新加载数据
     */
    public void onClick() {
        // Runs from the reload button, which is visible only in states 2 and 3.
        getAllFriends();
    }

}
