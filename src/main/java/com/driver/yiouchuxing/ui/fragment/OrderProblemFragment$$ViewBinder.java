/*
 * Connects an OrderProblemFragment to its layout through ButterKnife. It looks up the pager and a
 * plain view by id and stores them in the fragment's fields. It also gives the all-trips layout a
 * debounced click listener that calls the fragment's OnClick. unbind reverses all of this, and
 * only bind must come before it.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class OrderProblemFragment$$ViewBinder<T extends OrderProblemFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderProblemFragment> implements Unbinder {
    protected T target;

    private View layoutGotoAlltripView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.viewpage = finder.findRequiredViewAsType(source, R.id.vp, "field 'viewpage'", ViewPager.class);
      target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
      // The all-trips view is held by the unbinder, not the fragment, so that unbind can still
      // reach it to remove the listener.
      layoutGotoAlltripView = finder.findRequiredView(source, R.id.layout_goto_alltrip, "method 'OnClick'");
      layoutGotoAlltripView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.viewpage = null;
      target.view = null;

      layoutGotoAlltripView.setOnClickListener(null);
      layoutGotoAlltripView = null;

      this.target = null;
    }
  }
}
