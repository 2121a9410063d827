/*
 * Connects the fragment's tv_more_problem view to its OnClick method with ButterKnife. bind
 * creates an InnerUnbinder, which finds the view, attaches a debouncing click listener and keeps
 * the view so that unbind can detach it later. Call unbind once per bind: a second call throws,
 * because target is already null.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class MyOrderProblemFragment$$ViewBinder<T extends MyOrderProblemFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyOrderProblemFragment> implements Unbinder {
    protected T target;

    private View view2131297316;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the layout has no tv_more_problem, so the fragment's view must
      // already be inflated.
      view = finder.findRequiredView(source, R.id.tv_more_problem, "method 'OnClick'");
      view2131297316 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.OnClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The listener captures the constructor's final target rather than the field, so the target
      // is released only by clearing the listener.
      view2131297316.setOnClickListener(null);
      view2131297316 = null;

      target = null;
    }
  }
}
