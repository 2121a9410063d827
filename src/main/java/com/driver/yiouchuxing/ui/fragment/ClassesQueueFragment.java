/*
 * Shows the classes queue handed over by the hosting activity. It reads a list of
 * ClassesQueueBean.ClassesBean from the activity's intent extras under classesQueueBean and gives
 * it to a ClassesQueueAdapter in a vertical RecyclerView. The title bar and back handling are set
 * up first through the base fragment.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ClassesQueueBean;
import com.driver.yiouchuxing.ui.adapter.ClassesQueueAdapter;
import com.driver.yiouchuxing.widgets.ItemDecoration;
import com.github.obsessive.library.eventbus.EventCenter;

import java.util.List;

public class ClassesQueueFragment extends BaseFragment {

    RecyclerView mRvClassesQueue;
    private ClassesQueueAdapter adapter;
    private List<ClassesQueueBean.ClassesBean> lists;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_classes_queue;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "报班列表", -1, "", "");
        registerBack();
        // The list comes from the activity's intent, not from fragment arguments. Without extras,
        // lists stays null and the adapter receives null.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            lists = (List<ClassesQueueBean.ClassesBean>) bundle.getSerializable("classesQueueBean");
        }

        adapter = new ClassesQueueAdapter(mContext, lists);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRvClassesQueue.setLayoutManager(manager);

        // Adds a spacing decoration to every row, with one non-zero offset of 40.
        mRvClassesQueue.addItemDecoration(new ItemDecoration(0, 0, 0, 40));
        mRvClassesQueue.setAdapter(adapter);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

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
}
