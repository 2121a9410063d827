/*
 * Binds CacluRecoderActivity's views with ButterKnife. bind creates an InnerUnbinder, and its
 * constructor finds four views in the source by id and stores them in the activity's fields. It
 * also sends clicks on the back frame to onViewClicked. unbind later clears those fields and that
 * listener, and it can succeed only once.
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
import com.zhy.autolayout.AutoLinearLayout;

public class CacluRecoderActivity$$ViewBinder<T extends CacluRecoderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CacluRecoderActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back view so that unbind can remove its click listener after the activity's own
     * field has been cleared.
     */
    private View view2131296558;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent from the source, and its message names the
      // field and method that needed the view.
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
      target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
      view2131296558 = view;
      // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on back reaches
      // onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rcRecoder = finder.findRequiredViewAsType(source, R.id.rc_recoder, "field 'rcRecoder'", RecyclerView.class);
      target.noData = finder.findRequiredViewAsType(source, R.id.ll_settlementNoData, "field 'noData'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind sets target to null at its end, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.flBack = null;
      target.tvTitle = null;
      target.rcRecoder = null;
      target.noData = null;

      view2131296558.setOnClickListener(null);
      view2131296558 = null;

      this.target = null;
    }
  }
}
