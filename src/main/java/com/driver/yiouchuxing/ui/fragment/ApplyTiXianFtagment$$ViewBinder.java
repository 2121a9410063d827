/*
 * Binds the withdrawal fragment's views and click handlers. All the work happens in the
 * InnerUnbinder constructor: each required view is found in source through the Finder and stored
 * on a target field. Four clickable views also get a debounced listener that forwards to
 * target.onClick, which then switches on the view id. Those four views are also kept here so that
 * unbind can detach their listeners. unbind then clears the target's fields, and calling it a
 * second time throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class ApplyTiXianFtagment$$ViewBinder<T extends com.driver.yiouchuxing.ui.fragment.ApplyTiXianFtagment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Binding is not deferred: creating the unbinder looks up every required view right away, so
    // source must already hold the inflated layout.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only until unbind. The target reference doubles as the flag that records
   * whether the bindings are still live.
   */
  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.fragment.ApplyTiXianFtagment> implements Unbinder {
    protected T target;

    /**
     * Each of these four fields keeps one clickable view so that unbind can remove its listener,
     * even where the target has no field for that view.
     */
    private View view2131493195;

    private View view2131493204;

    private View view2131493206;

    private View view2131493207;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView is used here instead of findRequiredViewAsType because the same view
      // serves both the field and the listener. castView then casts it to the field's type, and
      // the description string only feeds the Finder's failure message.
      view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
      target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
      view2131493195 = view;
      // The debouncing listener drops a rapid repeat tap before it reaches target.onClick, which
      // tells the sources apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views bound only as fields get no listener and are not kept by the unbinder.
      target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
      target.tv_account = finder.findRequiredViewAsType(source, R.id.applytixian_tv_zhifubao, "field 'tv_account'", TextView.class);
      target.applytixian_tv_phoneNum = finder.findRequiredViewAsType(source, R.id.applytixian_tv_phoneNum, "field 'applytixian_tv_phoneNum'", TextView.class);
      target.img_type = finder.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
      view = finder.findRequiredView(source, R.id.applytixian_layout_tixianCount, "field 'applytixianLayoutTixianCount' and method 'onClick'");
      target.applytixianLayoutTixianCount = finder.castView(view, R.id.applytixian_layout_tixianCount, "field 'applytixianLayoutTixianCount'");
      view2131493204 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.applytixian_tv_num = finder.findRequiredViewAsType(source, R.id.applytixian_tv_num, "field 'applytixian_tv_num'", EditText.class);
      target.edt_code = finder.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
      view = finder.findRequiredView(source, R.id.applytixian_btn_yanzhengma, "field 'btnCode' and method 'onClick'");
      target.btnCode = finder.castView(view, R.id.applytixian_btn_yanzhengma, "field 'btnCode'");
      view2131493206 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The submit button is bound only for its click, so it has no target field and is reachable
      // only through the stored view.
      view = finder.findRequiredView(source, R.id.applytixian_btn_applytixian, "method 'onClick'");
      view2131493207 = view;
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
      // A second call finds target already null and throws, because the last step of unbind clears
      // it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rightTv = null;
      target.tv_type = null;
      target.tv_account = null;
      target.applytixian_tv_phoneNum = null;
      target.img_type = null;
      target.applytixianLayoutTixianCount = null;
      target.applytixian_tv_num = null;
      target.edt_code = null;
      target.btnCode = null;

      // Listeners are removed through the stored views rather than the target's fields, which also
      // covers the submit button that has no field.
      view2131493195.setOnClickListener(null);
      view2131493195 = null;
      view2131493204.setOnClickListener(null);
      view2131493204 = null;
      view2131493206.setOnClickListener(null);
      view2131493206 = null;
      view2131493207.setOnClickListener(null);
      view2131493207 = null;

      this.target = null;
    }
  }
}
