/*
 * Binds AirListFragment's list, side-index dialog text, hot label, empty/error panel and reload
 * button, and sends reload-button taps to the fragment's onClick. The reload button is both stored
 * in the btnReload field and kept in btnReloadView so unbind can remove its listener. unbind nulls
 * every field, detaches that listener and clears the target, and it throws if called twice.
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

public class AirListFragment$$ViewBinder<T extends AirListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AirListFragment> implements Unbinder {
    protected T target;

    private View btnReloadView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
      target.tvDialog = finder.findRequiredViewAsType(source, R.id.group_dialog, "field 'tvDialog'", TextView.class);
      target.txtHot = finder.findRequiredViewAsType(source, R.id.txtHot, "field 'txtHot'", TextView.class);
      target.llNoDate = finder.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoDate'", AutoLinearLayout.class);
      target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
      target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
      // One lookup serves both the field and the click method, so the description names both for
      // the error message if the id is missing.
      View view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
      // castView checks that the found view is a TextView before assigning it to the field.
      target.btnReload = (TextView) finder.castView(view, R.id.btn_reload, "field 'btnReload'");
      btnReloadView = view;
      // Quick repeated taps are debounced, so one burst of taps starts a single reload through
      // onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.listView = null;
      target.tvDialog = null;
      target.txtHot = null;
      target.llNoDate = null;
      target.ivError = null;
      target.txtError = null;
      target.btnReload = null;

      // Removing the listener keeps the button from calling onClick on a fragment whose fields
      // were just nulled.
      btnReloadView.setOnClickListener(null);
      btnReloadView = null;

      // A null target marks the binder as released; the check at the top of unbind relies on it.
      this.target = null;
    }
  }
}
