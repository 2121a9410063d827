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
 * Binds the phone fields and the code button, and routes clicks on the code and confirm buttons to
 * onViewClicked.
 */
public class UpdateTelFragment$$ViewBinder<T extends UpdateTelFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UpdateTelFragment> implements Unbinder {
    protected T target;

    private View btnCodeView;

    private View btnConfirmView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvOldTel = finder.findRequiredViewAsType(source, R.id.tv_update_tel_old, "field 'tvOldTel'", TextView.class);
      target.etNewTel = finder.findRequiredViewAsType(source, R.id.et_update_tel_new, "field 'etNewTel'", EditText.class);
      target.etCode = finder.findRequiredViewAsType(source, R.id.et_update_tel_code, "field 'etCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.bt_update_tel_code, "field 'btnCode' and method 'onViewClicked'");
      target.btnCode = finder.castView(view, R.id.bt_update_tel_code, "field 'btnCode'");
      btnCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_update_tel, "method 'onViewClicked'");
      btnConfirmView = view;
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

      target.tvOldTel = null;
      target.etNewTel = null;
      target.etCode = null;
      target.btnCode = null;

      btnCodeView.setOnClickListener(null);
      btnCodeView = null;
      btnConfirmView.setOnClickListener(null);
      btnConfirmView = null;

      this.target = null;
    }
  }
}
