/*
 * Binds InvitationFragment's tabLayout and viewpager to views found by id through a Finder, and
 * clears them on unbind. No listeners are attached, so unbind only nulls the two fields and the
 * target; a second call throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.google.android.material.tabs.TabLayout;

public class InvitationFragment$$ViewBinder<T extends InvitationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InvitationFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both lookups are required and typed, so a missing id or a view of another class fails here
      // during binding.
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
      target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabLayout = null;
      target.viewpager = null;

      this.target = null;
    }
  }
}
