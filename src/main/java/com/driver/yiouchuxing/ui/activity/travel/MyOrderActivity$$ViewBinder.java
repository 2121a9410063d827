/*
 * Connects MyOrderActivity's annotated fields and click handler to its inflated views. bind passes
 * the finder, target and source to InnerUnbinder, whose constructor looks up each required view by
 * id, stores it in the target field, and wires four of those views to the target's onViewClicked.
 * unbind reverses this by nulling the target's view fields and detaching the click listeners, and
 * it can succeed only once per binding.
 */
package com.driver.yiouchuxing.ui.activity.travel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and its own references to the four clickable views, so unbind can still
   * remove their listeners after it has nulled the target's fields.
   */
  protected static class InnerUnbinder<T extends MyOrderActivity> implements Unbinder {
    protected T target;

    private View backView;

    private View cancleOrderView;

    private View contactPassagerView;

    private View gocarplaceView;

    /**
     * Each required lookup fails if the id is missing from the source or the view has the wrong
     * type, and the quoted description names the field and method in that failure. A view that has
     * both a field and a click handler is fetched once with findRequiredView, then cast, kept and
     * given a listener.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // The debouncing listener forwards each click it accepts to the single onViewClicked, which
      // tells the views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.civHead = finder.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
      target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
      target.tvP1 = finder.findRequiredViewAsType(source, R.id.tv_p1, "field 'tvP1'", TextView.class);
      target.tvP2 = finder.findRequiredViewAsType(source, R.id.tv_p2, "field 'tvP2'", TextView.class);
      target.tvP3 = finder.findRequiredViewAsType(source, R.id.tv_p3, "field 'tvP3'", TextView.class);
      target.tvP4 = finder.findRequiredViewAsType(source, R.id.tv_p4, "field 'tvP4'", TextView.class);
      target.tvMark = finder.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_cancle_order, "field 'tvCancleOrder' and method 'onViewClicked'");
      target.tvCancleOrder = finder.castView(view, R.id.tv_cancle_order, "field 'tvCancleOrder'");
      cancleOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_contact_passager, "field 'tvContactPassager' and method 'onViewClicked'");
      target.tvContactPassager = finder.castView(view, R.id.tv_contact_passager, "field 'tvContactPassager'");
      contactPassagerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_gocarplace, "field 'tvGocarplace' and method 'onViewClicked'");
      target.tvGocarplace = finder.castView(view, R.id.tv_gocarplace, "field 'tvGocarplace'");
      gocarplaceView = view;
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
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // failing on the nulled view references.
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
      target.tvCancleOrder = null;
      target.tvContactPassager = null;
      target.tvGocarplace = null;
      target.tv_title = null;

      // Listeners are removed through the stored views, not the target fields, because those
      // fields were set to null just above.
      backView.setOnClickListener(null);
      backView = null;
      cancleOrderView.setOnClickListener(null);
      cancleOrderView = null;
      contactPassagerView.setOnClickListener(null);
      contactPassagerView = null;
      gocarplaceView.setOnClickListener(null);
      gocarplaceView = null;

      this.target = null;
    }
  }
}
