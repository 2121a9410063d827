/*
 * Binds the views of a TransportTypeFragment to its fields and wires the reload button to its
 * onClick method. bind returns an InnerUnbinder, whose constructor does every lookup. unbind later
 * clears the bound fields, detaches the click listener and drops the target.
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

public class TransportTypeFragment$$ViewBinder<T extends TransportTypeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TransportTypeFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the reload button so unbind can remove its click listener after the target fields are
     * already nulled.
     */
    private View view2131296411;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerView = finder.findRequiredViewAsType(source, R.id.transport_type_list, "field 'recyclerView'", RecyclerView.class);
      target.llNoDate = finder.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoDate'", AutoLinearLayout.class);
      target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
      target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
      // The reload view is fetched once as a plain View and cast separately, so the same instance
      // fills btnReload and also receives the listener.
      View view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
      target.btnReload = (TextView) finder.castView(view, R.id.btn_reload, "field 'btnReload'");
      view2131296411 = view;
      // DebouncingOnClickListener ignores rapid repeat taps before forwarding to target.onClick,
      // which sends the ride type request again.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target reference doubles as the bound flag: null means unbind already ran, so a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.llNoDate = null;
      target.ivError = null;
      target.txtError = null;
      target.btnReload = null;

      view2131296411.setOnClickListener(null);
      view2131296411 = null;

      this.target = null;
    }
  }
}
