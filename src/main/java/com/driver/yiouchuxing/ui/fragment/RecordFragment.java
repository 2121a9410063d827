/*
 * Shows the driver's withdrawal records with pull-to-refresh and page-by-page load-more, and opens
 * a detail page when a row is tapped. initViewsAndEvents requests page 1 and wires up the list.
 * getData checks the network and the current driver, shows a loading dialog and asks MainBiz for
 * one page with request code 111; the reply arrives in onSuccess, onFail or onError. pageNum,
 * isCanLoadMore and datas are shared state: onSuccess appends rows and advances pageNum, while
 * refresh and reload reset pageNum to 1. Failures and empty results hide the list and fill the
 * error panel through setErrorData.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.RecordBean;
import com.driver.yiouchuxing.bean.RecordListBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.adapter.RecordAdapter;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.TLog;
import com.tallazo.ARequestCallback;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class RecordFragment extends BaseFragment implements ARequestCallback {
    XRecyclerView rlWdRecord;

    AutoLinearLayout mLlNotData;

    ImageView ivError;
    TextView txtError;
    TextView btnReload;

    /**
     * Rows requested per page; onSuccess also compares each reply's size with it to decide whether
     * more pages exist.
     */
    private static final int pageSize = 20;


    RecordAdapter adapter;

    /**
     * Rows gathered across pages; cleared only when page 1 arrives, then handed whole to the
     * adapter after each page.
     */
    private List<RecordBean> datas = new ArrayList<>();

    /**
     * Next page to request; starts at 1 and is incremented only after a non-empty page has been
     * shown.
     */
    private int pageNum = 1;
    /**
     * Starts false, so a load-more before any reply has set it only shows the "no more data"
     * toast.
     */
    private boolean isCanLoadMore = false;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_wd_record;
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "提现记录", -1, "", "");
        registerBack();

        getData(pageNum, pageSize);

        // Tapping a row opens that record's detail page through gotoWdInfo, using the row's id.
        adapter = new RecordAdapter(mContext, new RecordAdapter.OnItemclickListenr() {
            @Override
            public void onItemClick(RecordBean info) {
                gotoWdInfo(info.getId());
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlWdRecord.setLayoutManager(manager);
        rlWdRecord.setRefreshProgressStyle(2);
        rlWdRecord.setLoadingMoreProgressStyle(2);
        rlWdRecord.setPullRefreshEnabled(true);
        rlWdRecord.setLoadingMoreEnabled(true);

        rlWdRecord.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull refresh sets isCanLoadMore to true; onSuccess updates it from each
                // page size, and onLoadMore shows the "no more data" toast once it is false.
                isCanLoadMore = true;
                pageNum = 1;
                //刷新数据
                getData(pageNum, pageSize);

            }

            @Override
            public void onLoadMore() {
                rlWdRecord.refreshComplete();
                //加载更多，pageNum 已指向下一页
                if (isCanLoadMore) {
                    getData(pageNum, pageSize);
                } else {
                    ToastUtil.show(mContext, "沒有更多数据了");
                }
            }
        });


        rlWdRecord.setAdapter(adapter);

    }

    /**
     * The parameters shadow the fields, so callers pass the field values. With no network it shows
     * the no-network panel and returns without sending a request; with no current driver it
     * returns without changing the view.
     */
    private void getData(int pageNum, int pageSize) {

        if (!NetWorkUtil.isNetWorkOK(mContext)) {
            mLlNotData.setVisibility(View.VISIBLE);
            rlWdRecord.setVisibility(View.GONE);
            setErrorData(2);
            return;
        }


        if (DriverApp.mCurrentDriver == null) {
            return;
        }

        LoadDialog.show(mContext);
        // Request code 111 is the value onSuccess checks before it accepts a reply.
        MainBiz.getWithdrawList(this, RecordListBean.class, 111, DriverApp.mCurrentDriver.employee_id, pageNum, pageSize);
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {
        if (requestCode == 111) {
            LoadDialog.dismiss(mContext);
            rlWdRecord.refreshComplete();

            RecordListBean listBean = (RecordListBean) obj;

            // An empty first page shows the "no data" panel; an empty later page ends load-more.
            if (listBean == null || listBean.res.size() <= 0) {
                if (pageNum > 1) {
                    isCanLoadMore = false;
                    ToastUtil.show(mContext, "沒有更多数据了");
                    return;
                }
                rlWdRecord.setVisibility(View.GONE);
                mLlNotData.setVisibility(View.VISIBLE);
                setErrorData(1);
                return;
            }


            rlWdRecord.setVisibility(View.VISIBLE);
            mLlNotData.setVisibility(View.GONE);
            // A short page marks the end. With pageSize 20, a reply of 13 rows stops further
            // load-more, while exactly 20 rows allows it.
            isCanLoadMore = listBean.res.size() >= pageSize;

            // Page 1 replaces the list, so a refresh or reload does not append to old rows; for
            // example, after pages 1 and 2 (40 rows), a refresh that returns 20 rows leaves 20.
            if (pageNum == 1) {
                datas.clear();
            }

            datas.addAll(listBean.res);
            adapter.setData(datas);
            adapter.notifyDataSetChanged();
            // Advances only after rows were added, so a failed request leaves the same page number
            // for the next attempt.
            pageNum++;
        }
    }

    @Override
    public void onFail(int requestCode, String errMsg) {
        LoadDialog.dismiss(mContext);
        rlWdRecord.refreshComplete();
        Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
        rlWdRecord.setVisibility(View.GONE);
        mLlNotData.setVisibility(View.VISIBLE);
        setErrorData(3);
    }

    @Override
    public void onError(int requestCode, String errMsg) {
        LoadDialog.dismiss(mContext);
        rlWdRecord.refreshComplete();
        TLog.e("record", errMsg);
        rlWdRecord.setVisibility(View.GONE);
        mLlNotData.setVisibility(View.VISIBLE);
        setErrorData(3);
    }


    /**
     * 查看提现详情
     */
    private void gotoWdInfo(int id) {
        // Opens LoginContainerActivity with key 70 and the record id in the bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("key", 70);
        bundle.putInt("id", id);
        readyGo(LoginContainerActivity.class, bundle);
    }


    /**
     * 设置错误显示的内容
     *
     * @param flag 1-没有数据 2-没有网络 3-请求失败
     */
    private void setErrorData(int flag) {
        // Fills the error panel. Flag 1 hides the reload button because there is nothing to retry,
        // flags 2 and 3 show it, and any other flag leaves the panel unchanged.
        switch (flag) {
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
     * Called by the reload button binding; it restarts from page 1 so the reply replaces the list
     * rather than adding to it.
     */
    public void onClick() {
        pageNum = 1;
        getData(pageNum, pageSize);
    }
}
