/*
 * Binds the views of DriverInfoFragment's layout to its fields and sends clicks on three of them
 * to the fragment's onClick, then undoes all of it on unbind. bind passes everything to
 * InnerUnbinder, whose constructor finds each view by id in the source and stores it on the
 * target. For the service text, the company text and the confirm button, it also installs a
 * debouncing click listener and keeps the view in a field. unbind must follow bind once: it nulls
 * every target field, clears the three listeners and drops the target, and a second call throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class DriverInfoFragment$$ViewBinder<T extends DriverInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All the lookups happen in the constructor, so the returned object is both the result of
    // binding and the handle later used to undo it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DriverInfoFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null at the end of unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the service text view; the next two
     * fields do the same for the company text and the confirm button.
     */
    private View view2131297419;

    private View view2131297416;

    private View view2131296392;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws when the id is absent from the source, putting the quoted
      // field description in its message, so a layout mismatch names the member that failed.
      target.txtCity = finder.findRequiredViewAsType(source, R.id.txt_driver_info_city, "field 'txtCity'", TextView.class);
      target.txtPhone = finder.findRequiredViewAsType(source, R.id.txt_driver_info_phone, "field 'txtPhone'", TextView.class);
      target.txtBusinessType = finder.findRequiredViewAsType(source, R.id.txt_driver_info_business_type, "field 'txtBusinessType'", TextView.class);
      target.imgJoinType = finder.findRequiredViewAsType(source, R.id.img_driver_info_join_type, "field 'imgJoinType'", TextView.class);
      target.txtJoinType = finder.findRequiredViewAsType(source, R.id.txt_driver_info_join_type, "field 'txtJoinType'", TextView.class);
      target.rgJoin = finder.findRequiredViewAsType(source, R.id.radio_group_join, "field 'rgJoin'", RadioGroup.class);
      target.rbHaveCar = finder.findRequiredViewAsType(source, R.id.rb_have_car, "field 'rbHaveCar'", RadioButton.class);
      target.rbNotHaveCar = finder.findRequiredViewAsType(source, R.id.rb_not_have_car, "field 'rbNotHaveCar'", RadioButton.class);
      target.rbAutotrophy = finder.findRequiredViewAsType(source, R.id.rb_autotrophy, "field 'rbAutotrophy'", RadioButton.class);
      target.llServiceRoad = finder.findRequiredViewAsType(source, R.id.ll_service_road, "field 'llServiceRoad'", LinearLayout.class);
      target.imgService = finder.findRequiredViewAsType(source, R.id.img_driver_info_service, "field 'imgService'", TextView.class);
      // Clickable views are fetched once as a plain View, then cast for the field and reused for
      // the listener, so the field and the listener always refer to the same instance.
      view = finder.findRequiredView(source, R.id.txt_driver_info_service, "field 'txtService' and method 'onClick'");
      target.txtService = finder.castView(view, R.id.txt_driver_info_service, "field 'txtService'");
      view2131297419 = view;
      // DebouncingOnClickListener ignores a second tap that arrives before the first click has
      // been handled, so a quick double tap calls onClick once; all three listeners forward to the
      // same target.onClick, which branches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.imgServiceArrow = finder.findRequiredViewAsType(source, R.id.img_driver_info_service_arrow, "field 'imgServiceArrow'", ImageView.class);
      target.imgCompany = finder.findRequiredViewAsType(source, R.id.img_driver_info_company, "field 'imgCompany'", TextView.class);
      view = finder.findRequiredView(source, R.id.txt_driver_info_company, "field 'txtCompany' and method 'onClick'");
      target.txtCompany = finder.castView(view, R.id.txt_driver_info_company, "field 'txtCompany'");
      view2131297416 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.imgCompanyArrow = finder.findRequiredViewAsType(source, R.id.img_driver_info_company_arrow, "field 'imgCompanyArrow'", ImageView.class);
      target.editContactName = finder.findRequiredViewAsType(source, R.id.edit_driver_info_contact_name, "field 'editContactName'", EditText.class);
      target.editContactPhone = finder.findRequiredViewAsType(source, R.id.edit_driver_info_contact_phone, "field 'editContactPhone'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_driver_info_confirm, "field 'btnConfirm' and method 'onClick'");
      target.btnConfirm = finder.castView(view, R.id.btn_driver_info_confirm, "field 'btnConfirm'");
      view2131296392 = view;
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
      // A second unbind finds target already null and fails here instead of touching views that
      // were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulling the fields releases the fragment's references to views that belong to a layout
      // that may already be destroyed; any later use fails at once with a NullPointerException
      // instead of acting on a stale view.
      target.txtCity = null;
      target.txtPhone = null;
      target.txtBusinessType = null;
      target.imgJoinType = null;
      target.txtJoinType = null;
      target.rgJoin = null;
      target.rbHaveCar = null;
      target.rbNotHaveCar = null;
      target.rbAutotrophy = null;
      target.llServiceRoad = null;
      target.imgService = null;
      target.txtService = null;
      target.imgServiceArrow = null;
      target.imgCompany = null;
      target.txtCompany = null;
      target.imgCompanyArrow = null;
      target.editContactName = null;
      target.editContactPhone = null;
      target.btnConfirm = null;

      // Each listener captures the target, so the listeners are removed from the views before the
      // view references are dropped; otherwise a view could keep the fragment reachable.
      view2131297419.setOnClickListener(null);
      view2131297419 = null;
      view2131297416.setOnClickListener(null);
      view2131297416 = null;
      view2131296392.setOnClickListener(null);
      view2131296392 = null;

      this.target = null;
    }
  }
}
