/*
 * Binds the order screen's views to its fields and wires up the forced-start button. bind creates
 * an InnerUnbinder, whose constructor looks up each required view in the source and assigns it to
 * the activity. unbind later clears those fields and detaches the click listener.
 */
package com.driver.yiouchuxing.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderMainActivity$$ViewBinder<T extends OrderMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderMainActivity> implements Unbinder {
    protected T target;

    private View view2131296397;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.orderList = finder.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", XRecyclerView.class);
      target.txtNoData = finder.findRequiredViewAsType(source, R.id.llPayOrderNoData, "field 'txtNoData'", AutoLinearLayout.class);
      // A single lookup serves both the btnForced field and its click handler, so the same view is
      // kept in view2131296397 for unbind to detach.
      view = finder.findRequiredView(source, R.id.btn_forced, "field 'btnForced' and method 'onViewClicked'");
      target.btnForced = (Button) finder.castView(view, R.id.btn_forced, "field 'btnForced'");
      view2131296397 = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the click to
      // the activity's onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails here instead of
      // touching the cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.orderList = null;
      target.txtNoData = null;
      target.btnForced = null;

      view2131296397.setOnClickListener(null);
      view2131296397 = null;


      this.target = null;
    }
  }
}
