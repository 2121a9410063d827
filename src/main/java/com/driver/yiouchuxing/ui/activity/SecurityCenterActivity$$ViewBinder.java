/*
 * Binds the security-centre screen. The constructor pulls three voice-status text views into the
 * activity's fields. It attaches a debounced click listener to five views: the voice row, three
 * hotline buttons and the service row. Each listener calls the activity's single onClick, which
 * tells them apart by view id. Each clickable view is also held in its own field so unbind can
 * remove exactly those listeners. unbind then nulls everything and refuses a second call.
 */
package com.driver.yiouchuxing.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class SecurityCenterActivity$$ViewBinder<T extends SecurityCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SecurityCenterActivity> implements Unbinder {
    protected T target;

    private View view2131296849;

    private View view2131296379;

    private View view2131296380;

    private View view2131296381;

    private View view2131296788;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup fails during binding if its id is missing or the view is not a TextView, so a
      // layout mismatch shows up at once rather than as a later null.
      target.txtVoice = finder.findRequiredViewAsType(source, R.id.txt_voice, "field 'txtVoice'", TextView.class);
      target.txtVoiceStatus = finder.findRequiredViewAsType(source, R.id.txt_voice_status, "field 'txtVoiceStatus'", TextView.class);
      target.txtVoiceToOppen = finder.findRequiredViewAsType(source, R.id.txt_to_open, "field 'txtVoiceToOppen'", TextView.class);
      // The same local is reused for every clickable view; the copy saved in a field is what
      // unbind later works from.
      view = finder.findRequiredView(source, R.id.ll_voice, "method 'onClick'");
      view2131296849 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_110, "method 'onClick'");
      view2131296379 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_120, "method 'onClick'");
      view2131296380 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_122, "method 'onClick'");
      view2131296381 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_call_service, "method 'onClick'");
      view2131296788 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a repeated unbind, since the first call already cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txtVoice = null;
      target.txtVoiceStatus = null;
      target.txtVoiceToOppen = null;

      // Listeners are removed so these views no longer call into an activity that has been
      // unbound.
      view2131296849.setOnClickListener(null);
      view2131296849 = null;
      view2131296379.setOnClickListener(null);
      view2131296379 = null;
      view2131296380.setOnClickListener(null);
      view2131296380 = null;
      view2131296381.setOnClickListener(null);
      view2131296381 = null;
      view2131296788.setOnClickListener(null);
      // The field is nulled after its listener is removed, so the binder holds no view once unbind
      // finishes.
      view2131296788 = null;

      this.target = null;
    }
  }
}
