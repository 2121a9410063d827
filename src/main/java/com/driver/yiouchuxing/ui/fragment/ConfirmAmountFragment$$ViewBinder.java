/*
 * Binds the seven views of a ConfirmAmountFragment's layout into its fields: the amount text, four
 * fee inputs, the slide button and trans_view. Each is looked up by id through ButterKnife's
 * Finder as a required view. No listeners are attached here, so unbind only has to null those
 * fields and drop the target, and a second unbind throws IllegalStateException.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.slidebutton.SlideButton;

public class ConfirmAmountFragment$$ViewBinder<T extends ConfirmAmountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ConfirmAmountFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.txtAmount = finder.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
      target.editHighwayToll = finder.findRequiredViewAsType(source, R.id.edit_highway_toll, "field 'editHighwayToll'", EditText.class);
      target.editTollCharge = finder.findRequiredViewAsType(source, R.id.edit_toll_charge, "field 'editTollCharge'", EditText.class);
      target.editParkingFee = finder.findRequiredViewAsType(source, R.id.edit_parking_fee, "field 'editParkingFee'", EditText.class);
      target.editOtherFee = finder.findRequiredViewAsType(source, R.id.edit_other_fee, "field 'editOtherFee'", EditText.class);
      target.slideButton = finder.findRequiredViewAsType(source, R.id.slideBtn_confirm_amount, "field 'slideButton'", SlideButton.class);
      // trans_view is bound as a plain View, so no type cast is checked for it.
      target.trans_view = finder.findRequiredView(source, R.id.trans_view, "field 'trans_view'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is cleared at the end of unbind, so this check makes a repeated call fail
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txtAmount = null;
      target.editHighwayToll = null;
      target.editTollCharge = null;
      target.editParkingFee = null;
      target.editOtherFee = null;
      target.slideButton = null;
      target.trans_view = null;

      this.target = null;
    }
  }
}
