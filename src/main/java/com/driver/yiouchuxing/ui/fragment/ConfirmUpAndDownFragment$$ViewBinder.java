/*
 * Binds the confirm pick-up/drop-off fragment's views. bind creates an InnerUnbinder whose
 * constructor looks up five required views from the source by id and stores them in the target
 * fragment's fields. It also routes clicks on the confirm button to the fragment's onClick through
 * a debouncing listener. unbind reverses this by nulling those fields and detaching the click
 * listener.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.driver.yiouchuxing.R;

public class ConfirmUpAndDownFragment$$ViewBinder<T extends ConfirmUpAndDownFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ConfirmUpAndDownFragment> implements Unbinder {
    protected T target;

    private View view2131296389;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.llView = finder.findRequiredViewAsType(source, R.id.ll_confirm_up_down, "field 'llView'", RelativeLayout.class);
      target.mTxtWindow = finder.findRequiredViewAsType(source, R.id.txt_confirm_up_down_window, "field 'mTxtWindow'", TextView.class);
      target.mTxtAddress = finder.findRequiredViewAsType(source, R.id.tv_confirm_up_down_address, "field 'mTxtAddress'", TextView.class);
      // The confirm button is both a field and a click source, so it is found untyped first, then
      // cast for the field, and the same view object receives the listener.
      view = finder.findRequiredView(source, R.id.btn_confirm_down_up, "field 'mTxtConfirm' and method 'onClick'");
      target.mTxtConfirm = (Button) finder.castView(view, R.id.btn_confirm_down_up, "field 'mTxtConfirm'");
      // Keeps the button so unbind can detach its click listener later.
      view2131296389 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick();
        }
      });
      target.mMapView = finder.findRequiredViewAsType(source, R.id.confirm_up_down_map, "field 'mMapView'", MapView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each unbinder can be unbound only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llView = null;
      target.mTxtWindow = null;
      target.mTxtAddress = null;
      target.mTxtConfirm = null;
      target.mMapView = null;

      view2131296389.setOnClickListener(null);
      view2131296389 = null;

      this.target = null;
    }
  }
}
