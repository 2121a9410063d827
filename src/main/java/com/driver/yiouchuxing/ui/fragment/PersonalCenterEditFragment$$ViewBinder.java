/*
 * Binds the views of a PersonalCenterEditFragment's layout to its fields and wires its click
 * handling, then undoes both on request. bind hands the work to InnerUnbinder, whose constructor
 * looks up each view by id in the source, assigns it to the target and, for clickable views,
 * installs a debouncing listener that forwards to the target's onClick or changeImg. The same
 * InnerUnbinder keeps the clickable views so that unbind can detach their listeners after nulling
 * the target's fields, and it may be unbound only once.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class PersonalCenterEditFragment$$ViewBinder<T extends com.driver.yiouchuxing.ui.fragment.PersonalCenterEditFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A fresh unbinder is built per call, and the returned Unbinder is the only handle that can
    // later clear these bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.fragment.PersonalCenterEditFragment> implements Unbinder {
    protected T target;

    /**
     * Each view that gets a listener is held here only so unbind can remove that listener; the
     * target's own fields are cleared separately.
     */
    private View tvLicenseingDateView;

    private View tvServiceRouteView;

    private View nanView;

    private View nvView;

    private View uploadImgView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookups throw when the id is absent from the source, so a layout missing any of
      // these ids fails at bind time rather than later.
      target.edt_name = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
      target.header = finder.findRequiredViewAsType(source, R.id.img_photo, "field 'header'", ImageView.class);
      target.imgPhotoGo = finder.findRequiredViewAsType(source, R.id.img_photo_go, "field 'imgPhotoGo'", ImageView.class);
      target.edtIdentifyNumber = finder.findRequiredViewAsType(source, R.id.edt_identify_number, "field 'edtIdentifyNumber'", EditText.class);
      // Fetched once as a plain View so the same instance serves both the typed field cast and the
      // listener registration.
      view = finder.findRequiredView(source, R.id.tv_licenseing_date, "field 'tvLicenseingDate' and method 'onClick'");
      target.tvLicenseingDate = finder.castView(view, R.id.tv_licenseing_date, "field 'tvLicenseingDate'");
      tvLicenseingDateView = view;
      // The debouncing listener drops clicks that follow one another too quickly, then forwards to
      // the fragment's shared onClick, which dispatches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvConpany = finder.findRequiredViewAsType(source, R.id.tv_conpany, "field 'tvConpany'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_service_route, "field 'tvServiceRoute' and method 'onClick'");
      target.tvServiceRoute = finder.castView(view, R.id.tv_service_route, "field 'tvServiceRoute'");
      tvServiceRouteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.trans_view = finder.findRequiredView(source, R.id.trans_view, "field 'trans_view'");
      view = finder.findRequiredView(source, R.id.nan, "field 'nan' and method 'onClick'");
      target.nan = finder.castView(view, R.id.nan, "field 'nan'");
      nanView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.nv, "field 'nv' and method 'onClick'");
      target.nv = finder.castView(view, R.id.nv, "field 'nv'");
      nvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // This view has no field on the target; it only routes clicks to changeImg, so this unbinder
      // holds the only reference to it.
      view = finder.findRequiredView(source, R.id.uploadimg, "method 'changeImg'");
      uploadImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.changeImg(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each bind allows exactly one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edt_name = null;
      target.header = null;
      target.imgPhotoGo = null;
      target.edtIdentifyNumber = null;
      target.tvLicenseingDate = null;
      target.tvConpany = null;
      target.tvServiceRoute = null;
      target.trans_view = null;
      target.nan = null;
      target.nv = null;

      // Listeners are removed before the references are dropped, so the anonymous listeners, which
      // capture target, stop tying the fragment to the view tree.
      tvLicenseingDateView.setOnClickListener(null);
      tvLicenseingDateView = null;
      tvServiceRouteView.setOnClickListener(null);
      tvServiceRouteView = null;
      nanView.setOnClickListener(null);
      nanView = null;
      nvView.setOnClickListener(null);
      nvView = null;
      uploadImgView.setOnClickListener(null);
      uploadImgView = null;

      // Clearing target last marks this unbinder as spent for the null check at the top.
      this.target = null;
    }
  }
}
