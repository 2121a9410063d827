/*
 * Binds OrderOverFragment's views with Butter Knife. It looks up six required TextViews and
 * trans_view and stores them on the target. It also wires four clickable views (btn_copy,
 * right_tv, btn_cancel, btn_go_on) to debounced listeners that all call target.onClick(View),
 * which tells them apart by id. The clickable views are not target fields, so InnerUnbinder keeps
 * them itself. unbind nulls the target's fields, detaches and drops each listener view, then
 * clears target, and a second call throws IllegalStateException.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class OrderOverFragment$$ViewBinder<T extends com.driver.yiouchuxing.ui.fragment.OrderOverFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.fragment.OrderOverFragment> implements Unbinder {
    protected T target;

    /**
     * These four fields hold the clickable views only so that unbind can detach their listeners;
     * the fragment never sees them.
     */
    private View view2131296390;

    private View view2131297046;

    private View view2131296383;

    private View view2131296398;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for every clickable view, so each must be saved into its own field
      // before the next lookup overwrites it.
      View view;
      target.txtAmount = finder.findRequiredViewAsType(source, R.id.txt_over_amount, "field 'txtAmount'", TextView.class);
      target.txtStatus = finder.findRequiredViewAsType(source, R.id.txt_over_status, "field 'txtStatus'", TextView.class);
      target.txtOrderId = finder.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
      target.txtTel = finder.findRequiredViewAsType(source, R.id.txt_tel, "field 'txtTel'", TextView.class);
      target.txtStartAddress = finder.findRequiredViewAsType(source, R.id.txt_start_addr, "field 'txtStartAddress'", TextView.class);
      target.txtStopAddr = finder.findRequiredViewAsType(source, R.id.txt_stop_addr, "field 'txtStopAddr'", TextView.class);
      // trans_view is stored as a plain View, so no cast is needed.
      target.trans_view = finder.findRequiredView(source, R.id.trans_view, "field 'trans_view'");
      view = finder.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
      view2131296390 = view;
      // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on so that onClick can switch on its id.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
      view2131297046 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
      view2131296383 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_go_on, "method 'onClick'");
      view2131296398 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Prevents a second unbind, since target is nulled at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txtAmount = null;
      target.txtStatus = null;
      target.txtOrderId = null;
      target.txtTel = null;
      target.txtStartAddress = null;
      target.txtStopAddr = null;
      target.trans_view = null;

      // Each listener is removed before its reference is dropped, so a detached view cannot call
      // back into the fragment.
      view2131296390.setOnClickListener(null);
      view2131296390 = null;
      view2131297046.setOnClickListener(null);
      view2131297046 = null;
      view2131296383.setOnClickListener(null);
      view2131296383 = null;
      view2131296398.setOnClickListener(null);
      view2131296398 = null;

      this.target = null;
    }
  }
}
