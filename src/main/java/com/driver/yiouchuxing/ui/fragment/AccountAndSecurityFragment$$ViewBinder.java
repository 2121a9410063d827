/*
 * Connects AccountAndSecurityFragment's phone text field and four clickable rows to the fragment.
 * The InnerUnbinder constructor looks up each view by id and stores the text field in the
 * fragment. It gives each row a debounced listener that passes the clicked view to the fragment's
 * shared onClick, which branches on the view id. The rows are also kept in the unbinder so unbind
 * can remove their listeners; unbind clears the fragment field and the rows and refuses a second
 * call.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class AccountAndSecurityFragment$$ViewBinder<T extends AccountAndSecurityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AccountAndSecurityFragment> implements Unbinder {
    protected T target;

    /**
     * The row references live only here, since the fragment has no fields for them.
     */
    private View loginPwdView;

    private View payPwdView;

    private View cardManagerView;

    private View updateTelView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.txtTel = finder.findRequiredViewAsType(source, R.id.txt_tel, "field 'txtTel'", TextView.class);
      View view;
      // One local serves every row because each view is copied into its own field before the next
      // lookup.
      view = finder.findRequiredView(source, R.id.txt_set_login_pwd, "method 'onClick'");
      loginPwdView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view p0 is passed on so onClick can pick its branch by getId.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_set_pay_pwd, "method 'onClick'");
      payPwdView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_card_manager, "method 'onClick'");
      cardManagerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_update_tel, "method 'onClick'");
      updateTelView = view;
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
      // target is nulled at the end, so this guard turns a repeated unbind into an exception
      // instead of acting on cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txtTel = null;


      loginPwdView.setOnClickListener(null);
      loginPwdView = null;

      payPwdView.setOnClickListener(null);
      payPwdView = null;

      cardManagerView.setOnClickListener(null);
      cardManagerView = null;

      updateTelView.setOnClickListener(null);
      updateTelView = null;


      this.target = null;
    }
  }
}
