/*
 * Binds two PersonalInfoItemView rows of the legal-provisions layout into the fragment's
 * mPersonalInfoItemView1 and mPersonalInfoItemView2 fields. Clicks on both rows are routed to the
 * fragment's onClick method. bind returns an InnerUnbinder whose constructor does the lookup,
 * casting and listener setup. unbind reverses this by nulling the fragment's fields, detaching the
 * listeners and releasing the held views, after which the fragment's row fields are null again.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.PersonalInfoItemView;

public class LegalProvisionsFragment$$ViewBinder<T extends LegalProvisionsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LegalProvisionsFragment> implements Unbinder {
    protected T target;

    /**
     * Each view field exists only so unbind can remove the listener set on that view.
     */
    private View view2131296339;

    private View view2131297548;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.app_use_and_legal, "field 'mPersonalInfoItemView1' and method 'onClick'");
      // castView fails if the view under app_use_and_legal is not a PersonalInfoItemView, naming
      // the field in its message.
      target.mPersonalInfoItemView1 = (PersonalInfoItemView) finder.castView(view, R.id.app_use_and_legal, "field 'mPersonalInfoItemView1'");
      view2131296339 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The same view serves as both field and click source, so onClick can tell it apart by
          // id.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.user_pact, "field 'mPersonalInfoItemView2' and method 'onClick'");
      target.mPersonalInfoItemView2 = (PersonalInfoItemView) finder.castView(view, R.id.user_pact, "field 'mPersonalInfoItemView2'");
      view2131297548 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Reads target into a local so the null check and the field clears use one reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fragment's fields drops its references to the views.
      target.mPersonalInfoItemView1 = null;
      target.mPersonalInfoItemView2 = null;

      view2131296339.setOnClickListener(null);
      view2131296339 = null;
      view2131297548.setOnClickListener(null);
      view2131297548 = null;

      // Clearing target last makes a repeated unbind throw at the check above.
      this.target = null;
    }
  }
}
