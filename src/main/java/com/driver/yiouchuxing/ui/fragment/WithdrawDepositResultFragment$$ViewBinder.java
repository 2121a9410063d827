/*
 * Wires the withdrawal-result fragment's eight display views and its detail-row click to the
 * layout reached through a Finder, and later undoes that wiring. bind hands all the work to
 * InnerUnbinder, whose constructor assigns each required view onto the target's package-private
 * fields and routes clicks on rl_detailed to target.onClick. The returned Unbinder keeps the
 * target and the clickable view so that a single later unbind call can clear both.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class WithdrawDepositResultFragment$$ViewBinder<T extends com.driver.yiouchuxing.ui.fragment.WithdrawDepositResultFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens inside the InnerUnbinder constructor, so when this returns every field
    // is set, or a required view was missing and the Finder lookup has already thrown.
    return new WithdrawDepositResultFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.fragment.WithdrawDepositResultFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the rl_detailed view, the only one given a listener here, so unbind can detach that
     * listener.
     */
    private View view2131297053;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup finds the view by id and casts it to the given class; the quoted text only
      // names the field in the failure message.
      target.txtStartTime = finder.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
      target.txtStatus = finder.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
      target.txtReason = finder.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
      target.txtAccount = finder.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", TextView.class);
      target.txtMoney = finder.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
      target.rlWithdrawDeposit = finder.findRequiredViewAsType(source, R.id.rl_withdraw_deposit, "field 'rlWithdrawDeposit'", RecyclerView.class);
      target.txtServiceCharge = finder.findRequiredViewAsType(source, R.id.txt_service_charge, "field 'txtServiceCharge'", TextView.class);
      target.txtIntoAccountAmount = finder.findRequiredViewAsType(source, R.id.txt_into_account_amount, "field 'txtIntoAccountAmount'", TextView.class);
      // rl_detailed has no matching field on the fragment, only a click handler, so it is looked
      // up untyped.
      view = finder.findRequiredView(source, R.id.rl_detailed, "method 'onClick'");
      view2131297053 = view;
      // The debouncing listener drops a click that arrives while the previous one is still being
      // handled, so a quick double tap calls target.onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of this method, so a second unbind call fails here instead of
      // touching null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txtStartTime = null;
      target.txtStatus = null;
      target.txtReason = null;
      target.txtAccount = null;
      target.txtMoney = null;
      target.rlWithdrawDeposit = null;
      target.txtServiceCharge = null;
      target.txtIntoAccountAmount = null;

      // The anonymous listener captures target, so detaching it stops the view from keeping the
      // fragment reachable.
      view2131297053.setOnClickListener(null);
      view2131297053 = null;

      this.target = null;
    }
  }
}
