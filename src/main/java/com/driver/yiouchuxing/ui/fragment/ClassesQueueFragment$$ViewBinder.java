/*
 * Binds the RecyclerView with id rv_classes_queue into ClassesQueueFragment.mRvClassesQueue on
 * construction, and nulls that field and the target reference in unbind.
 */
package com.driver.yiouchuxing.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class ClassesQueueFragment$$ViewBinder<T extends ClassesQueueFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ClassesQueueFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the view is missing from the layout or is not a RecyclerView.
      target.mRvClassesQueue = finder.findRequiredViewAsType(source, R.id.rv_classes_queue, "field 'mRvClassesQueue'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRvClassesQueue = null;

      this.target = null;
    }
  }
}
