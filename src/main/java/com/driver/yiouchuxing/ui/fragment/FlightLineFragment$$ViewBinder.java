/*
 * Binds FlightLineFragment's list, empty-state container, error image, error text and reload
 * button, and findRequiredView fails fast when any id is missing from the layout. The reload view
 * is cast into target.btnReload and also given a debounced click that calls target.onClick, which
 * reloads the line list. InnerUnbinder keeps that view so unbind can remove the listener and clear
 * all five fields; a second unbind throws.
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

public class FlightLineFragment$$ViewBinder<T extends FlightLineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noData'", AutoLinearLayout.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
    target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the missing-view error message.
    view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
    target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'");
    (unbinder).btnReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FlightLineFragment> implements Unbinder {
    protected T target;

    private View btnReloadView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is nulled at the end of unbind, so this check is what turns a repeated call into an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.listView = null;
      target.noData = null;
      target.ivError = null;
      target.txtError = null;
      target.btnReload = null;

      btnReloadView.setOnClickListener(null);
      btnReloadView = null;

      this.target = null;
    }
  }
}
