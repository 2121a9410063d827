/*
 * Butter Knife binder for SongPassagerActivity. bind returns an InnerUnbinder, whose constructor
 * finds the back frame, title, price and place views in the source and writes them into the
 * activity's fields. It also gives fl_back and tv_place debounced click listeners that both call
 * target.onViewClicked. Those two clickable views are kept so unbind can detach their listeners
 * before it clears every reference.
 */
package com.driver.yiouchuxing.ui.activity.travel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class SongPassagerActivity$$ViewBinder<T extends SongPassagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SongPassagerActivity> implements Unbinder {
    protected T target;

    private View view2131296558;

    private View view2131297329;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names both the field and the click method it serves, and Butter
      // Knife uses it when it reports a required view that is missing.
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      view2131296558 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace' and method 'onViewClicked'");
      target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
      view2131297329 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target marks an unbinder that has already run, so a second unbind throws instead
      // of failing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.tvTitle = null;
      target.tvPrice = null;
      target.tvPlace = null;

      // The listeners are detached before the view references are dropped, so the views can no
      // longer call back into an activity whose fields are now null.
      view2131296558.setOnClickListener(null);
      view2131296558 = null;
      view2131297329.setOnClickListener(null);
      view2131297329 = null;

      this.target = null;
    }
  }
}
