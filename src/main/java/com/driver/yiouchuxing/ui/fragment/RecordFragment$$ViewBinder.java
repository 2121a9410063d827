/*
 * Binds RecordFragment's record list, empty-state panel, error image, error text and reload button
 * from the layout into the fragment's fields, and sends reload clicks through a debounced listener
 * to the fragment's onClick. bind creates an InnerUnbinder, whose constructor does every lookup;
 * each lookup is required, so a missing view id fails at bind time instead of leaving a null
 * field. unbind nulls those fields, detaches the listener and clears target, so calling it a
 * second time throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class RecordFragment$$ViewBinder<T extends RecordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RecordFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener that the constructor set on the reload button.
     */
    private View view2131296411;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.rlWdRecord = finder.findRequiredViewAsType(source, R.id.rl_wd_record, "field 'rlWdRecord'", XRecyclerView.class);
      target.mLlNotData = finder.findRequiredViewAsType(source, R.id.ll_not_data, "field 'mLlNotData'", AutoLinearLayout.class);
      target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
      target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
      // One lookup supplies both the cast btnReload field and the view that gets the listener, so
      // both refer to the same view.
      View view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
      target.btnReload = (TextView) finder.castView(view, R.id.btn_reload, "field 'btnReload'");
      view2131296411 = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rlWdRecord = null;
      target.mLlNotData = null;
      target.ivError = null;
      target.txtError = null;
      target.btnReload = null;

      view2131296411.setOnClickListener(null);
      view2131296411 = null;

      this.target = null;
    }
  }
}
