/*
 * Wires the QR-code screen's views to the activity after its layout is set. The constructor finds
 * the zoomable image and its container by resource id and stores them in the activity's fields. It
 * also sends taps on the container to closeView. unbind reverses all of this and may run only once
 * per binder.
 */
package com.driver.yiouchuxing.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

import uk.co.senab.photoview.PhotoView;

public class QCodeViewActivity$$ViewBinder<T extends QCodeViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends QCodeViewActivity> implements Unbinder {
    protected T target;

    private View view2131296827;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The lookup fails during binding if the id is absent or the view is not a PhotoView,
      // instead of leaving the field null.
      target.photoView = finder.findRequiredViewAsType(source, R.id.q_code_view, "field 'photoView'", PhotoView.class);
      view = finder.findRequiredView(source, R.id.ll_q_code_view, "field 'mLlView' and method 'closeView'");
      target.mLlView = (LinearLayout) finder.castView(view, R.id.ll_q_code_view, "field 'mLlView'");
      // The container is kept here so unbind can remove the same listener it was given.
      view2131296827 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.closeView(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.photoView = null;
      target.mLlView = null;

      view2131296827.setOnClickListener(null);
      view2131296827 = null;

      this.target = null;
    }
  }
}
