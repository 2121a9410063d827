/*
 * Binds the order-detail fragment's views by resource id and routes the copy button's clicks to
 * it, then clears everything again on unbind. The constructor assigns each bound field on the
 * target and keeps the copy button in a private field. Every lookup is required, so a layout that
 * lacks an id, or holds it under another view type, fails while binding. unbind() sets those
 * fields to null, detaches the listener and drops the target. After that, a second unbind()
 * throws.
 */
package com.driver.yiouchuxing.specialtrain.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SpecialTrianMingXiFragment$$ViewBinder<T extends com.driver.yiouchuxing.specialtrain.fragment.SpecialTrianMingXiFragment> implements ViewBinder<T> {
  /**
   * Does no work of its own; all lookups run in the InnerUnbinder constructor.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.specialtrain.fragment.SpecialTrianMingXiFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the copy button so unbind() can remove its listener after the target's fields are
     * nulled.
     */
    private View view2131296390;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws if the id is missing or the view is not of the given class;
      // the quoted text names the field in that error.
      target.txtStatus = finder.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
      target.txtTel = finder.findRequiredViewAsType(source, R.id.txt_tel, "field 'txtTel'", TextView.class);
      target.txtOrderId = finder.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
      target.txtOrderType = finder.findRequiredViewAsType(source, R.id.txt_content2_order_type, "field 'txtOrderType'", TextView.class);
      target.txtOrderTime = finder.findRequiredViewAsType(source, R.id.txt_content2_order_time, "field 'txtOrderTime'", TextView.class);
      target.txtPayTime = finder.findRequiredViewAsType(source, R.id.txt_content2_pay_time, "field 'txtPayTime'", TextView.class);
      target.llContent3 = finder.findRequiredViewAsType(source, R.id.ll_content3, "field 'llContent3'", LinearLayout.class);
      target.txtMileage = finder.findRequiredViewAsType(source, R.id.txt_content3_mileage, "field 'txtMileage'", TextView.class);
      target.txtAmount = finder.findRequiredViewAsType(source, R.id.txt_content3_amount, "field 'txtAmount'", TextView.class);
      target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", AutoRelativeLayout.class);
      target.tvUp = finder.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
      target.tvDown = finder.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
      // The copy button has no field on the target; it is looked up only to attach the click
      // handler.
      view = finder.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
      view2131296390 = view;
      // The debouncing listener drops a click that arrives too soon after another, so one rapid
      // double tap copies once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through so the fragment's onClick can switch on its id.
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Makes unbind single-use: once this.target is null, any later call fails here instead of
      // nulling fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.txtStatus = null;
      target.txtTel = null;
      target.txtOrderId = null;
      target.txtOrderType = null;
      target.txtOrderTime = null;
      target.txtPayTime = null;
      target.llContent3 = null;
      target.txtMileage = null;
      target.txtAmount = null;
      target.view = null;
      target.tvUp = null;
      target.tvDown = null;

      // Removing the listener stops the button's anonymous listener from keeping a reference to
      // the fragment after unbinding.
      view2131296390.setOnClickListener(null);
      view2131296390 = null;

      this.target = null;
    }
  }
}
