/*
 * Binds MineTripFragment's single RecyclerView from source by id, and nulls it again on unbind.
 */
package com.driver.yiouchuxing.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class MineTripFragment$$ViewBinder<T extends MineTripFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MineTripFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mRecycler = finder.findRequiredViewAsType(source, R.id.trip_list, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls target, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycler = null;

      this.target = null;
    }
  }
}
