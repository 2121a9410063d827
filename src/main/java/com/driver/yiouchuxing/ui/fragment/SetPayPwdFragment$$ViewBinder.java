package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

/**
 * Binds the phone text, the code field and the code button, and routes clicks on the code and
 * next buttons to onViewClicked.
 */
public class SetPayPwdFragment$$ViewBinder<T extends SetPayPwdFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SetPayPwdFragment> implements Unbinder {
    protected T target;

    private View btnCodeView;

    private View btnNextView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvTel = finder.findRequiredViewAsType(source, R.id.tv_pay_pwd_tel, "field 'tvTel'", TextView.class);
      target.etCode = finder.findRequiredViewAsType(source, R.id.et_pay_pwd_code, "field 'etCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.bt_pay_pwd_code, "field 'btnCode' and method 'onViewClicked'");
      target.btnCode = finder.castView(view, R.id.bt_pay_pwd_code, "field 'btnCode'");
      btnCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_pay_pwd_next, "method 'onViewClicked'");
      btnNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTel = null;
      target.etCode = null;
      target.btnCode = null;

      btnCodeView.setOnClickListener(null);
      btnCodeView = null;
      btnNextView.setOnClickListener(null);
      btnNextView = null;

      this.target = null;
    }
  }
}
