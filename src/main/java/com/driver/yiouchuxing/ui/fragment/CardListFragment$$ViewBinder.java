/*
 * Ties a CardListFragment to its layout with ButterKnife. The InnerUnbinder constructor stores the
 * required card list and add-card views in the fragment's fields and routes debounced clicks on
 * the add area to the fragment's onClick. unbind clears both fields and the listener, and it
 * throws IllegalStateException if called again.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class CardListFragment$$ViewBinder<T extends CardListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CardListFragment> implements Unbinder {
    protected T target;

    /**
     * Held here so unbind can still clear the listener after the fragment's rlBankCardAdd field
     * has been set to null.
     */
    private View rlBankCardAddView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.rvBankCard = finder.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'rvBankCard'", RecyclerView.class);
      View view = finder.findRequiredView(source, R.id.rl_bank_card_add, "field 'rlBankCardAdd' and method 'onClick'");
      target.rlBankCardAdd = (RelativeLayout) finder.castView(view, R.id.rl_bank_card_add, "field 'rlBankCardAdd'");
      rlBankCardAddView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvBankCard = null;
      target.rlBankCardAdd = null;

      rlBankCardAddView.setOnClickListener(null);
      rlBankCardAddView = null;

      this.target = null;
    }
  }
}
