/*
 * Connects an IncomeFragment to its layout. The constructor finds eight views by resource id,
 * stores them in the fragment's fields, and sends clicks on the month label and the reload button
 * to the fragment's onClick. unbind undoes all of this by nulling the fields and removing both
 * listeners, and it can run only once for each binding.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

// Generated code from Butter Knife. Do not modify!
public class IncomeFragment$$ViewBinder<T extends IncomeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Each bind call creates a new unbinder, which holds the target until unbind is called.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends IncomeFragment> implements Unbinder {
    protected T target;

    /**
     * This view is kept apart from the target's field so that unbind can still remove its listener
     * after the field has been nulled.
     */
    private View txtIncomeMonthView;

    private View btnReloadView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The required lookup fails if the layout has no view with this id, and the description
      // string names the expected field and method in that error.
      view = finder.findRequiredView(source, R.id.txt_income_month, "field 'txtIncomeMonth' and method 'onClick'");
      target.txtIncomeMonth = finder.castView(view, R.id.txt_income_month, "field 'txtIncomeMonth'");
      txtIncomeMonthView = view;
      // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
      // tap calls onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      // Views that have no click handler are found and cast to their type in a single call.
      target.txtIncomeMoney = finder.findRequiredViewAsType(source, R.id.txt_income_money, "field 'txtIncomeMoney'", TextView.class);
      target.txtExpendMoney = finder.findRequiredViewAsType(source, R.id.txt_expend_money, "field 'txtExpendMoney'", TextView.class);
      target.rlIncome = finder.findRequiredViewAsType(source, R.id.rl_income, "field 'rlIncome'", XRecyclerView.class);
      target.mLlNotData = finder.findRequiredViewAsType(source, R.id.ll_income_not_data, "field 'mLlNotData'", AutoLinearLayout.class);
      target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
      target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
      target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'");
      btnReloadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // unbind nulls target at its end, so a second call on the same instance throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txtIncomeMonth = null;
      target.txtIncomeMoney = null;
      target.txtExpendMoney = null;
      target.rlIncome = null;
      target.mLlNotData = null;
      target.ivError = null;
      target.txtError = null;
      target.btnReload = null;

      // Removing the listeners means the views no longer reach the fragment through the anonymous
      // listener classes.
      txtIncomeMonthView.setOnClickListener(null);
      txtIncomeMonthView = null;
      btnReloadView.setOnClickListener(null);
      btnReloadView = null;

      this.target = null;
    }
  }
}
