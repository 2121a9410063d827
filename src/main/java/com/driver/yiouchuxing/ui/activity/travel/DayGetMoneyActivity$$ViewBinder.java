/*
 * Binds DayGetMoneyActivity's views with ButterKnife. The InnerUnbinder constructor looks up the
 * back frame, title, income list and empty view by id and assigns them to the activity. It
 * forwards clicks on the back frame to onViewClicked. unbind nulls the fields and detaches that
 * listener, and it throws if called a second time.
 */
package com.driver.yiouchuxing.ui.activity.travel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.zhy.autolayout.AutoLinearLayout;

public class DayGetMoneyActivity$$ViewBinder<T extends DayGetMoneyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DayGetMoneyActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back view so that unbind can still reach it to clear its listener.
     */
    private View view2131296558;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is missing, and its message names the field and method
      // that required it.
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      view2131296558 = view;
      // Rapid repeat clicks are dropped, so a double tap on back calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rc_shouyi = finder.findRequiredViewAsType(source, R.id.rc_shouyi, "field 'rc_shouyi'", RecyclerView.class);
      target.noData = finder.findRequiredViewAsType(source, R.id.ll_incomeNoData, "field 'noData'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.flBack = null;
      target.tvTitle = null;
      target.rc_shouyi = null;
      target.noData = null;

      view2131296558.setOnClickListener(null);
      view2131296558 = null;

      this.target = null;
    }
  }
}
