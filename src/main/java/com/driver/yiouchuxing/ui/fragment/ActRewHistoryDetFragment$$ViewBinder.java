package com.driver.yiouchuxing.ui.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

/**
 * Binds the six TextView fields of ActRewHistoryDetFragment by resource id, the same ids as the
 * current-reward detail page. It has no click handlers.
 */
public class ActRewHistoryDetFragment$$ViewBinder<T extends ActRewHistoryDetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActRewHistoryDetFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if an id is absent from the layout or has another view type,
      // so all six ids must exist as TextViews.
      target.tvNameActivities = finder.findRequiredViewAsType(source, R.id.tv_name_activities, "field 'tvNameActivities'", TextView.class);
      target.tvDateActivities = finder.findRequiredViewAsType(source, R.id.tv_date_activities, "field 'tvDateActivities'", TextView.class);
      target.btResultActivities = finder.findRequiredViewAsType(source, R.id.bt_result_activities, "field 'btResultActivities'", TextView.class);
      target.tvActicitiesDate = finder.findRequiredViewAsType(source, R.id.tv_acticities_date, "field 'tvActicitiesDate'", TextView.class);
      target.tvActivitiesBody = finder.findRequiredViewAsType(source, R.id.tv_activities_body, "field 'tvActivitiesBody'", TextView.class);
      target.tvActivitiesLimit = finder.findRequiredViewAsType(source, R.id.tv_activities_limit, "field 'tvActivitiesLimit'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind may run only once. A second call throws because the target was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulling the fields drops the fragment's references to the views.
      target.tvNameActivities = null;
      target.tvDateActivities = null;
      target.btResultActivities = null;
      target.tvActicitiesDate = null;
      target.tvActivitiesBody = null;
      target.tvActivitiesLimit = null;

      this.target = null;
    }
  }
}
