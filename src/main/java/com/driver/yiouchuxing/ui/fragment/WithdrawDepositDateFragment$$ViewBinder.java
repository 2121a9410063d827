/*
 * Finds the fragment's four views in a layout source, stores them in its fields and sends clicks
 * on two of them to its onClick. bind builds an InnerUnbinder whose constructor does every lookup
 * and listener setup; unbind later removes the listeners and clears those fields, and works once
 * per binding.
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

public class WithdrawDepositDateFragment$$ViewBinder<T extends WithdrawDepositDateFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Each call builds a fresh unbinder, so each binding is released separately through the object
    // returned here.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Simplest possible implementation of {@link Unbinder}.
   */
  protected static class InnerUnbinder<T extends WithdrawDepositDateFragment> implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a repeated unbind is detected.
     */
    protected T target;

    private View txtChooseAllView;

    private View btnDateChooseView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with the given description when the id is absent, so the layout
      // must contain all four ids.
      view = finder.findRequiredView(source, R.id.txt_choose_all, "field 'txtChooseAll' and method 'onClick'");
      target.txtChooseAll = finder.castView(view, R.id.txt_choose_all, "field 'txtChooseAll'");
      txtChooseAllView = view;
      // The debouncing listener passes the click to the fragment's single onClick, which tells the
      // two views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.rlDateChoose = finder.findRequiredViewAsType(source, R.id.rl_date_choose, "field 'rlDateChoose'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.btn_date_choose, "field 'btnDateChoose' and method 'onClick'");
      target.btnDateChoose = finder.castView(view, R.id.btn_date_choose, "field 'btnDateChoose'");
      btnDateChooseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.txtChooseAllMoney = finder.findRequiredViewAsType(source, R.id.txt_choose_all_money, "field 'txtChooseAllMoney'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txtChooseAll = null;
      target.rlDateChoose = null;
      target.btnDateChoose = null;
      target.txtChooseAllMoney = null;

      // The views are kept here because the fragment's own fields were nulled just above, yet
      // their listeners still need removing.
      txtChooseAllView.setOnClickListener(null);
      txtChooseAllView = null;
      btnDateChooseView.setOnClickListener(null);
      btnDateChooseView = null;

      this.target = null;
    }
  }
}
