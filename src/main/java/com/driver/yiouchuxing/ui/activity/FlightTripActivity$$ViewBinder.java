/*
 * Binds the trip list RecyclerView from the layout into FlightTripActivity's mRecycler field when
 * bind is called. It returns an unbinder that clears that field again, and the unbinder holds the
 * activity only until its first unbind call.
 */
package com.driver.yiouchuxing.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

@SuppressWarnings("unchecked")
public class FlightTripActivity$$ViewBinder<T extends FlightTripActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FlightTripActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecycler = finder.findRequiredViewAsType(source, R.id.trip_list, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws here, so unbind must run at most once
      // per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycler = null;

      this.target = null;
    }
  }
}
