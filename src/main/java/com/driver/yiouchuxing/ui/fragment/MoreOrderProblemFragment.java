/*
 * Shows the order-problem screen from layout activity_orderproblem_more, with a title bar that has
 * a black back arrow and hides the right-hand title image. The event, visibility and
 * loading-target callbacks do nothing or return null.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.github.obsessive.library.eventbus.EventCenter;

public class MoreOrderProblemFragment extends BaseFragment {
    /**
     * MoreOrderProblemFragment$$ViewBinder sets this field and clears it on unbind. It must be set
     * before initViewsAndEvents runs, or setVisibility there throws NullPointerException.
     */
    ImageView img_right_in;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_orderproblem_more;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.order_problem), -1, "", "");
        registerBack();
        // INVISIBLE rather than GONE keeps the image's space, so the rest of the title bar keeps
        // its position.
        img_right_in.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
