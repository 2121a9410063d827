/*
 * Binds DrivingContainerActivity's view fields to views in its layout and sends clicks on six of
 * those views to the activity's onClick. bind creates an InnerUnbinder, and its constructor does
 * all the work: it looks up each view in source by resource ID, casts it to the field's type and
 * assigns it to the target. It also attaches a debouncing click listener to each of the six
 * clickable views and keeps a reference to each one. unbind reverses this by clearing every field,
 * removing the six listeners and dropping the target, so it may run only once after binding.
 */
package com.driver.yiouchuxing.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.navi.AMapNaviView;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.NextTurnTipView;
import com.driver.yiouchuxing.widgets.slidebutton.SlideButton;

/**
 * The type bound lets the binder assign the activity's package-private view fields directly,
 * because both classes are in the same package.
 */
public class DrivingContainerActivity$$ViewBinder<T extends DrivingContainerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for releasing these bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DrivingContainerActivity> implements Unbinder {
    /**
     * Kept so unbind can clear the fields; unbind sets it to null at its end, which marks the
     * bindings as released.
     */
    protected T target;

    /**
     * Each of the view fields below holds one of the six clickable views, so unbind can remove the
     * listener attached to it; views without listeners are not stored here.
     */
    private View view2131297059;

    private View view2131297060;

    private View view2131296558;

    private View view2131297338;

    private View view2131296377;

    private View view2131297201;

