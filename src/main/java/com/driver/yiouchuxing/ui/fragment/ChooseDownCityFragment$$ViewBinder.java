/*
 * Binds ChooseDownCityFragment's views with Butter Knife. It looks up the list, the current-city
 * text, the no-data panel with its error image and text, and the reload button by resource id, and
 * writes each into the fragment's fields. The reload button gets a debounced click that calls the
 * fragment's onClick(). unbind() nulls those fields, detaches the listener and drops the target,
 * so a second call throws.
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

public class ChooseDownCityFragment$$ViewBinder<T extends ChooseDownCityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseDownCityFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can remove the click listener from the reload button.
     */
    private View btnReloadView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
      target.tvNowCity = finder.findRequiredViewAsType(source, R.id.now_city, "field 'tvNowCity'", TextView.class);
      target.mLlNoData = finder.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", AutoLinearLayout.class);
      target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
      target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
      View view;
      // One lookup supplies both the btnReload field and the click target. castView narrows it to
      // TextView, and the failure names the field when the id is missing.
      view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
      target.btnReload = (TextView) finder.castView(view, R.id.btn_reload, "field 'btnReload'");
      btnReloadView = view;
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
      // The target is cleared at the end of unbind(), so a repeated call is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listView = null;
      target.tvNowCity = null;
      target.mLlNoData = null;
      target.ivError = null;
      target.txtError = null;
      target.btnReload = null;

      btnReloadView.setOnClickListener(null);
      btnReloadView = null;

      this.target = null;
    }
  }
}
