/*
 * Binds the views of AlterServiceTypeActivity's layout onto the activity's fields and wires the
 * back frame's click to onViewClicked. bind creates an InnerUnbinder, whose constructor looks up
 * each view by id and assigns it to the target. unbind later clears those fields and the click
 * listener, and may run only once per binding.
 */
package com.driver.yiouchuxing.ui.activity.travel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class AlterServiceTypeActivity$$ViewBinder<T extends AlterServiceTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and the back view between binding and unbinding; a null target marks
   * a finished unbind.
   */
  protected static class InnerUnbinder<T extends AlterServiceTypeActivity> implements Unbinder {
    protected T target;

    private View flBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent, so the layout must contain fl_back; the view
      // is also kept in flBackView so unbind can detach its listener.
      view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
      target.flBack = (FrameLayout) finder.castView(view, R.id.fl_back, "field 'flBack'");
      flBackView = view;
      // The debouncing listener forwards a click to target.onViewClicked, which closes the screen.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      // Each remaining view is required and cast to the field's widget type, so a missing id or
      // wrong type fails binding.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rb_ping = finder.findRequiredViewAsType(source, R.id.rb_ping, "field 'rb_ping'", RadioButton.class);
      target.rb_zhuan = finder.findRequiredViewAsType(source, R.id.rb_zhuan, "field 'rb_zhuan'", RadioButton.class);
      target.rb_travel = finder.findRequiredViewAsType(source, R.id.rb_travel, "field 'rb_travel'", RadioButton.class);
      target.rb_flight = finder.findRequiredViewAsType(source, R.id.rb_flight, "field 'rb_flight'", RadioButton.class);
      target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBack = null;
      target.tvTitle = null;
      target.rb_ping = null;
      target.rb_zhuan = null;
      target.rb_travel = null;
      target.rb_flight = null;
      target.rg = null;

      // The listener is removed so the back view no longer refers to the target after unbinding.
      flBackView.setOnClickListener(null);
      flBackView = null;

      this.target = null;
    }
  }
}
