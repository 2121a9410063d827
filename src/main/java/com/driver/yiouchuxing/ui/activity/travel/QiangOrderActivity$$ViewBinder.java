/*
 * Binds the views of QiangOrderActivity's layout to its fields and routes clicks on the back icon
 * and the confirm layout to onViewClicked. bind only creates an InnerUnbinder, whose constructor
 * does every lookup and whose unbind clears the fields again. The two clickable views are kept in
 * fields so that unbind can remove their listeners.
 */
package com.driver.yiouchuxing.ui.activity.travel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QiangOrderActivity$$ViewBinder<T extends com.driver.yiouchuxing.ui.activity.travel.QiangOrderActivity> implements ViewBinder<T> {
  /**
   * Each call builds a new InnerUnbinder. The caller must keep the returned Unbinder to release
   * the bindings later.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind runs. A null target means the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.activity.travel.QiangOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back view so unbind can detach its click listener.
     */
    private View view2131296356;

    /**
     * Keeps the confirm layout view so unbind can detach its click listener.
     */
    private View view2131296792;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with the given description if the layout has no such id. The text
      // names both the field and the click method it serves.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
      view2131296356 = view;
      // Butter Knife's debouncing listener drops a repeated click that arrives before the previous
      // one has been handled. It then forwards the click to onViewClicked, which switches on the
      // view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // These views have no click handler, so they are found and cast in one call.
      target.civHead = finder.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
      target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
      target.tvP1 = finder.findRequiredViewAsType(source, R.id.tv_p1, "field 'tvP1'", TextView.class);
      target.tvP2 = finder.findRequiredViewAsType(source, R.id.tv_p2, "field 'tvP2'", TextView.class);
      target.tvP3 = finder.findRequiredViewAsType(source, R.id.tv_p3, "field 'tvP3'", TextView.class);
      target.tvP4 = finder.findRequiredViewAsType(source, R.id.tv_p4, "field 'tvP4'", TextView.class);
      target.tvMark = finder.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
      target.tvSecond = finder.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
      // The ll_confirm id is bound to the field named llQiangdan, so the field and id names differ
      // here.
      view = finder.findRequiredView(source, R.id.ll_confirm, "field 'llQiangdan' and method 'onViewClicked'");
      target.llQiangdan = (LinearLayout) finder.castView(view, R.id.ll_confirm, "field 'llQiangdan'");
      view2131296792 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
      // Copying the target first lets a second unbind call fail fast with the exception below.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;
      target.civHead = null;
      target.tvNumber = null;
      target.tvP1 = null;
      target.tvP2 = null;
      target.tvP3 = null;
      target.tvP4 = null;
      target.tvMark = null;
      target.tvSecond = null;
      target.llQiangdan = null;
      target.tv_title = null;

      // Listeners are removed before the stored views are dropped, so the views no longer call
      // back into the activity.
      view2131296356.setOnClickListener(null);
      view2131296356 = null;
      view2131296792.setOnClickListener(null);
      view2131296792 = null;

      this.target = null;
    }
  }
}
