/*
 * Binds MineAllTripFragment's views when bind runs and releases them on unbind. bind hands the
 * work to InnerUnbinder. Its constructor finds each required view in source by id and stores it in
 * the fragment's package-visible field. It also hooks a debounced click listener on the reload
 * button that calls the fragment's onClick. The unbinder keeps the target and the reload view so
 * that unbind can null the fields and detach the listener, and unbind may run only once.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MineAllTripFragment$$ViewBinder<T extends MineAllTripFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MineAllTripFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the reload button view so unbind can remove its click listener; it is the only view
     * that gets a listener here.
     */
    private View view;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mRecycler = finder.findRequiredViewAsType(source, R.id.trip_list, "field 'mRecycler'", RecyclerView.class);
      target.refresh = finder.findRequiredViewAsType(source,R.id.tripAll_refresh,"field 'refresh'", SwipeRefreshLayout.class);
      target.noData = finder.findRequiredViewAsType(source, R.id.ll_spellOrderNoData, "field 'noData'", AutoLinearLayout.class);
      target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
      target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
      // The reload view is first fetched untyped because it serves both the btnReload field and
      // the click handler; castView then gives it its TextView type.
      view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
      target.btnReload = (TextView) finder.castView(view, R.id.btn_reload, "field 'btnReload'");
      // Clicks go through ButterKnife's debouncing listener before doClick forwards them to the
      // fragment's onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means this unbinder was already used, so a second unbind throws instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycler = null;
      target.refresh = null;
      target.noData = null;
      target.ivError = null;
      target.txtError = null;
      target.btnReload = null;

      // Removing the listener drops the anonymous class's hold on target, together with the view
      // reference.
      view.setOnClickListener(null);
      view = null;

      this.target = null;
    }
  }
}
