/*
 * Binds a DrivingLicencePhotoFragment to its layout. bind creates an InnerUnbinder, whose
 * constructor looks up each required view by id through the Finder and stores it on the target's
 * fields. Clickable views also get a debouncing listener that forwards to target.onClick, and are
 * kept in private fields so unbind can detach them later. unbind is meant to run once after bind:
 * it nulls the target's view fields, removes the listeners and drops the target, and a second call
 * throws IllegalStateException.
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

public class DrivingLicencePhotoFragment$$ViewBinder<T extends com.driver.yiouchuxing.ui.fragment.DrivingLicencePhotoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // A new unbinder is made per bind call; the caller keeps it and calls unbind when the views go
    // away, because only the unbinder holds what is needed to detach the click listeners.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.fragment.DrivingLicencePhotoFragment> implements Unbinder {
    /**
     * Set to null at the end of unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * view2131296394 through view2131296393 each hold one clickable view, assigned in the
     * constructor, so unbind can still reach it after the target's own fields are nulled.
     */
    private View view2131296394;

    private View view2131296395;

    private View view2131296702;

    private View view2131296703;

    private View view2131297422;

    private View view2131297427;

    private View view2131297421;

    private View view2131296393;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws with the quoted description in its message if the id is not
      // found in source, so every id bound here must exist in the fragment's layout.
      target.llHave = finder.findRequiredViewAsType(source, R.id.ll_driving_licence_have, "field 'llHave'", LinearLayout.class);
      // For a view that also takes clicks, the plain View is fetched once, cast for the target
      // field, then reused for the saved reference and the listener.
      view = finder.findRequiredView(source, R.id.btn_driving_licence_have, "field 'txtHave' and method 'onClick'");
      target.txtHave = finder.castView(view, R.id.btn_driving_licence_have, "field 'txtHave'");
      view2131296394 = view;
      // DebouncingOnClickListener ignores a further click that arrives before its reset runs on
      // the main thread, so a fast double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          // Every listener calls the same target.onClick, which tells the views apart by id.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_driving_licence_not_have, "field 'txtNotHave' and method 'onClick'");
      target.txtNotHave = finder.castView(view, R.id.btn_driving_licence_not_have, "field 'txtNotHave'");
      view2131296395 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_driving_licence_photo_one, "field 'ivOne' and method 'onClick'");
      target.ivOne = finder.castView(view, R.id.iv_driving_licence_photo_one, "field 'ivOne'");
      view2131296702 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
      // Labels and containers are bound without listeners, so they need no saved reference for
      // unbind.
      target.imgOneTxt = finder.findRequiredViewAsType(source, R.id.txt_driving_licence_photo_one_upload, "field 'imgOneTxt'", TextView.class);
      target.txtOneName = finder.findRequiredViewAsType(source, R.id.txt_driving_licence_photo_name_one, "field 'txtOneName'", TextView.class);
      target.llImgTwo = finder.findRequiredViewAsType(source, R.id.ll_driving_licence_two, "field 'llImgTwo'", LinearLayout.class);
      target.imgTwoTxt = finder.findRequiredViewAsType(source, R.id.txt_driving_licence_photo_two_upload, "field 'imgTwoTxt'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_driving_licence_photo_two, "field 'ivTwo' and method 'onClick'");
      target.ivTwo = finder.castView(view, R.id.iv_driving_licence_photo_two, "field 'ivTwo'");
      view2131296703 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
      target.llFirstDate = finder.findRequiredViewAsType(source, R.id.ll_driving_licence_first_date, "field 'llFirstDate'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.txt_driving_licence_first_date, "field 'txtFirstDate' and method 'onClick'");
      target.txtFirstDate = finder.castView(view, R.id.txt_driving_licence_first_date, "field 'txtFirstDate'");
      view2131297422 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_driving_licence_start_date, "field 'txtStartDate' and method 'onClick'");
      target.txtStartDate = finder.castView(view, R.id.txt_driving_licence_start_date, "field 'txtStartDate'");
      view2131297427 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_driving_licence_end_date, "field 'txtEndDate' and method 'onClick'");
      target.txtEndDate = finder.castView(view, R.id.txt_driving_licence_end_date, "field 'txtEndDate'");
      view2131297421 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
      target.txtMsg = finder.findRequiredViewAsType(source, R.id.txt_driving_licence_msg, "field 'txtMsg'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_driving_licence_confirm, "field 'btnConfirm' and method 'onClick'");
      target.btnConfirm = finder.castView(view, R.id.btn_driving_licence_confirm, "field 'btnConfirm'");
      view2131296393 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against calling unbind twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields keeps the fragment from holding old views after its view hierarchy is
      // gone.
      target.llHave = null;
      target.txtHave = null;
      target.txtNotHave = null;
      target.ivOne = null;
      target.imgOneTxt = null;
      target.txtOneName = null;
      target.llImgTwo = null;
      target.imgTwoTxt = null;
      target.ivTwo = null;
      target.llFirstDate = null;
      target.txtFirstDate = null;
      target.txtStartDate = null;
      target.txtEndDate = null;
      target.txtMsg = null;
      target.btnConfirm = null;

      // Listeners are removed through the saved views rather than the target fields, which were
      // nulled above; each listener captures the target, so leaving it would keep the fragment
      // reachable from the views.
      view2131296394.setOnClickListener(null);
      view2131296394 = null;
      view2131296395.setOnClickListener(null);
      view2131296395 = null;
      view2131296702.setOnClickListener(null);
      view2131296702 = null;
      view2131296703.setOnClickListener(null);
      view2131296703 = null;
      view2131297422.setOnClickListener(null);
      view2131297422 = null;
      view2131297427.setOnClickListener(null);
      view2131297427 = null;
      view2131297421.setOnClickListener(null);
      view2131297421 = null;
      view2131296393.setOnClickListener(null);
      view2131296393 = null;

      // Cleared last, so a repeated call fails the check at the top.
      this.target = null;
    }
  }
}
