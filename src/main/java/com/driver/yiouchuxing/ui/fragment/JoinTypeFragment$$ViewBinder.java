/*
 * Wires three join-type text views in the fragment's layout to the fragment's onViewClicked
 * handler through ButterKnife. bind creates an InnerUnbinder. Its constructor looks up each
 * required view, keeps a reference to it and installs a debouncing click listener that forwards
 * the click. unbind later removes those listeners and drops every reference, so it can succeed
 * only once per bind.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class JoinTypeFragment$$ViewBinder<T extends JoinTypeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and all three views so unbind can detach exactly the listeners the
   * constructor attached.
   */
  protected static class InnerUnbinder<T extends JoinTypeFragment> implements Unbinder {
    protected T target;

    private View view2131297296;

    private View view2131297297;

    private View view2131297298;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails if the id is absent from source, so a layout missing any of the
      // three views fails at bind time rather than on click.
      view = finder.findRequiredView(source, R.id.tv_join_type0, "method 'onViewClicked'");
      view2131297296 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on so the single handler can tell the three views apart by
          // id.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_join_type1, "method 'onViewClicked'");
      view2131297297 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_join_type2, "method 'onViewClicked'");
      view2131297298 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // A second unbind, after target was cleared, throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      view2131297296.setOnClickListener(null);
      view2131297296 = null;
      view2131297297.setOnClickListener(null);
      view2131297297 = null;
      view2131297298.setOnClickListener(null);
      view2131297298 = null;

      // Clearing target last is what marks this unbinder as spent for the check at the top.
      this.target = null;
    }
  }
}
