/*
 * Binds the fragment's view fields and click handling to an inflated layout, and undoes that
 * binding on request. bind creates an InnerUnbinder. Its constructor looks up each view by
 * resource ID through the Finder and assigns it to the matching field on the target. For nine of
 * those views it also keeps the view in a private field and attaches a listener that forwards
 * clicks to target.onClick(View). unbind clears all fourteen target fields, detaches the nine
 * listeners and drops the target, so a binder can be unbound only once.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class PersonalDataFragment$$ViewBinder<T extends com.driver.yiouchuxing.ui.fragment.PersonalDataFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener setup happen right away in the constructor. The returned Unbinder
    // is the only handle that can later release them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.fragment.PersonalDataFragment> implements Unbinder {
    /**
     * Set to null by unbind. A null value here is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Each view kept here has a listener. Holding the same view objects lets unbind remove those
     * listeners even after the target's fields have been set to null.
     */
    private View view2131296806;

    private View view2131297413;

    private View view2131297453;

    private View view2131297420;

    private View view2131297480;

    private View view2131297519;

    private View view2131297403;

    private View view2131297388;

    private View view2131296678;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails if the ID is absent from the source or the view has another
      // type. The quoted description string names the field in that failure message.
      target.rvUntreated = finder.findRequiredViewAsType(source, R.id.list_untreated, "field 'rvUntreated'", RecyclerView.class);
      target.txtCity = finder.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
      target.txtName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
      target.txtPhoneNum = finder.findRequiredViewAsType(source, R.id.txt_phone_num, "field 'txtPhoneNum'", TextView.class);
      // The lookup and the cast are split here because the same view both fills the field and gets
      // the listener. The local variable is reused for each clickable view below.
      view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
      target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
      view2131296806 = view;
      // A debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
      // open the same screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All nine listeners call the same onClick(View), which chooses its action by the
          // clicked view's ID.
          target.onClick(p0);
        }
      });
      target.txtHeadState = finder.findRequiredViewAsType(source, R.id.txt_head_state, "field 'txtHeadState'", TextView.class);
      view = finder.findRequiredView(source, R.id.txt_driver_info, "field 'txtDriverInfo' and method 'onClick'");
      target.txtDriverInfo = finder.castView(view, R.id.txt_driver_info, "field 'txtDriverInfo'");
      view2131297413 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_identity_card, "field 'txtIDCard' and method 'onClick'");
      target.txtIDCard = finder.castView(view, R.id.txt_identity_card, "field 'txtIDCard'");
      view2131297453 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_driving_licence, "field 'txtDrivingLicence' and method 'onClick'");
      target.txtDrivingLicence = finder.castView(view, R.id.txt_driving_licence, "field 'txtDrivingLicence'");
      view2131297420 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_online_driving_licence, "field 'txtOnlineDriver' and method 'onClick'");
      target.txtOnlineDriver = finder.castView(view, R.id.txt_online_driving_licence, "field 'txtOnlineDriver'");
      view2131297480 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_traffic_insurance, "field 'txtTraffic' and method 'onClick'");
      target.txtTraffic = finder.castView(view, R.id.txt_traffic_insurance, "field 'txtTraffic'");
      view2131297519 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_commerce_insurance, "field 'txtCommerce' and method 'onClick'");
      target.txtCommerce = finder.castView(view, R.id.txt_commerce_insurance, "field 'txtCommerce'");
      view2131297403 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_car_driving_licence, "field 'txtDriverLicense' and method 'onClick'");
      target.txtDriverLicense = finder.castView(view, R.id.txt_car_driving_licence, "field 'txtDriverLicense'");
      view2131297388 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.item_online_transportation_license, "field 'txtOnlineTrans' and method 'onClick'");
      // The txtOnlineTrans field is bound to the item_online_transportation_license ID, not to a
      // txt_ ID. Renaming either side means changing this lookup and the matching case in the
      // fragment's onClick.
      target.txtOnlineTrans = finder.castView(view, R.id.item_online_transportation_license, "field 'txtOnlineTrans'");
      view2131296678 = view;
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
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this, any fragment code that touches these fields sees null. Such code must not run
      // once the view is gone.
      target.rvUntreated = null;
      target.txtCity = null;
      target.txtName = null;
      target.txtPhoneNum = null;
      target.llHead = null;
      target.txtHeadState = null;
      target.txtDriverInfo = null;
      target.txtIDCard = null;
      target.txtDrivingLicence = null;
      target.txtOnlineDriver = null;
      target.txtTraffic = null;
      target.txtCommerce = null;
      target.txtDriverLicense = null;
      target.txtOnlineTrans = null;

      // Each anonymous listener captures target, so clearing it from the view breaks that
      // reference before the view field is dropped.
      view2131296806.setOnClickListener(null);
      view2131296806 = null;
      view2131297413.setOnClickListener(null);
      view2131297413 = null;
      view2131297453.setOnClickListener(null);
      view2131297453 = null;
      view2131297420.setOnClickListener(null);
      view2131297420 = null;
      view2131297480.setOnClickListener(null);
      view2131297480 = null;
      view2131297519.setOnClickListener(null);
      view2131297519 = null;
      view2131297403.setOnClickListener(null);
      view2131297403 = null;
      view2131297388.setOnClickListener(null);
      view2131297388 = null;
      view2131296678.setOnClickListener(null);
      view2131296678 = null;

      // Cleared last, so the null check at the top only signals a fully finished unbind.
      this.target = null;
    }
  }
}
