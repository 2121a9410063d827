/*
 * Binds RegisterFragment's phone input and get-code button into its fields, and sends debounced
 * button clicks to getCode with the clicked view. The constructor does both lookups as required
 * lookups, so a missing id fails at bind time. unbind nulls both fields, removes the listener and
 * clears target, so a second unbind throws IllegalStateException.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RegisterFragment> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can detach the listener from the get-code button.
     */
    private View view2131296374;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.eidtTelephone = finder.findRequiredViewAsType(source, R.id.et_telephone, "field 'eidtTelephone'", EditText.class);
      View view = finder.findRequiredView(source, R.id.bt_get_code, "field 'btnCode' and method 'getCode'");
      target.btnCode = (Button) finder.castView(view, R.id.bt_get_code, "field 'btnCode'");
      view2131296374 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on because getCode takes a View parameter.
          target.getCode(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.eidtTelephone = null;
      target.btnCode = null;

      view2131296374.setOnClickListener(null);
      view2131296374 = null;

      this.target = null;
    }
  }
}
