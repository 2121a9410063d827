/*
 * Binds MyCustomerServiceFragment's view and layout fields. It attaches debouncing click listeners
 * to three rows, layout_o_order, layout_c_number and layout_h_help, and all three send clicks to
 * the fragment's OnClick, which switches on the view id. Only layout_o_order is both stored in a
 * fragment field and clickable. The other two rows are looked up only to receive a listener. Each
 * clickable view is kept in its own private field, so unbind can remove its listener after
 * clearing the fragment fields.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class MyCustomerServiceFragment$$ViewBinder<T extends MyCustomerServiceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new com.driver.yiouchuxing.ui.fragment.MyCustomerServiceFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyCustomerServiceFragment> implements Unbinder {
    protected T target;

    private View view2131296753;

    private View view2131296745;

    private View view2131296751;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // view gets no listener. The fragment returns it as its loading target.
      target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
      view = finder.findRequiredView(source, R.id.layout_o_order, "field 'layout' and method 'OnClick'");
      target.layout = finder.castView(view, R.id.layout_o_order, "field 'layout'");
      view2131296753 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      // The description names only the method because no field receives this view. It appears in
      // the exception if the id is missing.
      view = finder.findRequiredView(source, R.id.layout_c_number, "method 'OnClick'");
      view2131296745 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_h_help, "method 'OnClick'");
      view2131296751 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Once target has been cleared, any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.view = null;
      target.layout = null;

      // The listeners are removed through the stored views. This includes the two rows that have
      // no fragment field.
      view2131296753.setOnClickListener(null);
      view2131296753 = null;
      view2131296745.setOnClickListener(null);
      view2131296745 = null;
      view2131296751.setOnClickListener(null);
      view2131296751 = null;

      this.target = null;
    }
  }
}
