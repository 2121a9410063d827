/*
 * Shows first-run guide pages in a ViewPager. At start it requests guide image URLs through
 * LoginBiz with request code 1, and onSuccess copies them into mList. onSuccess, onError and
 * onFail all end in setBannerView, which builds one full-size ImageView per URL, or three bundled
 * images when none arrived, plus one dot per page. Tapping the last page waits 800 ms, records
 * that the first run is over and opens AdverActivity; the next button opens it without saving that
 * flag.
 */
package com.driver.yiouchuxing.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.base.BaseActivity;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.LunBoBeanList;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.ui.adapter.GuideAdapter;
import com.driver.yiouchuxing.utils.UpdateVersion;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.base.BaseMainAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.wheelview.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * tvNext, viewPoints and mViewPager are package-private because GuidePagerActivity$$ViewBinder
     * assigns them directly. setBannerView needs viewPoints and mViewPager to be set.
     */
    TextView tvNext;
    private ImageView imageView;
    private GuideAdapter mAdapter;
    /**
     * Holds the pages in display order. Its size sets the dot count, and its last entry gets the
     * finish click.
     */
    private ArrayList<View> mViewPagers = new ArrayList<View>();
    //实例化原点View  
    private ImageView[] mImageViews;//原点图片数组  
    /**
     * Holds the URLs from the server response. When it is empty, setBannerView falls back to the
     * bundled images.
     */
    private List<String> mList = new ArrayList<>();
    ViewGroup viewPoints;
    ViewPager mViewPager;

    @Override
    protected void initViewsAndEvents() {
        BaseMainAppCompatActivity.setStatusBarColor(this, android.R.color.black);
        BaseMainAppCompatActivity.StatusBarLightMode(this);
        getGuideImgs();
    }


    private void getGuideImgs() {
        // The reply comes back in onSuccess as a LunBoBeanList with what == 1.
        LoginBiz.getLogonInfo(this, LunBoBeanList.class, 1, "1");
    }

    @Override
    public void onSuccess(int what, Object o) {
        super.onSuccess(what, o);
        // Only request code 1 is handled; any other code builds no pages.
        switch (what) {
            case 1:
                LunBoBeanList t = (LunBoBeanList) o;

                // For example, res with two entries puts two URLs into mList, which gives two
                // remote pages.
                for (int i = 0; i < ((LunBoBeanList) t).res.size(); i++) {
                    mList.add(((LunBoBeanList) t).res.get(i).url);
                }
                setBannerView();
                break;
        }
    }

    @Override
    public void onError(int what, String error) {
        // A failed request still shows the guide. With mList empty, setBannerView uses the bundled
        // images.
        setBannerView();
    }

    @Override
    public void onFail(int what, String fail) {
        setBannerView();
    }

    private void setBannerView() {
        // A single LayoutParams is shared by every page so each one fills the pager.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Fallback branch: three bundled images, where only the third finishes the guide.
        if (mList == null || mList.size() == 0) {
            // 将要分页显示的View装入数组中
            ImageView iv1 = new ImageView(mContext);
            iv1.setScaleType(ImageView.ScaleType.FIT_XY);
            iv1.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guide_1));
            iv1.setLayoutParams(params);
            mViewPagers.add(iv1);

            ImageView iv2 = new ImageView(mContext);
            iv2.setScaleType(ImageView.ScaleType.FIT_XY);
            iv2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guide_2));
            iv2.setLayoutParams(params);
            mViewPagers.add(iv2);

            final ImageView iv_3 = new ImageView(mContext);
            iv_3.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_3.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guide_3));
            iv_3.setLayoutParams(params);
            mViewPagers.add(iv_3);

            iv_3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clicks are disabled before the delay so repeated taps cannot schedule
                    // myRunnable more than once.
                    iv_3.setClickable(false);
                    iv_3.postDelayed(myRunnable, 800);
                }
            });
        } else {

            for (int i = 0; i < mList.size(); i++) {
                final ImageView iv1 = new ImageView(mContext);

                iv1.setScaleType(ImageView.ScaleType.FIT_XY);


                ImageUtils.displayImgByNetWithCrossFade(iv1, mList.get(i));
                iv1.setLayoutParams(params);
                mViewPagers.add(iv1);

                // Only the last remote page gets the finish handler; with three URLs, that is
                // index 2.
                if (i == mList.size() - 1) {
                    iv1.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            iv1.setClickable(false);
                            iv1.postDelayed(myRunnable, 800);
                        }
                    });
                }
            }


        }


        // There is one dot per page, so the dot at any index a page can select exists. Dot 0
        // starts focused.
        mImageViews = new ImageView[mViewPagers.size()];

        for (int i = 0; i < mViewPagers.size(); i++) {
            imageView = new ImageView(mContext);
            // Each dot is an 8 dp square. setMargins takes pixels, so the side gaps are 10 px.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(DensityUtils.dip2px(mContext, 8), DensityUtils.dip2px(mContext, 8));
            params1.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(params1);

            mImageViews[i] = imageView;

            if (i == 0) {
                mImageViews[i].setBackgroundResource(R.drawable.shape_guide_bg_focus);
            } else {
                mImageViews[i].setBackgroundResource(R.drawable.shape_guide_bg_defaut);
            }

            viewPoints.addView(mImageViews[i]);
        }

        mAdapter = new GuideAdapter(mViewPagers);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
        // The dot row is filled but set GONE, so it is not displayed.
        viewPoints.setVisibility(View.GONE);
    }

    /**
     * Runs 800 ms after the last-page tap. It writes FIRST_TIME_KEY = false into the "config"
     * preferences, then calls readyGoThenKill for AdverActivity.
     */
    Runnable myRunnable = new Runnable() {

        @Override
        public void run() {
            ShareProferenceUtil.saveData(GuidePagerActivity.this, "config", "FIRST_TIME_KEY", Boolean.valueOf(false));
            readyGoThenKill(AdverActivity.class);
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide_pager;
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // A new UpdateVersion is built on each connect event and never stored, so only its
        // constructor's effects matter.
        new UpdateVersion(mContext);
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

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
    protected boolean isAntiTakeScreen() {
        return true;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Bound to the next button by the view binder. Unlike myRunnable, it leaves FIRST_TIME_KEY
     * unchanged.
     */
    public void goNext2Adver(View v) {
        readyGoThenKill(AdverActivity.class);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Marks the selected page's dot as focused and resets every other dot. position always
        // indexes mImageViews because both have one entry per page.
        for (int i = 0; i < mImageViews.length; i++) {
            mImageViews[position].setBackgroundResource(R.drawable.shape_guide_bg_focus);
            if (position != i) {
                mImageViews[i].setBackgroundResource(R.drawable.shape_guide_bg_defaut);
            }
        }

        AlphaAnimation an = new AlphaAnimation(0.5f, 1f);
        an.setDuration(500);

        if (position == mImageViews.length - 1) {
            tvNext.setVisibility(View.INVISIBLE);
            return;
        }
        tvNext.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