    /**
     * findRequiredView and findRequiredViewAsType throw if the ID is missing from source or the
     * view has another type, and the quoted string is used only in that error message. A layout
     * change that removes or retypes one of these views therefore makes binding fail as soon as it
     * runs.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.naviView = finder.findRequiredViewAsType(source, R.id.AMNV_drive_container, "field 'naviView'", AMapNaviView.class);
      target.slideBtn = finder.findRequiredViewAsType(source, R.id.slideBtn_drive_container, "field 'slideBtn'", SlideButton.class);
      target.mLlRemindGoOff = finder.findRequiredViewAsType(source, R.id.remindGoOffTime, "field 'mLlRemindGoOff'", LinearLayout.class);
      target.mTvNextGoOff = finder.findRequiredViewAsType(source, R.id.nextGoOffTime, "field 'mTvNextGoOff'", TextView.class);
      target.llStatusOne = finder.findRequiredViewAsType(source, R.id.ll_status_1, "field 'llStatusOne'", LinearLayout.class);
      target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
      target.mTxtPhoneNum = finder.findRequiredViewAsType(source, R.id.txt_phone_num, "field 'mTxtPhoneNum'", TextView.class);
      target.mTxtStartAdr = finder.findRequiredViewAsType(source, R.id.txt_start, "field 'mTxtStartAdr'", TextView.class);
      target.mTxtEndAdr = finder.findRequiredViewAsType(source, R.id.txt_end, "field 'mTxtEndAdr'", TextView.class);
      // Clickable views are looked up without a type and then cast, so one View object both fills
      // the field and is stored for removing its listener later.
      view = finder.findRequiredView(source, R.id.rl_status1_call, "field 'mRlStatusOneCall' and method 'onClick'");
      target.mRlStatusOneCall = (RelativeLayout) finder.castView(view, R.id.rl_status1_call, "field 'mRlStatusOneCall'");
      view2131297059 = view;
      // DebouncingOnClickListener drops further clicks that arrive before the first one is
      // handled, so a quick double tap calls onClick only once. Every clickable view forwards to
      // the same onClick, which tells them apart by view ID.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mLlStutasNine = finder.findRequiredViewAsType(source, R.id.ll_status_9, "field 'mLlStutasNine'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.rl_status9_call, "field 'mRlStatusNineCall' and method 'onClick'");
      target.mRlStatusNineCall = (RelativeLayout) finder.castView(view, R.id.rl_status9_call, "field 'mRlStatusNineCall'");
      view2131297060 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mLlStutasTwo = finder.findRequiredViewAsType(source, R.id.ll_status_2, "field 'mLlStutasTwo'", LinearLayout.class);
      target.mTxtEndAdrStatusTwo = finder.findRequiredViewAsType(source, R.id.txtEndAdr, "field 'mTxtEndAdrStatusTwo'", TextView.class);
      target.mTxtMoney = finder.findRequiredViewAsType(source, R.id.txtMoney, "field 'mTxtMoney'", TextView.class);
      target.middle_tv = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'middle_tv'", TextView.class);
      view = finder.findRequiredView(source, R.id.fl_back, "field 'mIvBack' and method 'onClick'");
      target.mIvBack = (FrameLayout) finder.castView(view, R.id.fl_back, "field 'mIvBack'");
      view2131296558 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_right, "field 'mTitleRight' and method 'onClick'");
      target.mTitleRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTitleRight'");
      view2131297338 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mRlStartNaviInfo = finder.findRequiredViewAsType(source, R.id.rlStartNaviInfo, "field 'mRlStartNaviInfo'", RelativeLayout.class);
      target.mTxtDownAdr = finder.findRequiredViewAsType(source, R.id.txt_down_adr, "field 'mTxtDownAdr'", TextView.class);
      target.mTxtNavInfo = finder.findRequiredViewAsType(source, R.id.txtNavInfo, "field 'mTxtNavInfo'", TextView.class);
      view = finder.findRequiredView(source, R.id.btnStartNavi, "field 'mBtnStartNavi' and method 'onClick'");
      target.mBtnStartNavi = (TextView) finder.castView(view, R.id.btnStartNavi, "field 'mBtnStartNavi'");
      view2131296377 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mRlDriveNaviInfoView = finder.findRequiredViewAsType(source, R.id.driving_navi_info_view, "field 'mRlDriveNaviInfoView'", RelativeLayout.class);
      target.nextTurnTipView = finder.findRequiredViewAsType(source, R.id.nextTurnTipView, "field 'nextTurnTipView'", NextTurnTipView.class);
      target.curStepRetainDistance = finder.findRequiredViewAsType(source, R.id.curStepRetainDistance, "field 'curStepRetainDistance'", TextView.class);
      // This field holds the unit of the current step's distance, yet it is bound to driving_txt1,
      // so the ID and the field name do not match.
      target.curStepRetainDistanceUnit = finder.findRequiredViewAsType(source, R.id.driving_txt1, "field 'curStepRetainDistanceUnit'", TextView.class);
      target.nextRoadName = finder.findRequiredViewAsType(source, R.id.nextRoadName, "field 'nextRoadName'", TextView.class);
      target.txtNaviAllDistance = finder.findRequiredViewAsType(source, R.id.txtNaviAllDistance, "field 'txtNaviAllDistance'", TextView.class);
      target.txtNaviAllDistanceUnit = finder.findRequiredViewAsType(source, R.id.txtNaviAllDistanceUnit, "field 'txtNaviAllDistanceUnit'", TextView.class);
      target.txtNaviAllTime = finder.findRequiredViewAsType(source, R.id.txtNaviAllTime, "field 'txtNaviAllTime'", TextView.class);
      view = finder.findRequiredView(source, R.id.top_navi, "field 'mTxtStopNavi' and method 'onClick'");
      target.mTxtStopNavi = (TextView) finder.castView(view, R.id.top_navi, "field 'mTxtStopNavi'");
      view2131297201 = view;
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
      // A second call, or any call after release, throws here instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.naviView = null;
      target.slideBtn = null;
      target.mLlRemindGoOff = null;
      target.mTvNextGoOff = null;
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
      target.mTitleRight = null;
      target.mRlStartNaviInfo = null;
      target.mTxtDownAdr = null;
      target.mTxtNavInfo = null;
      target.mBtnStartNavi = null;
      target.mRlDriveNaviInfoView = null;
      target.nextTurnTipView = null;
      target.curStepRetainDistance = null;
      target.curStepRetainDistanceUnit = null;
      target.nextRoadName = null;
      target.txtNaviAllDistance = null;
      target.txtNaviAllDistanceUnit = null;
      target.txtNaviAllTime = null;
      target.mTxtStopNavi = null;

      // Removing the listeners drops the anonymous listeners that capture target, so the views
      // stop referencing the activity.
      view2131297059.setOnClickListener(null);
      view2131297059 = null;
      view2131297060.setOnClickListener(null);
      view2131297060 = null;
      view2131296558.setOnClickListener(null);
      view2131296558 = null;
      view2131297338.setOnClickListener(null);
      view2131297338 = null;
      view2131296377.setOnClickListener(null);
      view2131296377 = null;
      view2131297201.setOnClickListener(null);
      view2131297201 = null;

      // Clearing target last makes the guard at the top of unbind reject every later call.
      this.target = null;
    }
  }
}
