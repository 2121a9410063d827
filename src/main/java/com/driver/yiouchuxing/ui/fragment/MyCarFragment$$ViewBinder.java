/*
 * Binds MyCarFragment's two clickable rows, layout_car_information and layout_img_information,
 * into its fields. It sends clicks from both rows to the fragment's single onClick, which tells
 * them apart by view id. Each listener is a DebouncingOnClickListener, so repeated clicks are
 * debounced before they reach onClick. Each view is also kept in its own private field, so unbind
 * can remove the listener after it has cleared the fragment's fields.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class MyCarFragment$$ViewBinder<T extends MyCarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new com.driver.yiouchuxing.ui.fragment.MyCarFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyCarFragment> implements Unbinder {
    protected T target;

    private View view2131296746;

    private View view2131296752;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names both the field and the method, and it appears in the
      // exception if the id is missing from the layout. castView then checks that the view fits
      // the field's declared type.
      view = finder.findRequiredView(source, R.id.layout_car_information, "field 'layoutCarInformation' and method 'onClick'");
      target.layoutCarInformation = finder.castView(view, R.id.layout_car_information, "field 'layoutCarInformation'");
      view2131296746 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is final, so this listener holds the fragment until unbind removes the
          // listener.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_img_information, "field 'layoutImgInformation' and method 'onClick'");
      target.layoutImgInformation = finder.castView(view, R.id.layout_img_information, "field 'layoutImgInformation'");
      view2131296752 = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layoutCarInformation = null;
      target.layoutImgInformation = null;

      // The listeners are removed through the stored views because the fragment fields were
      // already set to null above.
      view2131296746.setOnClickListener(null);
      view2131296746 = null;
      view2131296752.setOnClickListener(null);
      view2131296752 = null;

      this.target = null;
    }
  }
}
