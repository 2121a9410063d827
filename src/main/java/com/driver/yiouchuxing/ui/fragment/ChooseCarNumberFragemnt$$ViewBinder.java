/*
 * Binds the fragment's view fields to views found by id and wires the reload button, then undoes
 * both on unbind. bind returns an InnerUnbinder whose constructor does every lookup against source
 * and keeps the target. unbind must follow bind and run only once, because it clears the target
 * and throws on a second call.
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
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class ChooseCarNumberFragemnt$$ViewBinder<T extends com.driver.yiouchuxing.ui.fragment.ChooseCarNumberFragemnt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.fragment.ChooseCarNumberFragemnt> implements Unbinder {
    protected T target;

    /**
     * Keeps the reload button so unbind can still detach its click listener after the target's own
     * field has been nulled.
     */
    private View view2131296411;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
      target.tvDialog = finder.findRequiredViewAsType(source, R.id.group_dialog, "field 'tvDialog'", TextView.class);
      target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", AutoFrameLayout.class);
      target.llNoDate = finder.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoDate'", AutoLinearLayout.class);
      target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
      target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
      // btn_reload is found as a plain View because the same instance is both cast into the field
      // and given the listener. The description string names both, for the error raised if the id
      // is missing.
      view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
      target.btnReload = (TextView) finder.castView(view, R.id.btn_reload, "field 'btnReload'");
      view2131296411 = view;
      // DebouncingOnClickListener ignores repeated clicks in quick succession, so rapid taps start
      // a single reload.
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
      // A null target means unbind already ran, and failing here keeps a second call from reaching
      // the nulled view field below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listView = null;
      target.tvDialog = null;
      target.view = null;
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
