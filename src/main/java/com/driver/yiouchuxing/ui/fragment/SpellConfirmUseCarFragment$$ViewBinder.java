/*
 * Wires the fragment's view fields and click handling to views found in a layout source, and
 * undoes that wiring later. bind creates an InnerUnbinder. Its constructor looks up every view at
 * once through the Finder, fills nine target fields, and attaches a debouncing click listener to
 * seven views. All seven listeners forward to the single target.onClick. The unbinder keeps its
 * own reference to each clickable view, so unbind can detach those listeners, null the target's
 * fields and then drop the target. A second unbind throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.driver.yiouchuxing.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The type bound lets the same binder serve the fragment and any subclass of it, because only
 * fields and onClick declared on the fragment are touched.
 */
public class SpellConfirmUseCarFragment$$ViewBinder<T extends SpellConfirmUseCarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups run inside the InnerUnbinder constructor, so a missing or mistyped required view
    // fails here, at bind time, rather than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SpellConfirmUseCarFragment> implements Unbinder {
    /**
     * A null target marks a binder that has already been cleared; unbind checks it before doing
     * anything.
     */
    protected T target;

    /**
     * The seven view fields hold only the views that got a click listener, so unbind can reach
     * them after the target's own fields are nulled; four of them have no field on the target at
     * all.
     */
    private View view2130968694;

    private View view2130968695;

    private View view2130968697;

    private View view2130968735;

    private View view2130968736;

    private View view2130968737;

    private View view2130968699;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails when the id is absent or the view has another type; the
      // quoted text names the field in that failure message.
      target.mMapView = finder.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
      target.spellConfirmView = finder.findRequiredViewAsType(source, R.id.spellcar, "field 'spellConfirmView'", AutoLinearLayout.class);
      target.mTxtCarState = finder.findRequiredViewAsType(source, R.id.txt_use_car_state, "field 'mTxtCarState'", TextView.class);
      // A view that is both a field and a click target is looked up once untyped, then cast for
      // the field and kept for unbinding, so the two uses always share one view instance.
      view = finder.findRequiredView(source, R.id.tv_choose_time, "field 'mTxtTime' and method 'onClick'");
      target.mTxtTime = (TextView) finder.castView(view, R.id.tv_choose_time, "field 'mTxtTime'");
      view2130968699 = view;
      // The debouncing listener drops rapid repeat clicks, so a double tap triggers onClick once;
      // the fragment's onClick tells the seven sources apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.txtAmount = finder.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
      target.txtPeopleNum = finder.findRequiredViewAsType(source, R.id.txt_people_num, "field 'txtPeopleNum'", TextView.class);
      view = finder.findRequiredView(source, R.id.txt_passenger_tel, "field 'txtPassengerTel' and method 'onClick'");
      target.txtPassengerTel = (TextView) finder.castView(view, R.id.txt_passenger_tel, "field 'txtPassengerTel'");
      view2130968695 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // transView is bound as a plain View with no listener; the fragment only changes its
      // visibility and animation.
      target.transView = finder.findRequiredView(source, R.id.trans_view, "field 'transView'");
      view = finder.findRequiredView(source, R.id.share_call_car, "field 'shareCallCar' and method 'onClick'");
      target.shareCallCar = (Button) finder.castView(view, R.id.share_call_car, "field 'shareCallCar'");
      view2130968697 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // From here on the views are bound for clicks only, so nothing is assigned to the target and
      // only the local field keeps each view.
      view = finder.findRequiredView(source, R.id.iv_call, "method 'onClick'");
      view2130968694 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_location, "method 'onClick'");
      view2130968735 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_people_num, "method 'onClick'");
      view2130968736 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_detailed, "method 'onClick'");
      view2130968737 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice is treated as a usage error rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMapView = null;
      target.spellConfirmView = null;
      target.mTxtCarState = null;
      target.mTxtTime = null;
      target.txtAmount = null;
      target.txtPeopleNum = null;
      target.txtPassengerTel = null;
      target.transView = null;
      target.shareCallCar = null;

      // Clearing each listener drops the anonymous listener, which holds target, so the views no
      // longer keep the fragment reachable.
      view2130968699.setOnClickListener(null);
      view2130968699 = null;
      view2130968695.setOnClickListener(null);
      view2130968695 = null;
      view2130968697.setOnClickListener(null);
      view2130968697 = null;
      view2130968694.setOnClickListener(null);
      view2130968694 = null;
      view2130968735.setOnClickListener(null);
      view2130968735 = null;
      view2130968736.setOnClickListener(null);
      view2130968736 = null;
      view2130968737.setOnClickListener(null);
      view2130968737 = null;

      // Nulled last so that a failure partway through the clearing above still leaves the binder
      // marked as bound.
      this.target = null;
    }
  }
}
