/*
 * Wires MessageActiveFragment's view fields and its reload click to views found in a given source,
 * and undoes that wiring on request. bind hands all the work to an InnerUnbinder, whose
 * constructor does every lookup at once. The returned Unbinder must have unbind called exactly
 * once; after that call the fragment's view fields are null again.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MessageActiveFragment$$ViewBinder<T extends MessageActiveFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the reload view between binding and unbinding. target becomes null once
   * unbound, and that is how a second unbind is detected.
   */
  protected static class InnerUnbinder<T extends MessageActiveFragment> implements Unbinder {
    protected T target;

    private View view2131296411;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws an exception naming the quoted field if the id is missing from
      // the layout or the view has another type.
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.message_active, "field 'mRecycler'", RecyclerView.class);
      target.noData = finder.findRequiredViewAsType(source, R.id.ll_activiteNoData, "field 'noData'", AutoLinearLayout.class);
      target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
      target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
      // The reload view is looked up once and used for both the field and the click listener. It
      // is also kept so that unbind can detach the listener.
      View view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
      target.btnReload = (TextView) finder.castView(view, R.id.btn_reload, "field 'btnReload'");
      view2131296411 = view;
      // The listener captures target, which is why the constructor parameter is final. Debouncing
      // collapses rapid repeat taps into one onClick call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycler = null;
      target.noData = null;
      target.ivError = null;
      target.txtError = null;
      target.btnReload = null;

      // Removing the listener breaks the view's reference to the fragment through the anonymous
      // listener.
      view2131296411.setOnClickListener(null);
      view2131296411 = null;

      this.target = null;
    }
  }
}
