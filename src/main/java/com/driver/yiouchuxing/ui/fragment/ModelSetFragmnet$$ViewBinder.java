/*
 * Binds a ModelSetFragmnet's checkboxes, time labels, clear icons and backdrop view into its
 * fields, and routes taps on five views to its single onViewClicked method, which tells them apart
 * by view id. bind only creates an InnerUnbinder, whose constructor looks up every view by
 * resource id through the Finder. Each clickable view is kept in its own field so unbind can
 * remove its listener. unbind nulls the fragment's fields and these references, then clears
 * target, so a second call throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class ModelSetFragmnet$$ViewBinder<T extends ModelSetFragmnet> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ModelSetFragmnet> implements Unbinder {
    protected T target;

    /**
     * References to the five clickable views; the two time rows and the confirm button have no
     * field on the fragment, so these are their only handles.
     */
    private View ivStartClearView;

    private View ivEndClearView;

    private View llStartTimeView;

    private View llEndTimeView;

    private View btnConfirmView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.cbRealTime = finder.findRequiredViewAsType(source, R.id.cb_real_time, "field 'cbRealTime'", CheckBox.class);
      target.cbReservation = finder.findRequiredViewAsType(source, R.id.cb_reservation, "field 'cbReservation'", CheckBox.class);
      target.txtStartTime = finder.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
      target.txtEndTime = finder.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
      // The clear icon is both a field and a click source, so it is looked up once as a plain View
      // and then cast for the field; the quoted text names both uses for the error message.
      view = finder.findRequiredView(source, R.id.iv_start_clear, "field 'ivStartClear' and method 'onViewClicked'");
      target.ivStartClear = finder.castView(view, R.id.iv_start_clear, "field 'ivStartClear'");
      ivStartClearView = view;
      // Debounced, so a tap right after another is dropped before it reaches onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_end_clear, "field 'ivEndClear' and method 'onViewClicked'");
      target.ivEndClear = finder.castView(view, R.id.iv_end_clear, "field 'ivEndClear'");
      ivEndClearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.llReservationContent = finder.findRequiredViewAsType(source, R.id.ll_reservation_content, "field 'llReservationContent'", LinearLayout.class);
      // The backdrop is only a field with no listener, so it has no entry in the listener cleanup
      // below.
      view = finder.findRequiredView(source, R.id.showPopupBgView, "field 'popupShowBg'");
      target.popupShowBg = view;
      // No fragment field; the view is kept only here for its click listener.
      view = finder.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
      llStartTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
      llEndTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
      btnConfirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of this method, so calling unbind twice fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.cbRealTime = null;
      target.cbReservation = null;
      target.txtStartTime = null;
      target.txtEndTime = null;
      target.ivStartClear = null;
      target.ivEndClear = null;
      target.llReservationContent = null;
      target.popupShowBg = null;

      // Each listener is removed before its reference is dropped, so no view still points at the
      // fragment after unbinding.
      ivStartClearView.setOnClickListener(null);
      ivStartClearView = null;
      ivEndClearView.setOnClickListener(null);
      ivEndClearView = null;
      llStartTimeView.setOnClickListener(null);
      llStartTimeView = null;
      llEndTimeView.setOnClickListener(null);
      llEndTimeView = null;
      btnConfirmView.setOnClickListener(null);
      btnConfirmView = null;

      this.target = null;
    }
  }
}
