/*
 * Connects a PaymentOtherFragment to its layout through ButterKnife. It looks up the order list,
 * the no-data panel, the error image and text, and the reload button by id, and stores them in the
 * fragment's fields. The reload button also gets a debounced click listener that calls the
 * fragment's onClick. unbind clears every field and removes the listener, and calling it a second
 * time throws.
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

public class PaymentOtherFragment$$ViewBinder<T extends PaymentOtherFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PaymentOtherFragment> implements Unbinder {
    protected T target;

    private View btnReloadView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.orderList = finder.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", XRecyclerView.class);
      target.noData = finder.findRequiredViewAsType(source, R.id.llPayOrderNoData, "field 'noData'", AutoLinearLayout.class);
      target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
      target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
      // One lookup serves both the field and the click listener, which is why the description
      // names both.
      View view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
      // castView checks that the view found is a TextView before it is stored in btnReload.
      target.btnReload = (TextView) finder.castView(view, R.id.btn_reload, "field 'btnReload'");
      // A separate reference is kept so unbind can remove the listener after the fragment's field
      // has been set to null.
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.orderList = null;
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
