/*
 * Binds the four child views of a PersonalInfoItemView by resource id and clears them again on
 * unbind. bind hands the work to an InnerUnbinder, whose constructor does every lookup at once.
 * The unbinder keeps the target so that unbind can null the same four fields later.
 */
package com.driver.yiouchuxing.widgets;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class PersonalInfoItemView$$ViewBinder<T extends PersonalInfoItemView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PersonalInfoItemView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a view of another type fails here rather than
      // leaving a field null.
      target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
      target.relLine = finder.findRequiredViewAsType(source, R.id.rel_line, "field 'relLine'", LinearLayout.class);
      target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_righr, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvLeft = null;
      target.tvRight = null;
      target.relLine = null;
      target.ivRight = null;

      // Dropping the reference ends this unbinder's hold on the view.
      this.target = null;
    }
  }
}
