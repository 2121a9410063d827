/*
 * Connects an OwnerJoinActivity's views to its field and click handler. bind returns an
 * InnerUnbinder whose constructor finds five required views in the source, stores the join_city
 * view into the target's mTxtCity, and sends clicks on all five to target.onClick through
 * debouncing listeners. The unbinder keeps its own references to the five views so that unbind can
 * detach each listener and clear mTxtCity. unbind may run only once per binding.
 */
package com.driver.yiouchuxing.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class OwnerJoinActivity$$ViewBinder<T extends OwnerJoinActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OwnerJoinActivity> implements Unbinder {
    protected T target;

    private View joinCityView;

    private View rlSpellView;

    private View rlSpecialView;

    private View rlFlightView;

    private View rlTravelView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails, using the description string, if join_city is absent, so the
      // layout must contain all five ids bound here.
      view = finder.findRequiredView(source, R.id.join_city, "field 'mTxtCity' and method 'onClick'");
      target.mTxtCity = finder.castView(view, R.id.join_city, "field 'mTxtCity'");
      joinCityView = view;
      // Each click passes through a DebouncingOnClickListener before reaching target.onClick,
      // which tells the five views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The four row views have no field on the target and are held only here, so that unbind can
      // reach them.
      view = finder.findRequiredView(source, R.id.rl_spell, "method 'onClick'");
      rlSpellView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_special, "method 'onClick'");
      rlSpecialView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_flight, "method 'onClick'");
      rlFlightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_travel, "method 'onClick'");
      rlTravelView = view;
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
      // target serves as the still-bound flag. It is nulled last, so a second unbind throws
      // instead of touching views that have already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTxtCity = null;

      joinCityView.setOnClickListener(null);
      joinCityView = null;
      rlSpellView.setOnClickListener(null);
      rlSpellView = null;
      rlSpecialView.setOnClickListener(null);
      rlSpecialView = null;
      rlFlightView.setOnClickListener(null);
      rlFlightView = null;
      rlTravelView.setOnClickListener(null);
      rlTravelView = null;

      this.target = null;
    }
  }
}
