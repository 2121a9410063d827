/*
 * Binds DriverCancleActivity's views with ButterKnife. The InnerUnbinder constructor finds the
 * back frame, title, reason list and finish text by id. Both clickable views send clicks to the
 * same onViewClicked, which tells them apart by view id. unbind nulls the four fields, detaches
 * both listeners and throws if called twice.
 */
package com.driver.yiouchuxing.ui.activity.travel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class DriverCancleActivity$$ViewBinder<T extends DriverCancleActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DriverCancleActivity> implements Unbinder {
    protected T target;

    /**
     * The back frame and the finish text are each kept in a field so that unbind can remove both
     * listeners.
     */
    private View view2131296558;

    private View view2131297289;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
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
      // The list field is bound from the rc_recy id, so a layout change must keep that id on the
      // RecyclerView.
      target.rcDrivering = finder.findRequiredViewAsType(source, R.id.rc_recy, "field 'rcDrivering'", RecyclerView.class);
      // The local view is reused for the finish text. The back view was already stored above, so
      // reassigning it loses nothing.
      view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
      target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
      view2131297289 = view;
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
      // target becomes null at the end of the first unbind, so a second call stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.flBack = null;
      target.tvTitle = null;
      target.rcDrivering = null;
      target.tvFinish = null;

      // Both listeners are cleared by their stored views, because the matching activity fields
      // were already set to null above.
      view2131296558.setOnClickListener(null);
      view2131296558 = null;
      view2131297289.setOnClickListener(null);
      view2131297289 = null;

      this.target = null;
    }
  }
}
