package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

/**
 * Binds the two password fields and routes clicks on the confirm button to onViewClicked.
 */
public class SetPasswordFragment$$ViewBinder<T extends SetPasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SetPasswordFragment> implements Unbinder {
    protected T target;

    private View btConfirmView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.etPassword = finder.findRequiredViewAsType(source, R.id.et_set_password, "field 'etPassword'", EditText.class);
      target.etPasswordAgain = finder.findRequiredViewAsType(source, R.id.et_set_password_again, "field 'etPasswordAgain'", EditText.class);
      View view = finder.findRequiredView(source, R.id.bt_set_password, "method 'onViewClicked'");
      btConfirmView = view;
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

      target.etPassword = null;
      target.etPasswordAgain = null;

      btConfirmView.setOnClickListener(null);
      btConfirmView = null;

      this.target = null;
    }
  }
}
