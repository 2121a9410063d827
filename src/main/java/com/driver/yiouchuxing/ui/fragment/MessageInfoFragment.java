/*
 * Displays one MsgBean: its name as the title, its details as text and its imgUrl as a network
 * image. The bean is read from the hosting activity's intent extras under "bean", the same key
 * MessageListFragment writes. It is read first in initViewsAndEvents because the title and
 * initData both depend on it.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.MsgBean;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ImageUtils;

public class MessageInfoFragment extends BaseFragment {
    ImageView img;
    TextView tvDetail;
    private MsgBean bean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message_info;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
        // The extras must exist and hold a MsgBean under "bean"; otherwise bean is null and
        // bean.name throws.
        Bundle extras = getActivity().getIntent().getExtras();
        bean = (MsgBean) extras.getSerializable("bean");
        initTitle(true, true, false, false, false, R.drawable.return_black, bean.name, -1, "", "");
        registerBack();

        initData();
    }

    private void initData() {
        // When a field is null, its view is left as the layout set it up.
        if (bean.details != null) {
            tvDetail.setText(bean.details);
        }
        if (bean.imgUrl != null) {
            ImageUtils.displayImgByNet(img, bean.imgUrl, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields to the view from the superclass before that view is returned.
        ButterKnife.bind(this, view);
        return view;
    }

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
