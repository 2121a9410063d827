/*
 * Binds NvitedFriendListFragment's views with Butter Knife. bind returns an InnerUnbinder whose
 * constructor looks up each required view in source and stores it in the target's fields. It also
 * gives the reload button a debounced listener that calls target.onClick(). unbind reverses this:
 * it nulls those fields, detaches the listener and clears target, so a second unbind throws
 * IllegalStateException.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class NvitedFriendListFragment$$ViewBinder<T extends com.driver.yiouchuxing.ui.fragment.NvitedFriendListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.fragment.NvitedFriendListFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the reload button here so unbind can still remove its listener after target.btnReload
     * has been nulled.
     */
    private View view2131296411;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'mXRecyclerView'", XRecyclerView.class);
      target.noFeiendNvited = finder.findRequiredViewAsType(source, R.id.ll_no_friend, "field 'noFeiendNvited'", AutoLinearLayout.class);
      target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
      target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
      // The reload button is fetched as a plain View first because it is both stored on the target
      // and used as the click source.
      view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
      target.btnReload = (TextView) finder.castView(view, R.id.btn_reload, "field 'btnReload'");
      view2131296411 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The guard makes unbind one-shot, because target is nulled at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mXRecyclerView = null;
      target.noFeiendNvited = null;
      target.ivError = null;
      target.txtError = null;
      target.btnReload = null;

      // The listener is detached before the reference is dropped, so the detached view no longer
      // points back to the fragment.
      view2131296411.setOnClickListener(null);
      view2131296411 = null;

      this.target = null;
    }
  }
}
