/*
 * Binds JiePassagerActivity's seven view fields through ButterKnife and sends clicks on fl_back,
 * fl_shopcar and tv_jiepass to target.onViewClicked through debouncing listeners. Those three
 * clickable views are also kept in the unbinder so unbind can detach their listeners after nulling
 * the target's fields.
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

public class JiePassagerActivity$$ViewBinder<T extends com.driver.yiouchuxing.ui.activity.travel.JiePassagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Returns a new unbinder per call; each one releases only the bindings it made.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.activity.travel.JiePassagerActivity> implements Unbinder {
    protected T target;

    /**
     * The view2131296558, view2131296559 and view2131297294 fields exist so unbind can clear the
     * listeners on these views.
     */
    private View view2131296558;

    private View view2131296559;

    private View view2131297294;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
      target.flBack = (FrameLayout) finder.castView(view, R.id.fl_back, "field 'flBack'");
      view2131296558 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      // ivCheck is looked up as a TextView, so the layout entry for iv_check must be a TextView or
      // a subclass of it, or the lookup fails.
      target.ivCheck = finder.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", TextView.class);
      view = finder.findRequiredView(source, R.id.fl_shopcar, "field 'flShopcar' and method 'onViewClicked'");
      target.flShopcar = (FrameLayout) finder.castView(view, R.id.fl_shopcar, "field 'flShopcar'");
      view2131296559 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvKillm = finder.findRequiredViewAsType(source, R.id.tv_killm, "field 'tvKillm'", TextView.class);
      target.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
      // tvJiepass is both a field and a click target, so it is found once with findRequiredView
      // and then cast.
      view = finder.findRequiredView(source, R.id.tv_jiepass, "field 'tvJiepass' and method 'onViewClicked'");
      target.tvJiepass = (TextView) finder.castView(view, R.id.tv_jiepass, "field 'tvJiepass'");
      view2131297294 = view;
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
      // Calling unbind twice fails here; JiePassagerActivity calls it from onDestroy.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.tvTitle = null;
      target.ivCheck = null;
      target.flShopcar = null;
      target.tvKillm = null;
      target.tvTimes = null;
      target.tvJiepass = null;

      view2131296558.setOnClickListener(null);
      view2131296558 = null;
      view2131296559.setOnClickListener(null);
      view2131296559 = null;
      // Dropping the listeners releases the anonymous classes that capture the target activity.
      view2131297294.setOnClickListener(null);
      view2131297294 = null;

      this.target = null;
    }
  }
}
