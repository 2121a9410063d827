/*
 * Binds the views of an UnPayFragment to its fields. bind returns an InnerUnbinder whose
 * constructor looks up each view by id, and unbind sets the same fields back to null. No listeners
 * are attached, so unbind only clears the fields and the target reference, and a second unbind
 * throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.TextureMapView;
import com.driver.yiouchuxing.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class UnPayFragment$$ViewBinder<T extends UnPayFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UnPayFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required, so a missing id stops binding here instead of leaving a null
      // field.
      target.mapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
      target.tvDateGo = finder.findRequiredViewAsType(source, R.id.tv_date_go, "field 'tvDateGo'", TextView.class);
      target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
      target.tvUp = finder.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
      target.tvDown = finder.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", AutoRelativeLayout.class);
      target.chufajiren = finder.findRequiredViewAsType(source, R.id.chufajiren, "field 'chufajiren'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks the bindings as already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mapView = null;
      target.tvDateGo = null;
      target.tvCount = null;
      target.tvUp = null;
      target.tvDown = null;
      target.tvPrice = null;
      target.view = null;
      target.chufajiren = null;

      this.target = null;
    }
  }
}
