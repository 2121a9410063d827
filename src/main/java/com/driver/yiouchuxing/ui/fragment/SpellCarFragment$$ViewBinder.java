/*
 * Attaches a SpellCarFragment to its inflated layout. The constructor looks up the map view and
 * three address labels by id and stores them in the fragment's fields. It then finds four
 * clickable views and sends their clicks, through debouncing listeners, to the fragment's single
 * onClick(View). bind only creates this holder. unbind must be called once afterwards to clear the
 * fragment's fields and detach the listeners, and a second call throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.TextureMapView;
import com.driver.yiouchuxing.R;

public class SpellCarFragment$$ViewBinder<T extends SpellCarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the four clickable views between binding and unbinding, so unbind can
   * undo exactly what the constructor set.
   */
  protected static class InnerUnbinder<T extends SpellCarFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from this view; the fragment itself gets
     * no reference to it.
     */
    private View viewChooseUpCity;

    private View viewDown;

    private View viewLocation;

    private View viewService;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The required lookups fail with an exception if the id is absent from the layout, and the
      // description string names the field in that error.
      target.mMapView = finder.findRequiredViewAsType(source, R.id.texture_map_view, "field 'mMapView'", TextureMapView.class);
      target.tvUpAddress = finder.findRequiredViewAsType(source, R.id.tv_up_address, "field 'tvUpAddress'", TextView.class);
      target.tvDownAddress = finder.findRequiredViewAsType(source, R.id.tv_down_address, "field 'tvDownAddress'", TextView.class);
      target.tvAddressMain = finder.findRequiredViewAsType(source, R.id.tv_address_main, "field 'tvAddressMain'", TextView.class);
      view = finder.findRequiredView(source, R.id.linear_choose_up_city, "method 'onClick'");
      viewChooseUpCity = view;
      // The listener forwards to the shared onClick, which switches on the clicked view's id, so
      // every clickable view here must have a matching case there.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.linear_down, "method 'onClick'");
      viewDown = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_location, "method 'onClick'");
      viewLocation = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_service, "method 'onClick'");
      viewService = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target doubles as the 'already unbound' marker, which makes a repeated unbind an
      // error rather than a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMapView = null;
      target.tvUpAddress = null;
      target.tvDownAddress = null;
      target.tvAddressMain = null;

      viewChooseUpCity.setOnClickListener(null);
      viewChooseUpCity = null;
      viewDown.setOnClickListener(null);
      viewDown = null;
      viewLocation.setOnClickListener(null);
      viewLocation = null;
      viewService.setOnClickListener(null);
      viewService = null;

      // Cleared last, after the fields and listeners, so the null check above only sees null once
      // everything is released.
      this.target = null;
    }
  }
}
