/*
 * Binds the splash screen's image view into the activity. bind creates an unbinder whose
 * constructor looks up the required view by id and assigns it to iv_splash as an ImageView. unbind
 * clears that field and the stored target, so a second unbind throws.
 */
package com.driver.yiouchuxing.ui.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.iv_splash = finder.findRequiredViewAsType(source, R.id.iv_splash, "field 'iv_splash'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_splash = null;

      this.target = null;
    }
  }
}
