/*
 * Binds a MingXiFragment's layout views into its package-private fields and routes taps on the
 * copy button to its onClick method, then undoes both on unbind. bind only creates an
 * InnerUnbinder, whose constructor does all lookups by resource id against source through the
 * Finder. It keeps the button so unbind can detach the listener later. unbind works once per
 * binding: it clears target, so a second call throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MingXiFragment$$ViewBinder<T extends MingXiFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MingXiFragment> implements Unbinder {
    protected T target;

    /**
     * The copy button has no field on the fragment, so this is the only reference unbind can use
     * to remove its listener.
     */
    private View btnCopyView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup is required: a missing id or a view of the wrong class fails the bind, and the
      // quoted text names the field in that error.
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
      view = finder.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
      btnCopyView = view;
      // The debouncing listener drops a tap that comes right after another one, so rapid taps
      // reach onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second unbind fails here instead of silently
      // running again.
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

      // Removing the listener drops the anonymous class's hold on target, so the fragment is no
      // longer reachable through the button after unbinding.
      btnCopyView.setOnClickListener(null);
      btnCopyView = null;

      this.target = null;
    }
  }
}
