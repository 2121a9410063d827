/*
 * Connects CarInfoFragment's view fields to the views in its layout and sends clicks on seven of
 * those views to the fragment's chooseCarNumber, using Butter Knife's ViewBinder and Unbinder
 * interfaces. bind creates an InnerUnbinder, and its constructor does every lookup and listener
 * setup at once. unbind undoes that work. The unbinder keeps the target and each clickable view so
 * it can remove the listeners later. It may be unbound only once, because a second call finds
 * target null and throws.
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

/**
 * The type bound lets this binder serve CarInfoFragment or any subclass, since it only touches
 * fields and the chooseCarNumber method declared there.
 */
public class CarInfoFragment$$ViewBinder<T extends CarInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Lookups run eagerly here, so a missing required id fails inside the constructor before any
    // Unbinder is returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CarInfoFragment> implements Unbinder {
    /**
     * The only link to the fragment; unbind sets it to null, and that null is what marks the
     * bindings as released.
     */
    protected T target;

    private View viewRoadLine;

    private View viewCityPlate;

    private View viewChooseCity;

    private View viewLingqujiazhao;

    private View viewRegisterDate;

    private View viewCarType;

    /**
     * next_btn has no field in the fragment, so this is the only reference unbind can use to
     * remove its listener.
     */
    private View viewNextBtn;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each view that is both a field and a click source: it is found once, cast into
      // the fragment field, saved here, then given its listener.
      View view;
      // Fails if the id is absent or the view is not a TextView; the quoted text only names the
      // field in that failure message.
      target.tvCompany = finder.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
      target.txtJoinType = finder.findRequiredViewAsType(source, R.id.tv_join_type, "field 'txtJoinType'", TextView.class);
      target.txtRideType = finder.findRequiredViewAsType(source, R.id.tv_ride_type, "field 'txtRideType'", TextView.class);
      // The description names both the field and the method because this single lookup serves
      // both.
      view = finder.findRequiredView(source, R.id.tv_road_line, "field 'tvRoadLine' and method 'chooseCarNumber'");
      target.tvRoadLine = finder.castView(view, R.id.tv_road_line, "field 'tvRoadLine'");
      viewRoadLine = view;
      // The fragment also filters with DriverUtils.isFastClick, so a click that passes here can
      // still be dropped there.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.chooseCarNumber(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_city_plate, "field 'tvCityPlate' and method 'chooseCarNumber'");
      target.tvCityPlate = finder.castView(view, R.id.tv_city_plate, "field 'tvCityPlate'");
      viewCityPlate = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.chooseCarNumber(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_choose_city, "field 'tvChooseCity' and method 'chooseCarNumber'");
      target.tvChooseCity = finder.castView(view, R.id.tv_choose_city, "field 'tvChooseCity'");
      viewChooseCity = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.chooseCarNumber(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_lingqujiazhao, "field 'tvLingqujiazhao' and method 'chooseCarNumber'");
      target.tvLingqujiazhao = finder.castView(view, R.id.tv_lingqujiazhao, "field 'tvLingqujiazhao'");
      viewLingqujiazhao = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.chooseCarNumber(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_registerDate, "field 'tvRegisterDate' and method 'chooseCarNumber'");
      target.tvRegisterDate = finder.castView(view, R.id.tv_registerDate, "field 'tvRegisterDate'");
      viewRegisterDate = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.chooseCarNumber(clickedView);
        }
      });
      // trans_view and routell are plain View fields, so no cast is needed.
      target.trans_view = finder.findRequiredView(source, R.id.trans_view, "field 'trans_view'");
      target.editCarBrand = finder.findRequiredViewAsType(source, R.id.edit_car_brand, "field 'editCarBrand'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'chooseCarNumber'");
      target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
      viewCarType = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.chooseCarNumber(clickedView);
        }
      });
      target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
      target.editDriverName = finder.findRequiredViewAsType(source, R.id.edit_driver_name, "field 'editDriverName'", EditText.class);
      target.editCardNum = finder.findRequiredViewAsType(source, R.id.edit_card_num, "field 'editCardNum'", EditText.class);
      target.routell = finder.findRequiredView(source, R.id.routell, "field 'routell'");
      // Every bound click goes to the same handler, and the fragment's switch on view id tells the
      // sources apart.
      view = finder.findRequiredView(source, R.id.next_btn, "method 'chooseCarNumber'");
      viewNextBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.chooseCarNumber(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      // Copying the field to a local and checking it for null makes a second unbind throw rather
      // than do nothing.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Fragment fields are cleared first so the fragment no longer refers to views from a layout
      // that may be gone.
      target.tvCompany = null;
      target.txtJoinType = null;
      target.txtRideType = null;
      target.tvRoadLine = null;
      target.tvCityPlate = null;
      target.tvChooseCity = null;
      target.tvLingqujiazhao = null;
      target.tvRegisterDate = null;
      target.trans_view = null;
      target.editCarBrand = null;
      target.tvCarType = null;
      target.editName = null;
      target.editDriverName = null;
      target.editCardNum = null;
      target.routell = null;

      // Each anonymous listener captured target, so removing the listeners breaks the link from
      // the views back to the fragment.
      viewRoadLine.setOnClickListener(null);
      viewRoadLine = null;
      viewCityPlate.setOnClickListener(null);
      viewCityPlate = null;
      viewChooseCity.setOnClickListener(null);
      viewChooseCity = null;
      viewLingqujiazhao.setOnClickListener(null);
      viewLingqujiazhao = null;
      viewRegisterDate.setOnClickListener(null);
      viewRegisterDate = null;
      viewCarType.setOnClickListener(null);
      viewCarType = null;
      viewNextBtn.setOnClickListener(null);
      viewNextBtn = null;

      this.target = null;
    }
  }
}
