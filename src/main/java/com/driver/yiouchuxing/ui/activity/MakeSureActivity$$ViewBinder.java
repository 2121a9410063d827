/*
 * Binds MakeSureActivity to its layout. bind creates an InnerUnbinder, whose constructor looks up
 * each required view in source, casts it and stores it into the activity's fields. It also
 * attaches click listeners that call makeSure, catchOrder and cancelCatch. The unbinder keeps the
 * three clickable views so that unbind can detach their listeners and null every field it set.
 * Binding must happen before the activity touches its views, and unbind works only once per
 * unbinder.
 */
package com.driver.yiouchuxing.ui.activity;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class MakeSureActivity$$ViewBinder<T extends MakeSureActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between construction and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends MakeSureActivity> implements Unbinder {
    protected T target;

    /**
     * These views are kept only so unbind can remove their click listeners; the activity has no
     * field for the cancel button, so mBtnCancelView is the only reference to it here.
     */
    private View llConfirmView;
    private View mBtnCatchView;
    private View mBtnCancelView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup throws if the id is missing from source or the view has another type; the
      // quoted text names the field in that error.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", ImageView.class);
      target.civHead = finder.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
      target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
      target.tvP1 = finder.findRequiredViewAsType(source, R.id.tv_p1, "field 'tvP1'", TextView.class);
      target.tvP2 = finder.findRequiredViewAsType(source, R.id.tv_p2, "field 'tvP2'", TextView.class);
      target.tvP3 = finder.findRequiredViewAsType(source, R.id.tv_p3, "field 'tvP3'", TextView.class);
      target.tvP4 = finder.findRequiredViewAsType(source, R.id.tv_p4, "field 'tvP4'", TextView.class);
      target.tvMark = finder.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
      target.tvMakeSure = finder.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvMakeSure'", TextView.class);
      target.tvSecond = finder.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
      // The view is looked up once and used twice, cast into llConfirm and given the listener, so
      // the field and the listener always refer to the same view.
      view = finder.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'makeSure'");
      target.llConfirm = (LinearLayout) finder.castView(view, R.id.ll_confirm, "field 'llConfirm'");
      llConfirmView = view;
      // The debouncing listener ignores further clicks until the main thread has handled the
      // accepted one, so a fast double tap does not call makeSure twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.makeSure();
        }
      });
      target.llCatchOrder = finder.findRequiredViewAsType(source, R.id.ll_catch_order, "field 'llCatchOrder'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.btn_catch, "field 'mBtnCatch' and method 'catchOrder'");
      target.mBtnCatch = (Button) finder.castView(view, R.id.btn_catch, "field 'mBtnCatch'");
      mBtnCatchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.catchOrder();
        }
      });
      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.tv_title1 = finder.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
      target.mTxtDriverMsg = finder.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTxtDriverMsg'", TextView.class);
      // The cancel button gets only a listener; no activity field receives it.
      view = finder.findRequiredView(source, R.id.btn_cancel, "method 'cancelCatch'");
      mBtnCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.cancelCatch();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of dereferencing views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.civHead = null;
      target.tvNumber = null;
      target.tvP1 = null;
      target.tvP2 = null;
      target.tvP3 = null;
      target.tvP4 = null;
      target.tvMark = null;
      target.tvMakeSure = null;
      target.tvSecond = null;
      target.llConfirm = null;
      target.llCatchOrder = null;
      target.mBtnCatch = null;
      target.tv_title = null;
      target.tv_title1 = null;
      target.mTxtDriverMsg = null;

      // Removing the listeners stops the detached views from calling back into the activity.
      llConfirmView.setOnClickListener(null);
      llConfirmView = null;
      mBtnCatchView.setOnClickListener(null);
      mBtnCatchView = null;
      mBtnCancelView.setOnClickListener(null);
      mBtnCancelView = null;

      // Clearing target last makes any later unbind hit the guard above.
      this.target = null;
    }
  }
}
