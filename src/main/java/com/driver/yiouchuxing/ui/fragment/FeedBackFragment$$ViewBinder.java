/*
 * Binds FeedBackFragment's views from a layout root: it stores the feedback EditText on the target
 * and wires the submit view's debounced click to target.submit. The clicked view is kept in an
 * InnerUnbinder so unbind can detach the listener and clear the references. bind must run before
 * the fields are read, and unbind may run only once.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class FeedBackFragment$$ViewBinder<T extends FeedBackFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clicked view can be recorded on it while bindings are
    // made; a subclass can override createUnbinder to supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.etFeedBack = finder.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedBack'", EditText.class);
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    (unbinder).submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FeedBackFragment> implements Unbinder {
    protected T target;

    private View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.etFeedBack = null;

      submitView.setOnClickListener(null);
      submitView = null;

      this.target = null;
    }
  }
}
