/*
 * Binds DrivingLicensePhotoFragment to its layout. bind returns an InnerUnbinder whose constructor
 * looks up each view by id through the Finder and stores it in the fragment's package-visible
 * fields. It also attaches click listeners to eight of those views, all of which forward to the
 * fragment's single onClick(View). Those eight views are also kept in private fields so that
 * unbind can detach their listeners. unbind is meant to run once, after bind, when the fragment's
 * views go away: it nulls every fragment field it filled and throws if it is called a second time.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

/**
 * The type parameter lets the same binder serve subclasses of the fragment. The fragment fields it
 * writes must stay non-private, because they are assigned directly here.
 */
public class DrivingLicensePhotoFragment$$ViewBinder<T extends DrivingLicensePhotoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Each bind call creates a fresh InnerUnbinder, and all lookups happen in its constructor. The
    // fragment's view must therefore already be inflated and reachable from source.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DrivingLicensePhotoFragment> implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on this view; the same holds for the seven
     * view fields below.
     */
    private View view2131296704;

    private View view2131296705;

    private View view2131296707;

    private View view2131296706;

    private View view2131297432;

    private View view2131297428;

    private View view2131297433;

    private View view2131296396;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // If the id is absent, findRequiredView throws at once with the description string, which
      // names the field and method. A layout change that drops one of these ids therefore breaks
      // binding at startup instead of surfacing later as a null.
      view = finder.findRequiredView(source, R.id.iv_driving_license_once, "field 'ivOne' and method 'onClick'");
      target.ivOne = (ImageView) finder.castView(view, R.id.iv_driving_license_once, "field 'ivOne'");
      view2131296704 = view;
      // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
      // double tap on these views reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views with no click binding use findRequiredViewAsType, which requires and casts in one
      // step. They need no private field because there is no listener to remove later.
      target.txtOne = finder.findRequiredViewAsType(source, R.id.txt_driving_license_once, "field 'txtOne'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_driving_license_second, "field 'ivTwo' and method 'onClick'");
      target.ivTwo = (ImageView) finder.castView(view, R.id.iv_driving_license_second, "field 'ivTwo'");
      view2131296705 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.txtTwo = finder.findRequiredViewAsType(source, R.id.txt_driving_license_second, "field 'txtTwo'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_driving_license_vehicle_photo, "field 'ivThree' and method 'onClick'");
      target.ivThree = (ImageView) finder.castView(view, R.id.iv_driving_license_vehicle_photo, "field 'ivThree'");
      view2131296707 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.txtThree = finder.findRequiredViewAsType(source, R.id.txt_driving_license_vehicle_photo, "field 'txtThree'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_driving_license_vehicle, "field 'ivFour' and method 'onClick'");
      target.ivFour = (ImageView) finder.castView(view, R.id.iv_driving_license_vehicle, "field 'ivFour'");
      view2131296706 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.txtFour = finder.findRequiredViewAsType(source, R.id.txt_driving_license_vehicle, "field 'txtFour'", TextView.class);
      // imgType, imgPlateNum and ivCarType are bound as TextView despite their img/iv prefixes.
      // The cast follows the declared field types, so the layout views must be TextViews or
      // subclasses of it.
      target.imgType = finder.findRequiredViewAsType(source, R.id.img_driving_license_motion_type, "field 'imgType'", TextView.class);
      target.editType = finder.findRequiredViewAsType(source, R.id.txt_driving_license_motion_type, "field 'editType'", TextView.class);
      target.gvMotionType = finder.findRequiredViewAsType(source, R.id.gv_driving_license_motion_type, "field 'gvMotionType'", GridView.class);
      target.imgPlateNum = finder.findRequiredViewAsType(source, R.id.img_driving_license_plate_num, "field 'imgPlateNum'", TextView.class);
      // The plate prefix label and the car type label below are clickable text views rather than
      // edit fields, so each gets both a field and an onClick listener.
      view = finder.findRequiredView(source, R.id.txt_driving_license_plate_num, "field 'txtPlateNum' and method 'onClick'");
      target.txtPlateNum = (TextView) finder.castView(view, R.id.txt_driving_license_plate_num, "field 'txtPlateNum'");
      view2131297432 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.editPlateNum = finder.findRequiredViewAsType(source, R.id.edit_driving_license_plate_num, "field 'editPlateNum'", EditText.class);
      target.ivCarType = finder.findRequiredViewAsType(source, R.id.img_driving_license_car_type, "field 'ivCarType'", TextView.class);
      view = finder.findRequiredView(source, R.id.txt_driving_license_car_type, "field 'txtCarType' and method 'onClick'");
      target.txtCarType = (TextView) finder.castView(view, R.id.txt_driving_license_car_type, "field 'txtCarType'");
      view2131297428 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.editVehicleBusload = finder.findRequiredViewAsType(source, R.id.edit_vehicle_busload, "field 'editVehicleBusload'", EditText.class);
      target.editOwnerName = finder.findRequiredViewAsType(source, R.id.edit_owner_name, "field 'editOwnerName'", EditText.class);
      view = finder.findRequiredView(source, R.id.txt_driving_license_register_date, "field 'txtRegisterDate' and method 'onClick'");
      target.txtRegisterDate = (TextView) finder.castView(view, R.id.txt_driving_license_register_date, "field 'txtRegisterDate'");
      view2131297433 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.txtMsg = finder.findRequiredViewAsType(source, R.id.txt_driving_license_msg, "field 'txtMsg'", TextView.class);
      // The confirm button shares the same onClick as the photo and label views; the fragment
      // tells them apart by view id.
      view = finder.findRequiredView(source, R.id.btn_driving_license_confirm, "field 'btnConfirm' and method 'onClick'");
      target.btnConfirm = (Button) finder.castView(view, R.id.btn_driving_license_confirm, "field 'btnConfirm'");
      view2131296396 = view;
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
      // Guards against a second unbind: target is set to null at the end, so a repeated call
      // throws instead of touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fragment's fields drops its references to the destroyed view tree while the
      // fragment instance itself lives on.
      target.ivOne = null;
      target.txtOne = null;
      target.ivTwo = null;
      target.txtTwo = null;
      target.ivThree = null;
      target.txtThree = null;
      target.ivFour = null;
      target.txtFour = null;
      target.imgType = null;
      target.editType = null;
      target.gvMotionType = null;
      target.imgPlateNum = null;
      target.txtPlateNum = null;
      target.editPlateNum = null;
      target.ivCarType = null;
      target.txtCarType = null;
      target.editVehicleBusload = null;
      target.editOwnerName = null;
      target.txtRegisterDate = null;
      target.txtMsg = null;
      target.btnConfirm = null;

      // Removing the listeners cuts the link from each view to the anonymous listener, which
      // captures target.
      view2131296704.setOnClickListener(null);
      view2131296704 = null;
      view2131296705.setOnClickListener(null);
      view2131296705 = null;
      view2131296707.setOnClickListener(null);
      view2131296707 = null;
      view2131296706.setOnClickListener(null);
      view2131296706 = null;
      view2131297432.setOnClickListener(null);
      view2131297432 = null;
      view2131297428.setOnClickListener(null);
      view2131297428 = null;
      view2131297433.setOnClickListener(null);
      view2131297433 = null;
      view2131296396.setOnClickListener(null);
      view2131296396 = null;

      // Done last so that the guard above catches any later call.
      this.target = null;
    }
  }
}
