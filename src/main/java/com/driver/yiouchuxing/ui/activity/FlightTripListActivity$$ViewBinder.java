/*
 * Binds the views of the paged trip list screen into FlightTripListActivity's fields and routes
 * taps on the reload button to its onClick method. Binding happens once, in the InnerUnbinder
 * constructor. Later, unbind nulls every bound field, detaches the click listener and drops the
 * activity, after which a second unbind throws.
 */
package com.driver.yiouchuxing.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.zhy.autolayout.AutoLinearLayout;

@SuppressWarnings("unchecked")
public class FlightTripListActivity$$ViewBinder<T extends FlightTripListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FlightTripListActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the reload view so that unbind can remove its click listener.
     */
    private View view2131296411;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws an exception naming the field if the id is absent from the layout or
      // the view has another type.
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.trip_list, "field 'mRecycler'", RecyclerView.class);
      target.refresh = finder.findRequiredViewAsType(source, R.id.tripAll_refresh, "field 'refresh'", SwipeRefreshLayout.class);
      target.noData = finder.findRequiredViewAsType(source, R.id.ll_spellOrderNoData, "field 'noData'", AutoLinearLayout.class);
      target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
      target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
      target.btnReload = (TextView) finder.castView(view, R.id.btn_reload, "field 'btnReload'");
      view2131296411 = view;
      // DebouncingOnClickListener drops taps that arrive in quick succession before forwarding one
      // to target.onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycler = null;
      target.refresh = null;
      target.noData = null;
      target.ivError = null;
      target.txtError = null;
      target.btnReload = null;

      // Clearing the listener stops the view's callback from reaching the activity after unbind.
      view2131296411.setOnClickListener(null);
      view2131296411 = null;

      this.target = null;
    }
  }
}
