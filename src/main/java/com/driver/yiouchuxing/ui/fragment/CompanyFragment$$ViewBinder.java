/*
 * Binds the views of a CompanyFragment's layout into its fields and wires the reload button's
 * click to the fragment's onClick, using ButterKnife's Finder to look up each required view by id
 * in the given source. bind returns an InnerUnbinder that keeps the target and the reload view, so
 * unbind can later null every bound field and detach the click listener.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CompanyFragment$$ViewBinder<T extends CompanyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CompanyFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the reload button so unbind can still remove its click listener after the target's
     * btnReload field has been set to null.
     */
    private View view2131296411;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
      target.llNoDate = finder.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoDate'", AutoLinearLayout.class);
      target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
      target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
      // The reload button is fetched once as a plain View, so the same instance serves as the
      // typed field and as the click source.
      View view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
      target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'");
      view2131296411 = view;
      // ButterKnife's debouncing listener filters rapid repeat clicks before it calls doClick.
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
      // A second unbind fails here, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listView = null;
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
