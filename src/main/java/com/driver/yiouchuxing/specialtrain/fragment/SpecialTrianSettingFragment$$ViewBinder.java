/*
 * Binds the settings fragment's three item rows and its logout text by resource id, and wires a
 * click listener on each. The constructor does one required lookup per view and casts it to the
 * field's type. It keeps each view in a private field so unbind() can later remove its listener.
 * The three rows forward clicks to the target's onClick, while the logout view forwards to
 * loginOut. unbind() clears the target's fields, detaches all four listeners and throws if
 * bindings are already cleared.
 */
package com.driver.yiouchuxing.specialtrain.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.PersonalInfoItemView;

public class SpecialTrianSettingFragment$$ViewBinder<T extends com.driver.yiouchuxing.specialtrain.fragment.SpecialTrianSettingFragment> implements ViewBinder<T> {
  /**
   * Binding happens entirely in the InnerUnbinder constructor created here.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.specialtrain.fragment.SpecialTrianSettingFragment> implements Unbinder {
    protected T target;

    /**
     * These four fields hold the clickable views so unbind() can detach each listener; they are
     * not read elsewhere.
     */
    private View view2131297154;

    private View view2131296757;

    private View view2131296293;

    private View view2131297321;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // One required lookup serves both the field and the listener; it throws if the id is absent
      // from the layout.
      view = finder.findRequiredView(source, R.id.suggest_feedback, "field 'suggestFeedback' and method 'onClick'");
      // castView throws if the found view is not a PersonalInfoItemView, naming the field in the
      // message.
      target.suggestFeedback = (PersonalInfoItemView) finder.castView(view, R.id.suggest_feedback, "field 'suggestFeedback'");
      view2131297154 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All three item rows share this target method, which tells them apart by the clicked
          // view's id.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.lefal_terms, "field 'lefalTerms' and method 'onClick'");
      target.lefalTerms = (PersonalInfoItemView) finder.castView(view, R.id.lefal_terms, "field 'lefalTerms'");
      view2131296757 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.about_ye, "field 'aboutYe' and method 'onClick'");
      target.aboutYe = (PersonalInfoItemView) finder.castView(view, R.id.about_ye, "field 'aboutYe'");
      view2131296293 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The logout view is bound to loginOut instead of onClick, so onClick never sees this id.
      view = finder.findRequiredView(source, R.id.tv_out_login, "field 'outLogin' and method 'loginOut'");
      target.outLogin = (TextView) finder.castView(view, R.id.tv_out_login, "field 'outLogin'");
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
      // A second unbind() fails here, because this.target was nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.suggestFeedback = null;
      target.lefalTerms = null;
      target.aboutYe = null;
      target.outLogin = null;

      // Listeners are detached before the references are dropped, so the views stop calling into
      // the fragment.
      view2131297154.setOnClickListener(null);
      view2131297154 = null;
      view2131296757.setOnClickListener(null);
      view2131296757 = null;
      view2131296293.setOnClickListener(null);
      view2131296293 = null;
      view2131297321.setOnClickListener(null);
      view2131297321 = null;

      this.target = null;
    }
  }
}
