/*
 * Shows a list of withdrawal records in listView. initViewsAndEvents sets up the title and back
 * handling, gives mList to a TiXianMingXiAdapter and attaches it; when a result reaches onSuccess
 * its records are appended to mList, the adapter is refreshed, and an empty notice is shown if the
 * list holds nothing.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.LogonBeanList;
import com.driver.yiouchuxing.bean.LogonInfoBean;
import com.driver.yiouchuxing.ui.adapter.TiXianMingXiAdapter;
import com.github.obsessive.library.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class TiXianMingXiFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;
    private TiXianMingXiAdapter tiXianMingXiAdapter;
    /**
     * Created at construction so it is never null when handed to the adapter; onSuccess only adds
     * to it.
     */
    private List<LogonInfoBean> mList = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tixianmingxi;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return listView;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true,true,false,false, false, com.driver.yiouchuxing.R.drawable.return_black,"提现明细", -1,"","");
        registerBack();
        tiXianMingXiAdapter=new TiXianMingXiAdapter(getActivity());
        tiXianMingXiAdapter.setData(mList);
        listView.setAdapter(tiXianMingXiAdapter);
        getAllMingXi();
    }

    @Override
    public void onSuccess(int requestID, Object result) {
        super.onSuccess(requestID, result);
        toggleShowLoading(false, getString(R.string.ing_working));
        LogonBeanList dds= (LogonBeanList) result;
        // Records are appended, not replaced, and dds.res must be non-null: two results of 3 and 2
        // records would show 5 rows.
        mList.addAll(dds.res);
        tiXianMingXiAdapter.notifyDataSetChanged();
        // Checked after appending, so the empty notice appears only when every result so far has
        // been empty.
        if (mList.size() == 0){
            toggleShowEmpty(true, "您最近没有提现记录", null);
        }
    }

    @Override
    public void onFail(int requestID, String msg) {
        super.onFail(requestID, msg);
        toggleShowLoading(false, getString(R.string.ing_working));
    }

    private void getAllMingXi() {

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
    public void onEventComming(EventCenter eventCenter) {

    }
}
