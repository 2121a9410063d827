/*
 * Binds views for MyDriveringActivity through ButterKnife: bind creates an InnerUnbinder, whose
 * constructor finds four views in the source by id and assigns them to the activity's
 * package-private fields, and unbind sets those fields back to null.
 */
package com.driver.yiouchuxing.ui.activity.travel;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyDriveringActivity$$ViewBinder<T extends MyDriveringActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyDriveringActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if a view is missing or has the wrong type; the quoted field name appears in that
      // error.
      target.flBack = finder.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rcDrivering = finder.findRequiredViewAsType(source, R.id.rc_drivering, "field 'rcDrivering'", RecyclerView.class);
      target.noData = finder.findRequiredViewAsType(source, R.id.ll_orderNoData, "field 'noData'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.tvTitle = null;
      target.rcDrivering = null;
      target.noData = null;

      this.target = null;
    }
  }
}
