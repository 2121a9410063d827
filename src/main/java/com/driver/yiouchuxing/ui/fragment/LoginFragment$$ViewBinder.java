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
 * Binds the login fields and routes clicks on the login button, the login-type switch and the
 * register link to onViewClicked.
 */
public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginFragment> implements Unbinder {
    protected T target;

    private View btLoginView;

    private View tvLoginTypeView;

    private View tvLoginRegisterView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etPhone'", EditText.class);
      target.etPassword = finder.findRequiredViewAsType(source, R.id.et_login_password, "field 'etPassword'", EditText.class);
      target.llPassword = finder.findRequiredView(source, R.id.ll_login_password, "field 'llPassword'");
      view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
      target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
      btLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
      target.tvLoginType = finder.castView(view, R.id.tv_login_type, "field 'tvLoginType'");
      tvLoginTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_login_register, "method 'onViewClicked'");
      tvLoginRegisterView = view;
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

      target.etPhone = null;
      target.etPassword = null;
      target.llPassword = null;
      target.btLogin = null;
      target.tvLoginType = null;

      btLoginView.setOnClickListener(null);
      btLoginView = null;
      tvLoginTypeView.setOnClickListener(null);
      tvLoginTypeView = null;
      tvLoginRegisterView.setOnClickListener(null);
      tvLoginRegisterView = null;

      this.target = null;
    }
  }
}
