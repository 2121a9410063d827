/*
 * Binds ChooseCityFragment's views with Butter Knife. It looks up each required view by resource
 * id and writes it into the fragment's package-visible fields. It also wires two debounced clicks:
 * the reload button calls onClick() and the back icon calls goBack(). InnerUnbinder keeps the
 * target and the two clicked views so that unbind() can null those fields and detach both
 * listeners. unbind() is meant to follow bind() once, because a second call throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.SideBar;
import com.zhy.autolayout.AutoLinearLayout;

public class ChooseCityFragment$$ViewBinder<T extends ChooseCityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound fragment until unbind(). It also holds the two views that got click listeners,
   * since only those need a listener removed later.
   */
  protected static class InnerUnbinder<T extends ChooseCityFragment> implements Unbinder {
    protected T target;

    private View btnReloadView;

    private View leftIvView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.listView = finder.findRequiredViewAsType(source, R.id.choose_city_list, "field 'listView'", ListView.class);
      target.mSideBar = finder.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", SideBar.class);
      target.tvDialog = finder.findRequiredViewAsType(source, R.id.group_dialog, "field 'tvDialog'", TextView.class);
      target.editQuery = finder.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
      target.mLlNoData = finder.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", AutoLinearLayout.class);
      target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
      target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
      View view;
      // A single lookup serves both the field and the click handler. castView then narrows it to
      // TextView, and the description strings name the field or method in the failure raised when
      // the id is absent from the layout.
      view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
      target.btnReload = (TextView) finder.castView(view, R.id.btn_reload, "field 'btnReload'");
      btnReloadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
      // The back icon is bound only for its click, so no fragment field receives it. The view is
      // kept only so unbind() can clear its listener.
      view = finder.findRequiredView(source, R.id.left_iv, "method 'goBack'");
      leftIvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goBack(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind(), so this check makes any second unbind() fail
      // instead of running on stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listView = null;
      target.mSideBar = null;
      target.tvDialog = null;
      target.editQuery = null;
      target.mLlNoData = null;
      target.ivError = null;
      target.txtError = null;
      target.btnReload = null;

      btnReloadView.setOnClickListener(null);
      btnReloadView = null;
      leftIvView.setOnClickListener(null);
      leftIvView = null;

      this.target = null;
    }
  }
}
