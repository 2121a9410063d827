/*
 * Binds five required views of OkPayFragment with Butter Knife: the price and distance text views
 * plus the AutoLinearLayout that serves as the loading target. No listeners are attached, so
 * unbind only nulls those fields and clears target. A second unbind throws IllegalStateException.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.zhy.autolayout.AutoLinearLayout;

public class OkPayFragment$$ViewBinder<T extends com.driver.yiouchuxing.ui.fragment.OkPayFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.fragment.OkPayFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required, so binding fails if the layout lacks any of these ids or has a
      // different view type.
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", AutoLinearLayout.class);
      target.price_jichu = finder.findRequiredViewAsType(source, R.id.price_jichu, "field 'price_jichu'", TextView.class);
      target.licheng = finder.findRequiredViewAsType(source, R.id.licheng, "field 'licheng'", TextView.class);
      target.price_chaochu = finder.findRequiredViewAsType(source, R.id.price_chaochu, "field 'price_chaochu'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Prevents unbinding twice, since target is nulled below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvPrice = null;
      target.view = null;
      target.price_jichu = null;
      target.licheng = null;
      target.price_chaochu = null;

      this.target = null;
    }
  }
}
