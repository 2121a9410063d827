/*
 * Attaches the guide screen's pager, dot container and next button to a GuidePagerActivity, and
 * routes debounced clicks on the button to goNext2Adver. The returned InnerUnbinder keeps the
 * target and the button view so that unbind can later clear the fields and detach the listener.
 */
package com.driver.yiouchuxing.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class GuidePagerActivity$$ViewBinder<T extends GuidePagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * target stays non-null until unbind runs. A second unbind call therefore finds null and throws
   * IllegalStateException.
   */
  protected static class InnerUnbinder<T extends GuidePagerActivity> implements Unbinder {
    protected T target;

    /**
     * This is kept apart from target.tvNext so unbind can still reach the button after the target
     * fields are nulled.
     */
    private View tvNextView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mViewPager = finder.findRequiredViewAsType(source, R.id.guidePages, "field 'mViewPager'", ViewPager.class);
      target.viewPoints = finder.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewPoints'", ViewGroup.class);
      View view;
      // Throws if R.id.next is missing. The description string names both the field and the click
      // method for that error message.
      view = finder.findRequiredView(source, R.id.next, "field 'tvNext' and method 'goNext2Adver'");
      target.tvNext = (TextView) finder.castView(view, R.id.next, "field 'tvNext'");
      tvNextView = view;
      // ButterKnife's debouncing listener drops rapid repeat clicks, so goNext2Adver is not fired
      // twice by a double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.goNext2Adver(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mViewPager = null;
      target.viewPoints = null;
      target.tvNext = null;

      // The listener is removed before the reference is dropped, so the button no longer calls
      // back into the released activity.
      tvNextView.setOnClickListener(null);
      tvNextView = null;

      this.target = null;
    }
  }
}
