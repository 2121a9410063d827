/*
 * Binds the six view fields of the unpaid-order activity to views found by id, and releases them
 * again. bind hands the work to an InnerUnbinder, whose constructor fills the fields and whose
 * unbind clears them; unbind may run only once per binding.
 */
package com.driver.yiouchuxing.specialtrain.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.TextureMapView;
import com.driver.yiouchuxing.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SpecialTrainUnPayActivity$$ViewBinder<T extends SpecialTrainUnPayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new unbinder. The caller keeps it and calls unbind when the views go
    // away.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SpecialTrainUnPayActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails at once if the id is absent or the view has another type; the
      // quoted field name goes into that error.
      target.mapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
      target.tvDateGo = finder.findRequiredViewAsType(source, R.id.tv_date_go, "field 'tvDateGo'", TextView.class);
      target.tvUp = finder.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
      target.tvDown = finder.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", AutoRelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mapView = null;
      target.tvDateGo = null;
      target.tvUp = null;
      target.tvDown = null;
      target.tvPrice = null;
      target.view = null;

      this.target = null;
    }
  }
}
