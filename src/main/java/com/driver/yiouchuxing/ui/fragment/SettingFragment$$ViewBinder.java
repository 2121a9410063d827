/*
 * Binds SettingFragment's views by looking up each required view in the source and assigning it to
 * the target's fields. It also wires six of those views to click handlers that forward to the
 * fragment's onClick or loginOut. The constructor does every lookup in one pass, and the private
 * view fields keep the clickable views so unbind can detach their listeners later. unbind clears
 * every bound field and listener and then drops the target, so a second call throws.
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
import com.driver.yiouchuxing.widgets.PersonalInfoItemView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * All the binding happens in the InnerUnbinder constructor, and the caller must keep the returned
 * Unbinder to release the views later.
 */
public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SettingFragment> implements Unbinder {
    /**
     * Set to null as the last step of unbind, which is how a repeated unbind call is detected.
     */
    protected T target;

    /**
     * These six fields hold the clickable views themselves, so unbind can still remove their
     * listeners after it has nulled the target's fields.
     */
    private View view2131297154;

    private View view2131296757;

    private View view2131296293;

    private View view2131297108;

    private View view2131296294;

    private View view2131297321;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names the field and the click method, and Finder uses it in the
      // error it raises when the view is missing from the layout.
      view = finder.findRequiredView(source, R.id.suggest_feedback, "field 'suggestFeedback' and method 'onClick'");
      target.suggestFeedback = finder.castView(view, R.id.suggest_feedback, "field 'suggestFeedback'");
      view2131297154 = view;
      // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
      // dispatched; each listener forwards the clicked view so onClick can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.lefal_terms, "field 'lefalTerms' and method 'onClick'");
      target.lefalTerms = finder.castView(view, R.id.lefal_terms, "field 'lefalTerms'");
      view2131296757 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.about_ye, "field 'aboutYe' and method 'onClick'");
      target.aboutYe = finder.castView(view, R.id.about_ye, "field 'aboutYe'");
      view2131296293 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.serviceType, "field 'serviceType' and method 'onClick'");
      target.serviceType = finder.castView(view, R.id.serviceType, "field 'serviceType'");
      view2131297108 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.account_and_security, "field 'security' and method 'onClick'");
      target.security = finder.castView(view, R.id.account_and_security, "field 'security'");
      view2131296294 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // These three overlay views get no click listener here, so no private view field is kept for
      // them; the fragment sets imgOverlay's listener itself.
      target.overlay = finder.findRequiredViewAsType(source, R.id.setting_overlay, "field 'overlay'", AutoRelativeLayout.class);
      target.txtOverlay = finder.findRequiredViewAsType(source, R.id.overlay_txt, "field 'txtOverlay'", TextView.class);
      target.imgOverlay = finder.findRequiredViewAsType(source, R.id.overlay_img, "field 'imgOverlay'", ImageView.class);
      // The logout text goes to loginOut rather than onClick, so it is not one of the ids that
      // onClick switches on.
      view = finder.findRequiredView(source, R.id.tv_out_login, "field 'outLogin' and method 'loginOut'");
      target.outLogin = finder.castView(view, R.id.tv_out_login, "field 'outLogin'");
      view2131297321 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loginOut(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Each unbinder can be used once: after the first call target is null and any further call
      // fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.suggestFeedback = null;
      target.lefalTerms = null;
      target.aboutYe = null;
      target.serviceType = null;
      target.security = null;
      target.overlay = null;
      target.txtOverlay = null;
      target.imgOverlay = null;
      target.outLogin = null;

      // Removing the listeners from the kept views drops the anonymous listeners, which capture
      // the target, so the views no longer reference the fragment.
      view2131297154.setOnClickListener(null);
      view2131297154 = null;
      view2131296757.setOnClickListener(null);
      view2131296757 = null;
      view2131296293.setOnClickListener(null);
      view2131296293 = null;
      view2131297108.setOnClickListener(null);
      view2131297108 = null;
      view2131296294.setOnClickListener(null);
      view2131296294 = null;
      view2131297321.setOnClickListener(null);
      view2131297321 = null;

      this.target = null;
    }
  }
}
