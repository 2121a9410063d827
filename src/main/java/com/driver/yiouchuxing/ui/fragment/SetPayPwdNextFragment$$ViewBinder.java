package com.driver.yiouchuxing.ui.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.SetPayForEdit;

/**
 * Binds the tip text and the six-digit password field. It has no click handlers.
 */
public class SetPayPwdNextFragment$$ViewBinder<T extends SetPayPwdNextFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SetPayPwdNextFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_pay_pwd_tip, "field 'tvTip'", TextView.class);
      target.etPayPwd = finder.findRequiredViewAsType(source, R.id.et_set_pay_pwd, "field 'etPayPwd'", SetPayForEdit.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTip = null;
      target.etPayPwd = null;

      this.target = null;
    }
  }
}
