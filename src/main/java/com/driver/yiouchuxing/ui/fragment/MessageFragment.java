/*
 * Shows a message menu in a RecyclerView and opens a message list screen for the chosen entry.
 * initViewsAndEvents sets the title and attaches a MainMessageAdapter; no data is passed to it
 * here. Clicks come back to onItemClick. It picks a type code, starts LoginContainerActivity with
 * that code and hides the text_c view of the tapped row.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseFragment;
import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.adapter.MainMessageAdapter;
import com.github.obsessive.library.eventbus.EventCenter;

public class MessageFragment extends BaseFragment implements OnItemClickListeners {
    RecyclerView mRecycler;
    private MainMessageAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message;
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
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.main_message_title), -1, "", "");

        registerBack();
        initRecycler();
    }

    private void initRecycler() {
        adapter = new MainMessageAdapter(mContext, this);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onItemClick(ViewHolder vh, Object data, int position) {
        // Position 0 sends type 8 and every other position sends type 10. The hint is hidden on
        // the child at the same index among the RecyclerView's currently laid-out children.
        if (position == 0) {
            //跳转消息列表页，并隐藏该项的提示 View
            toMessageListPager(8);
            mRecycler.getChildAt(0).findViewById(R.id.text_c).setVisibility(View.GONE);
        } else {
            //跳转消息列表页，并隐藏该项的提示 View
            toMessageListPager(10);
            mRecycler.getChildAt(1).findViewById(R.id.text_c).setVisibility(View.GONE);
        }
    }

    //跳转消息列表
    private void toMessageListPager(int type) {
        // The chosen type travels under the key "key" in the bundle that readyGo receives along
        // with the activity class.
        Bundle bundle = new Bundle();
        bundle.putInt("key", type);
        readyGo(LoginContainerActivity.class, bundle);
    }

    /**
     * The visibility callbacks are empty, so the menu is not refreshed when the screen becomes
     * visible again.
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
