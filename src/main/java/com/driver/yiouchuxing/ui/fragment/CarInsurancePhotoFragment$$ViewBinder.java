/*
 * Connects the insurance photo fragment to its layout. bind returns an InnerUnbinder whose
 * constructor finds fifteen views by id in source, casts each one to its declared field type and
 * stores it on the target fragment. Seven of those views also get a click listener that forwards
 * to the fragment's single onClick, which branches on the view id. The unbinder keeps its own
 * references to those seven views so that unbind can detach their listeners after the target's
 * fields have been cleared. bind must come first, and unbind may be called only once.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class CarInsurancePhotoFragment$$ViewBinder<T extends CarInsurancePhotoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the unbinder's constructor, so a missing or wrongly typed view fails
    // during bind rather than later on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound state for one target. target is non-null from construction until unbind runs,
   * and it also serves as the flag that shows whether unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends CarInsurancePhotoFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the clickable view apart from the target's field so its listener can still be removed
     * in unbind after target.txtHave has been nulled; the six view fields below follow the same
     * pattern.
     */
    private View viewTxtHave;

    private View viewTxtNotHave;

    private View viewIvInsurance;

    private View viewTxtRegisterDate;

    private View viewTxtStartDate;

    private View viewTxtEndDate;

    private View viewBtnConfirm;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // Each listener below captures the final target parameter rather than this.target, so clicks
      // reach the fragment until unbind removes the listeners.
      this.target = target;

      View view;
      // findRequiredViewAsType throws if the id is not found in source or if the view is not a
      // LinearLayout; the quoted description names the field in that error.
      target.llInsuranceHave = finder.findRequiredViewAsType(source, R.id.ll_insurance_have, "field 'llInsuranceHave'", LinearLayout.class);
      // A clickable view is fetched untyped first so that one View can be cast for the field,
      // saved for unbind and given a listener.
      view = finder.findRequiredView(source, R.id.btn_insurance_have, "field 'txtHave' and method 'onClick'");
      target.txtHave = finder.castView(view, R.id.btn_insurance_have, "field 'txtHave'");
      viewTxtHave = view;
      // DebouncingOnClickListener drops a second click that arrives right after the first, so a
      // fast double tap reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_insurance_not_have, "field 'txtNotHave' and method 'onClick'");
      target.txtNotHave = finder.castView(view, R.id.btn_insurance_not_have, "field 'txtNotHave'");
      viewTxtNotHave = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // A view that is never clicked needs only the typed lookup, with no saved reference and no
      // listener.
      target.txtTitle = finder.findRequiredViewAsType(source, R.id.txt_insurance_title, "field 'txtTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_insurance_photo, "field 'ivInsurance' and method 'onClick'");
      target.ivInsurance = finder.castView(view, R.id.iv_insurance_photo, "field 'ivInsurance'");
      viewIvInsurance = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.txtInsuranceUpload = finder.findRequiredViewAsType(source, R.id.txt_insurance_photo_upload, "field 'txtInsuranceUpload'", TextView.class);
      target.txtInsurance = finder.findRequiredViewAsType(source, R.id.txt_insurance_photo, "field 'txtInsurance'", TextView.class);
      target.llRegisterDate = finder.findRequiredViewAsType(source, R.id.ll_online_transport_register_date, "field 'llRegisterDate'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.txt_online_transport_register_date, "field 'txtRegisterDate' and method 'onClick'");
      target.txtRegisterDate = finder.castView(view, R.id.txt_online_transport_register_date, "field 'txtRegisterDate'");
      viewTxtRegisterDate = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.llStartDate = finder.findRequiredViewAsType(source, R.id.ll_online_transport_start_date, "field 'llStartDate'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.txt_insurance_start_date, "field 'txtStartDate' and method 'onClick'");
      target.txtStartDate = finder.castView(view, R.id.txt_insurance_start_date, "field 'txtStartDate'");
      viewTxtStartDate = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.llEndDate = finder.findRequiredViewAsType(source, R.id.ll_online_transport_end_date, "field 'llEndDate'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.txt_insurance_end_date, "field 'txtEndDate' and method 'onClick'");
      target.txtEndDate = finder.castView(view, R.id.txt_insurance_end_date, "field 'txtEndDate'");
      viewTxtEndDate = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.txtMsg = finder.findRequiredViewAsType(source, R.id.txt_insurance_msg, "field 'txtMsg'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_insurance_confirm, "field 'btnConfirm' and method 'onClick'");
      target.btnConfirm = finder.castView(view, R.id.btn_insurance_confirm, "field 'btnConfirm'");
      viewBtnConfirm = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws, because the first call sets this.target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The fragment's fields are cleared first so that it holds no views after unbinding.
      target.llInsuranceHave = null;
      target.txtHave = null;
      target.txtNotHave = null;
      target.txtTitle = null;
      target.ivInsurance = null;
      target.txtInsuranceUpload = null;
      target.txtInsurance = null;
      target.llRegisterDate = null;
      target.txtRegisterDate = null;
      target.llStartDate = null;
      target.txtStartDate = null;
      target.llEndDate = null;
      target.txtEndDate = null;
      target.txtMsg = null;
      target.btnConfirm = null;

      // Listeners are removed through the saved references, because the target's fields are
      // already null at this point.
      viewTxtHave.setOnClickListener(null);
      viewTxtHave = null;
      viewTxtNotHave.setOnClickListener(null);
      viewTxtNotHave = null;
      viewIvInsurance.setOnClickListener(null);
      viewIvInsurance = null;
      viewTxtRegisterDate.setOnClickListener(null);
      viewTxtRegisterDate = null;
      viewTxtStartDate.setOnClickListener(null);
      viewTxtStartDate = null;
      viewTxtEndDate.setOnClickListener(null);
      viewTxtEndDate = null;
      viewBtnConfirm.setOnClickListener(null);
      viewBtnConfirm = null;

      this.target = null;
    }
  }
}
