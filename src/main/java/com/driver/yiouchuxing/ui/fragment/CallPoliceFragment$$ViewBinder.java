/*
 * Binds the alarm fragment's location text view to tvLocation. It also attaches debounced
 * listeners that forward to CallPoliceFragment.onClick on the back icon, the title's right text
 * and the alarm view. Those three views are kept only so that unbind can detach their listeners.
 * unbind clears tvLocation and throws if it is called again.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class CallPoliceFragment$$ViewBinder<T extends com.driver.yiouchuxing.ui.fragment.CallPoliceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.fragment.CallPoliceFragment> implements Unbinder {
    protected T target;

    private View view2131493154;

    private View view2131493195;

    private View view2131493442;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // This is the only field binding; the three clickable views have no field on the target.
      target.tvLocation = finder.findRequiredViewAsType(source, R.id.warning_location, "field 'tvLocation'", TextView.class);
      View view;
      // findRequiredView fails with the given description if the layout lacks this id.
      view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
      view2131493154 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
      view2131493195 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.warning_police, "method 'onClick'");
      view2131493442 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of unbind, so a repeated call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvLocation = null;

      // Listeners come off the stored views, because the target holds no references to these
      // three.
      view2131493154.setOnClickListener(null);
      view2131493154 = null;
      view2131493195.setOnClickListener(null);
      view2131493195 = null;
      view2131493442.setOnClickListener(null);
      view2131493442 = null;

      this.target = null;
    }
  }
}
