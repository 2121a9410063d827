/*
 * Binds IdentyfyFragment's code-entry widget and countdown button, and routes clicks from both the
 * countdown button and the back view to the same target.onViewClicked, which tells them apart by
 * view id. Both clicked views are kept on the InnerUnbinder so unbind can strip their listeners.
 * Only the two fields on the target are nulled, since the back view has no field, and calling
 * unbind twice throws IllegalStateException.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.SecurityCodeView;

public class IdentyfyFragment$$ViewBinder<T extends IdentyfyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.etGetCode = finder.findRequiredViewAsType(source, R.id.et_get_code, "field 'etGetCode'", SecurityCodeView.class);
    // This view is both a field and a click source, so the single lookup is cast into
    // target.editcodeTvWait.
    view = finder.findRequiredView(source, R.id.editcode_tv_wait, "field 'editcodeTvWait' and method 'onViewClicked'");
    target.editcodeTvWait = finder.castView(view, R.id.editcode_tv_wait, "field 'editcodeTvWait'");
    (unbinder).editcodeTvWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click; no field on the target holds this view.
    view = finder.findRequiredView(source, R.id.identy_back, "method 'onViewClicked'");
    (unbinder).identyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends IdentyfyFragment> implements Unbinder {
    protected T target;

    private View editcodeTvWaitView;

    private View identyBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.etGetCode = null;
      target.editcodeTvWait = null;

      editcodeTvWaitView.setOnClickListener(null);
      editcodeTvWaitView = null;
      identyBackView.setOnClickListener(null);
      identyBackView = null;

      this.target = null;
    }
  }
}
