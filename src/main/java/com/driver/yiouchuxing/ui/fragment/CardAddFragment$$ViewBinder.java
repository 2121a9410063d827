/*
 * Binds CardAddFragment's views by id and routes clicks on two of them to the fragment's onClick.
 * The constructor assigns the five view fields and installs a DebouncingOnClickListener on the
 * card-number view and on the add button. The unbinder keeps its own references to those two views
 * because the add button has no field on the fragment. unbind can then detach both listeners, and
 * calling it twice throws IllegalStateException.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class CardAddFragment$$ViewBinder<T extends CardAddFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CardAddFragment> implements Unbinder {
    protected T target;

    /**
     * This view is kept only so unbind can remove its click listener.
     */
    private View txtCardNumView;

    /**
     * The button is held here because the fragment has no field for it, and this is the only
     * reference unbind can use.
     */
    private View btnAddBankCardView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.txtName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
      target.txtIdCard = finder.findRequiredViewAsType(source, R.id.txt_id_card, "field 'txtIdCard'", TextView.class);
      // A single lookup serves both the txtCardNum field and the click binding, and castView then
      // assigns the view to that field.
      view = finder.findRequiredView(source, R.id.txt_card_num, "field 'txtCardNum' and method 'onClick'");
      target.txtCardNum = finder.castView(view, R.id.txt_card_num, "field 'txtCardNum'");
      txtCardNumView = view;
      // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens the popup once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.txtBankName = finder.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txtBankName'", TextView.class);
      target.payEditMsg = finder.findRequiredViewAsType(source, R.id.pay_edit_msg, "field 'payEditMsg'", EditText.class);
      // Only the click is bound for this button, so the description mentions the method alone.
      view = finder.findRequiredView(source, R.id.btn_add_bank_card, "method 'onClick'");
      btnAddBankCardView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // This guard keeps a second unbind from touching listeners that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txtName = null;
      target.txtIdCard = null;
      target.txtCardNum = null;
      target.txtBankName = null;
      target.payEditMsg = null;

      // Removing the listeners stops the views from keeping the fragment reachable through the
      // anonymous listeners.
      txtCardNumView.setOnClickListener(null);
      txtCardNumView = null;
      btnAddBankCardView.setOnClickListener(null);
      btnAddBankCardView = null;

      this.target = null;
    }
  }
}
