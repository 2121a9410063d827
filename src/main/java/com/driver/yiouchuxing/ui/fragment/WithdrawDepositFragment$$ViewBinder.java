/*
 * Binds the views of a WithdrawDepositFragment layout to the fragment's fields and releases them
 * again. bind creates an InnerUnbinder whose constructor looks up each view by id in the source,
 * assigns it to the target, and routes three of them to the fragment's onClick through debouncing
 * listeners. unbind later nulls those fields and removes the listeners, so the unbinder holds the
 * target and the three clickable views between the two calls.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class WithdrawDepositFragment$$ViewBinder<T extends WithdrawDepositFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder is the only handle for undoing these bindings, so the caller must keep
    // it and call unbind when the fragment's views go away.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithdrawDepositFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener; these three fields are the views that got
     * one.
     */
    private View ivAddCardView;

    private View txtChooseMoneyView;

    private View btnWithdrawDepositView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails, quoting the field description, if the id is absent or of
      // another type, so a layout lacking any of these ids fails at bind time.
      target.txtRemind = finder.findRequiredViewAsType(source, R.id.txt_remind, "field 'txtRemind'", TextView.class);
      View view;
      // The view is looked up once and reused for both the field cast and the listener, which is
      // why the description names the field and onClick together.
      view = finder.findRequiredView(source, R.id.iv_add_card, "field 'ivAddCard' and method 'onClick'");
      target.ivAddCard = (ImageView) finder.castView(view, R.id.iv_add_card, "field 'ivAddCard'");
      ivAddCardView = view;
      // DebouncingOnClickListener drops clicks that come right after another one before they reach
      // onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.vpCard = finder.findRequiredViewAsType(source, R.id.vp_card, "field 'vpCard'", ViewPager.class);
      target.llDot = finder.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.txt_choose_money, "field 'txtChooseMoney' and method 'onClick'");
      target.txtChooseMoney = (TextView) finder.castView(view, R.id.txt_choose_money, "field 'txtChooseMoney'");
      txtChooseMoneyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.txtCanMoney = finder.findRequiredViewAsType(source, R.id.txt_can_money, "field 'txtCanMoney'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_withdraw_deposit, "field 'btnWithdrawDeposit' and method 'onClick'");
      target.btnWithdrawDeposit = (Button) finder.castView(view, R.id.btn_withdraw_deposit, "field 'btnWithdrawDeposit'");
      btnWithdrawDepositView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.txtCardName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'txtCardName'", TextView.class);
      target.txtIdCardNum = finder.findRequiredViewAsType(source, R.id.txt_id_card_num, "field 'txtIdCardNum'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same object throws, since target is cleared at the end of the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txtRemind = null;
      target.ivAddCard = null;
      target.vpCard = null;
      target.llDot = null;
      target.txtChooseMoney = null;
      target.txtCanMoney = null;
      target.btnWithdrawDeposit = null;
      target.txtCardName = null;
      target.txtIdCardNum = null;

      // Removing the listeners stops the views from holding the anonymous listeners, which capture
      // the fragment.
      ivAddCardView.setOnClickListener(null);
      ivAddCardView = null;
      txtChooseMoneyView.setOnClickListener(null);
      txtChooseMoneyView = null;
      btnWithdrawDepositView.setOnClickListener(null);
      btnWithdrawDepositView = null;
      this.target = null;
    }
  }
}
