/*
 * Attaches a debouncing click listener to btn_join_guide that calls JoinGuideFragment's
 * no-argument onClick(). It keeps that view so unbind can detach the listener again. No target
 * fields are bound; unbind clears the listener, the stored view and the target, and a second call
 * throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class JoinGuideFragment$$ViewBinder<T extends JoinGuideFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends JoinGuideFragment> implements Unbinder {
    protected T target;

    private View view2131230850;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup, so a layout without btn_join_guide fails here with the quoted method
      // description.
      view = finder.findRequiredView(source, R.id.btn_join_guide, "method 'onClick'");
      view2131230850 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      // The stored view is needed to remove the listener, so it is nulled only afterwards.
      view2131230850.setOnClickListener(null);
      view2131230850 = null;

      this.target = null;
    }
  }
}
