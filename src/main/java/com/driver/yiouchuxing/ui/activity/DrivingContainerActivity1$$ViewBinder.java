/*
 * Binds the fields of a DrivingContainerActivity1 to views looked up by id, and later clears them.
 * bind only creates an InnerUnbinder. Its constructor does all the lookups and assigns each result
 * to the matching field on the target. The caller keeps that unbinder and calls unbind once, which
 * sets every bound field back to null. Calling unbind a second time throws.
 */
package com.driver.yiouchuxing.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.TextureMapView;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.slidebutton.SlideButton;

/**
 * The type bound keeps every field write below type-checked against DrivingContainerActivity1.
 */
public class DrivingContainerActivity1$$ViewBinder<T extends DrivingContainerActivity1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DrivingContainerActivity1> implements Unbinder {
    /**
     * Non-null while the bindings are live. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing from the source or the view is of
      // another class. The quoted text names the field in that error. A failure stops the
      // constructor partway, so fields assigned on earlier lines stay set.
      target.naviView = finder.findRequiredViewAsType(source, R.id.AMNV_drive_container, "field 'naviView'", TextureMapView.class);
      target.slideBtn = finder.findRequiredViewAsType(source, R.id.slideBtn_drive_container, "field 'slideBtn'", SlideButton.class);
      target.llStatusOne = finder.findRequiredViewAsType(source, R.id.ll_status_1, "field 'llStatusOne'", LinearLayout.class);
      target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
      target.mTxtPhoneNum = finder.findRequiredViewAsType(source, R.id.txt_phone_num, "field 'mTxtPhoneNum'", TextView.class);
      target.mTxtStartAdr = finder.findRequiredViewAsType(source, R.id.txt_start, "field 'mTxtStartAdr'", TextView.class);
      target.mTxtEndAdr = finder.findRequiredViewAsType(source, R.id.txt_end, "field 'mTxtEndAdr'", TextView.class);
      target.mRlStatusOneCall = finder.findRequiredViewAsType(source, R.id.rl_status1_call, "field 'mRlStatusOneCall'", RelativeLayout.class);
      target.mLlStutasNine = finder.findRequiredViewAsType(source, R.id.ll_status_9, "field 'mLlStutasNine'", LinearLayout.class);
      target.mRlStatusNineCall = finder.findRequiredViewAsType(source, R.id.rl_status9_call, "field 'mRlStatusNineCall'", RelativeLayout.class);
      target.mLlStutasTwo = finder.findRequiredViewAsType(source, R.id.ll_status_2, "field 'mLlStutasTwo'", LinearLayout.class);
      target.mTxtEndAdrStatusTwo = finder.findRequiredViewAsType(source, R.id.txtEndAdr, "field 'mTxtEndAdrStatusTwo'", TextView.class);
      target.mTxtMoney = finder.findRequiredViewAsType(source, R.id.txtMoney, "field 'mTxtMoney'", TextView.class);
      target.middle_tv = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'middle_tv'", TextView.class);
      target.mIvBack = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'mIvBack'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind ends here, because the previous call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field stops the activity from holding on to its views after unbinding.
      target.naviView = null;
      target.slideBtn = null;
      target.llStatusOne = null;
      target.ivHead = null;
      target.mTxtPhoneNum = null;
      target.mTxtStartAdr = null;
      target.mTxtEndAdr = null;
      target.mRlStatusOneCall = null;
      target.mLlStutasNine = null;
      target.mRlStatusNineCall = null;
      target.mLlStutasTwo = null;
      target.mTxtEndAdrStatusTwo = null;
      target.mTxtMoney = null;
      target.middle_tv = null;
      target.mIvBack = null;

      // This is cleared last, so the check at the top of unbind only trips on a later call.
      this.target = null;
    }
  }
}
