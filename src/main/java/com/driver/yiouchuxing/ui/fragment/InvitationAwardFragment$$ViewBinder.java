/*
 * Connects an InvitationAwardFragment to the views it uses. It looks views up through a Finder,
 * assigns eight view fields and attaches click handlers, then undoes all of it on unbind. bind
 * passes the work to InnerUnbinder, whose constructor fills the fields and gives four clickable
 * views a debouncing listener that forwards to the target's onClick(View). Those four views are
 * kept in fields so that unbind can detach their listeners. unbind then nulls the target's fields
 * and drops the target, so calling it a second time throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class InvitationAwardFragment$$ViewBinder<T extends InvitationAwardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target from construction until unbind; a null target is how unbind detects that
   * bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends InvitationAwardFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove this view's click listener; the next three fields serve the
     * same purpose for the other clickable views.
     */
    private View view2131231781;

    private View view2131231766;

    private View view2131231765;

    private View view2131231764;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails with the quoted description if the id is absent from the
      // source, so a layout missing any of these ids breaks binding at this point.
      target.q_code = finder.findRequiredViewAsType(source, R.id.q_code, "field 'q_code'", ImageView.class);
      target.ivInviteDriver = finder.findRequiredViewAsType(source, R.id.iv_invite_driver, "field 'ivInviteDriver'", ImageView.class);
      target.ivInvitePassenger = finder.findRequiredViewAsType(source, R.id.iv_invite_passenger, "field 'ivInvitePassenger'", ImageView.class);
      target.txtInvite = finder.findRequiredViewAsType(source, R.id.txt_invite, "field 'txtInvite'", TextView.class);
      target.txtActive = finder.findRequiredViewAsType(source, R.id.txt_active, "field 'txtActive'", TextView.class);
      // An untyped lookup, so target.view is a plain View; the fragment returns it as its loading
      // target.
      target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
      target.tvCount = finder.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
      target.tvActiveCount = finder.findRequiredViewAsType(source, R.id.tvActiveCount, "field 'tvActiveCount'", TextView.class);
      // The local variable is reused for each of the four clickable views; only the fields keep a
      // reference for unbind.
      view = finder.findRequiredView(source, R.id.tv_look_friend, "method 'onClick'");
      view2131231781 = view;
      // All four listeners call the same target.onClick(View), which tells the buttons apart by
      // view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.share_wet, "method 'onClick'");
      view2131231766 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.share_pyq, "method 'onClick'");
      view2131231765 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.share_qq, "method 'onClick'");
      view2131231764 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind may run only once per binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.q_code = null;
      target.ivInviteDriver = null;
      target.ivInvitePassenger = null;
      target.txtInvite = null;
      target.txtActive = null;
      target.view = null;
      target.tvCount = null;
      target.tvActiveCount = null;

      // Listeners are removed before the stored views are nulled, because the removal needs those
      // references.
      view2131231781.setOnClickListener(null);
      view2131231781 = null;
      view2131231766.setOnClickListener(null);
      view2131231766 = null;
      view2131231765.setOnClickListener(null);
      view2131231765 = null;
      view2131231764.setOnClickListener(null);
      view2131231764 = null;

      this.target = null;
    }
  }
}
