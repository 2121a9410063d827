/*
 * Looks up each of CarInfoMiddleFragment's widgets by resource id in the given source and stores
 * them in the fragment's package-private fields, then clears those fields again on unbind. bind
 * only creates an InnerUnbinder, and that object's constructor does all the lookups, so every
 * field is set before bind returns. The unbinder keeps the fragment until unbind nulls each field,
 * and a second unbind call throws IllegalStateException.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class CarInfoMiddleFragment$$ViewBinder<T extends CarInfoMiddleFragment> implements ViewBinder<T> {
  /**
   * A new unbinder is returned on each call, and the fragment's view fields are filled in by its
   * constructor.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * target is non-null from construction until unbind, and null marks bindings already cleared.
   */
  protected static class InnerUnbinder<T extends CarInfoMiddleFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent from the source layout, and the quoted
      // description names the field in that error message.
      target.tvRoadLine = finder.findRequiredViewAsType(source, R.id.tv_road_line, "field 'tvRoadLine'", TextView.class);
      target.tvRideName = finder.findRequiredViewAsType(source, R.id.tv_ride_name, "field 'tvRideName'", TextView.class);
      target.tvChooseCity = finder.findRequiredViewAsType(source, R.id.tv_choose_city, "field 'tvChooseCity'", TextView.class);
      target.tvLingqujiazhao = finder.findRequiredViewAsType(source, R.id.tv_lingqujiazhao, "field 'tvLingqujiazhao'", TextView.class);
      target.tvRegisterDate = finder.findRequiredViewAsType(source, R.id.tv_registerDate, "field 'tvRegisterDate'", TextView.class);
      // trans_view and routell are looked up as plain View because the fragment needs them only as
      // a loading target and for setVisibility.
      target.trans_view = finder.findRequiredView(source, R.id.trans_view, "field 'trans_view'");
      target.editCarBrand = finder.findRequiredViewAsType(source, R.id.edit_car_brand, "field 'editCarBrand'", TextView.class);
      target.tvCarType = finder.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
      target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextView.class);
      target.editDriverName = finder.findRequiredViewAsType(source, R.id.edit_driver_name, "field 'editDriverName'", TextView.class);
      target.editCardNum = finder.findRequiredViewAsType(source, R.id.edit_card_num, "field 'editCardNum'", TextView.class);
      target.routell = finder.findRequiredView(source, R.id.routell, "field 'routell'");
    }

    @Override public void unbind() {
      T target = this.target;
      // This guard stops a second unbind from nulling fields on a fragment whose bindings are
      // already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvRoadLine = null;
      target.tvRideName = null;
      target.tvChooseCity = null;
      target.tvLingqujiazhao = null;
      target.tvRegisterDate = null;
      target.trans_view = null;
      target.editCarBrand = null;
      target.tvCarType = null;
      target.editName = null;
      target.editDriverName = null;
      target.editCardNum = null;
      target.routell = null;

      // Dropping the reference releases the fragment and makes any later unbind throw.
      this.target = null;
    }
  }
}
