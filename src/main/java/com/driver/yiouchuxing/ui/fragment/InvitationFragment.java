/*
 * Presents the invite screen as a one-page ViewPager. initViewsAndEvents sets the title bar and
 * back handling, adds a tab for each entry in mTitles, and attaches an adapter holding a single
 * InvitationAwardFragment created with type "1", which puts that page in its driver mode. The tab
 * strip is then hidden, so only that page is visible.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.adapter.MyFragmentPagerAdapter;
import com.github.obsessive.library.eventbus.EventCenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InvitationFragment extends BaseFragment {
    TabLayout tabLayout;
    ViewPager viewpager;
    /**
     * The tab loop and the pager adapter both read this array, so its length must match the number
     * of fragments added in setupWithViewPager.
     */
    private String[] mTitles = new String[]{"邀请司机"};



    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_invitation;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title bar and back handling are set up before the tabs and pager are wired.
        initTitle(true, true, false, false, false, R.drawable.return_black, "邀请好友", -1,
                "", "");
        registerBack();
        addTabToTabLayout();
        setupWithViewPager();
        //界面上隐藏掉tab，只保留这一个界面
        tabLayout.setVisibility(View.GONE);

    }

    /**
     * 把title添加进tablayout
     */
    private void addTabToTabLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        /* 用来显示title */
        for (int i = 0; i < mTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTitles[i]));
        }
    }

    /**
     * viewpage和fragment进行绑定
     */
    private void setupWithViewPager() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        // "1" selects the driver branch of InvitationAwardFragment; any other value would show the
        // passenger variant.
        fragments.add(InvitationAwardFragment.newInstance("1"));
        MyFragmentPagerAdapter mAdapter= new MyFragmentPagerAdapter(getSupportFragmentManager());
        mAdapter.addTitlesAndFragments(mTitles, fragments);
        viewpager.setAdapter(mAdapter);
        // Links the tabs to the pager's pages, although the tab strip itself is hidden right
        // after.
        tabLayout.setupWithViewPager(viewpager);
        // With a single page, a limit of 2 keeps every page alive.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

}
