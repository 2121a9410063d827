/*
 * Binds AboutMeFragment's views to its fields once its layout exists, and undoes that later. bind
 * creates an InnerUnbinder whose constructor looks up each required view by id from the source and
 * casts it into the matching fragment field. It also puts a debounced click listener on the
 * about_ye row that calls the fragment's onClick. The unbinder keeps that row so unbind can remove
 * the listener; unbind nulls every bound field and works only once per binding.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.PersonalInfoItemView;

public class AboutMeFragment$$ViewBinder<T extends AboutMeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AboutMeFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listener; the fragment field holds the same view
     * under its cast type.
     */
    private View aboutYeView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws when the id is not in the layout, and the description string names
      // both the field and the method in that message.
      view = finder.findRequiredView(source, R.id.about_ye, "field 'mInfoItemView' and method 'onClick'");
      target.mInfoItemView = (PersonalInfoItemView) finder.castView(view, R.id.about_ye, "field 'mInfoItemView'");
      aboutYeView = view;
      // The debouncing listener ignores further clicks until the current one has been handled, so
      // a fast double tap starts one version request, not two.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
      target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
      target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
      target.btnUpdate = finder.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of the first unbind, so a second call on the same object
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mInfoItemView = null;
      target.view = null;
      target.icon = null;
      target.btnUpdate = null;

      aboutYeView.setOnClickListener(null);
      aboutYeView = null;

      this.target = null;
    }
  }
}
