/*
 * Wires DriverWalletActivity's views and click handling through ButterKnife's Finder. bind creates
 * an InnerUnbinder whose constructor looks up each required view in the source, stores it into the
 * matching target field, and attaches a DebouncingOnClickListener that forwards clicks to
 * target.onViewClicked. The five clickable views are also kept in the unbinder's own fields. This
 * lets unbind detach their listeners after it has nulled the target's fields, and unbind may run
 * only once per unbinder.
 */
package com.driver.yiouchuxing.ui.activity.travel;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class DriverWalletActivity$$ViewBinder<T extends com.driver.yiouchuxing.ui.activity.travel.DriverWalletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every call returns a fresh unbinder, so each bind must be paired with its own unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.activity.travel.DriverWalletActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null here marks the bindings as
     * already released.
     */
    protected T target;

    /**
     * The view2131296558 through view2131296701 fields keep the clickable views so unbind can
     * remove their listeners without looking them up again.
     */
    private View view2131296558;

    private View view2131296832;

    private View view2131296828;

    private View view2131296420;

    private View view2131296701;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws with this description string when the layout lacks the view, so
      // every id bound here must exist in the target's layout.
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
      target.flBack = (FrameLayout) finder.castView(view, R.id.fl_back, "field 'flBack'");
      view2131296558 = view;
      // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; all five
      // listeners route to the same onViewClicked, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_shouyi, "field 'llShouyi' and method 'onViewClicked'");
      target.llShouyi = (LinearLayout) finder.castView(view, R.id.ll_shouyi, "field 'llShouyi'");
      view2131296832 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_recoder, "field 'llRecoder' and method 'onViewClicked'");
      target.llRecoder = (LinearLayout) finder.castView(view, R.id.ll_recoder, "field 'llRecoder'");
      view2131296828 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvAllincome = finder.findRequiredViewAsType(source, R.id.tv_allincome, "field 'tvAllincome'", TextView.class);
      target.tvMonthincome = finder.findRequiredViewAsType(source, R.id.tv_monthincome, "field 'tvMonthincome'", TextView.class);
      target.tvAddincome = finder.findRequiredViewAsType(source, R.id.tv_addincome, "field 'tvAddincome'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_withdraw_deposit, "field 'btnWithdrawDeposit' and method 'onViewClicked'");
      target.btnWithdrawDeposit = (Button) finder.castView(view, R.id.btn_withdraw_deposit, "field 'btnWithdrawDeposit'");
      view2131296420 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // iv_detailed gets a click listener but no target field, so unbind only detaches its
      // listener.
      view = finder.findRequiredView(source, R.id.iv_detailed, "method 'onViewClicked'");
      view2131296701 = view;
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
      // A second unbind call fails here instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.tvTitle = null;
      target.llShouyi = null;
      target.llRecoder = null;
      target.tvAllincome = null;
      target.tvMonthincome = null;
      target.tvAddincome = null;
      target.btnWithdrawDeposit = null;

      // Removing the listeners drops the anonymous listener classes, which capture the target
      // activity.
      view2131296558.setOnClickListener(null);
      view2131296558 = null;
      view2131296832.setOnClickListener(null);
      view2131296832 = null;
      view2131296828.setOnClickListener(null);
      view2131296828 = null;
      view2131296420.setOnClickListener(null);
      view2131296420 = null;
      view2131296701.setOnClickListener(null);
      view2131296701 = null;

      this.target = null;
    }
  }
}
