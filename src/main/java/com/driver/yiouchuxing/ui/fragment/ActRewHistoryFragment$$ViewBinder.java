/*
 * Binds ActRewHistoryFragment's list view and empty-state layout to its fields by id, with no
 * click handlers. The InnerUnbinder constructor casts each required view into its fragment field.
 * unbind clears both fields and the stored target, and throws if it is called a second time.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ActRewHistoryFragment$$ViewBinder<T extends ActRewHistoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActRewHistoryFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both ids must be in the layout; findRequiredViewAsType fails on a view that is missing or
      // of another type.
      target.activitie_list = finder.findRequiredViewAsType(source, R.id.activitie_list, "field 'activitie_list'", ListView.class);
      target.noData = finder.findRequiredViewAsType(source, R.id.ll_activiteNoData, "field 'noData'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.activitie_list = null;
      target.noData = null;

      this.target = null;
    }
  }
}
