/*
 * Looks up the ImageView with id img_right_in in the bound source and stores it in
 * MoreOrderProblemFragment.img_right_in. unbind clears that field again and drops the reference to
 * the fragment.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class MoreOrderProblemFragment$$ViewBinder<T extends MoreOrderProblemFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new com.driver.yiouchuxing.ui.fragment.MoreOrderProblemFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MoreOrderProblemFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, and
      // the message names the field.
      target.img_right_in = finder.findRequiredViewAsType(source, R.id.img_right_in, "field 'img_right_in'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_right_in = null;

      this.target = null;
    }
  }
}
