/*
 * Ties a CardInfoFragment to its layout with ButterKnife. bind returns an InnerUnbinder. Its
 * constructor looks up the four required views by id, stores them in the fragment's fields, and
 * routes debounced clicks on the unbind button to the fragment's onClick. Calling unbind later
 * clears those fields and the click listener, so each binding can be released once.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class CardInfoFragment$$ViewBinder<T extends CardInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CardInfoFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the fragment field so that unbind can still remove the click listener after
     * it has already cleared the fragment's btnUnBind.
     */
    private View btnUnBindView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.itemBankType = finder.findRequiredViewAsType(source, R.id.item_bank_type, "field 'itemBankType'", TextView.class);
      target.itemCardNum = finder.findRequiredViewAsType(source, R.id.item_card_num, "field 'itemCardNum'", TextView.class);
      target.checkDefault = finder.findRequiredViewAsType(source, R.id.check_default, "field 'checkDefault'", CheckBox.class);
      View view = finder.findRequiredView(source, R.id.btn_unbind, "field 'btnUnBind' and method 'onClick'");
      target.btnUnBind = (Button) finder.castView(view, R.id.btn_unbind, "field 'btnUnBind'");
      btnUnBindView = view;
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
      // A second unbind finds target already null and throws, because the first call ends by
      // clearing it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.itemBankType = null;
      target.itemCardNum = null;
      target.checkDefault = null;
      target.btnUnBind = null;

      btnUnBindView.setOnClickListener(null);
      btnUnBindView = null;

      this.target = null;
    }
  }
}
