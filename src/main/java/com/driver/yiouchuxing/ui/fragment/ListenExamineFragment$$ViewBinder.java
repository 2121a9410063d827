/*
 * Looks up each view of ListenExamineFragment's layout by id and stores it in the fragment's
 * package-visible fields. It also routes six clickable views to the fragment's single
 * onViewClicked handler. bind creates an InnerUnbinder, whose constructor does every lookup at
 * once, and unbind later reverses that work. The six click targets are also kept in the unbinder's
 * own fields, because two of them have no fragment field and all six need their listeners detached
 * on unbind.
 */
package com.driver.yiouchuxing.ui.fragment;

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

/**
 * Generic on the fragment type, so a subclass of ListenExamineFragment is bound with the same
 * lookups and handler.
 */
public class ListenExamineFragment$$ViewBinder<T extends ListenExamineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the InnerUnbinder constructor, so a missing or wrongly typed view
    // fails here, during bind, rather than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * One instance per bind call, holding the fragment and the clicked views for as long as the
   * bindings last; it can be unbound only once.
   */
  protected static class InnerUnbinder<T extends ListenExamineFragment> implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener this view was given.
     */
    private View btnRefreshView;

    private View btnNetworkSettingView;

    private View btnGpsSettingView;

    private View btnListenSettingView;

    /**
     * right_tv and left_iv are bound for clicks only, so these fields are the sole reference to
     * them.
     */
    private View rightTvView;

    private View leftIvView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent or the view has another type, and the
      // quoted text names the field in that error.
      target.txtExamineState = finder.findRequiredViewAsType(source, R.id.txt_examine_state, "field 'txtExamineState'", TextView.class);
      View view;
      // For a view that is both stored and clickable, it is looked up once untyped and then cast
      // for the field, and that same instance gets the listener.
      view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
      target.btnRefresh = (Button) finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
      btnRefreshView = view;
      // The debouncing listener ignores further clicks until the main thread has handled the
      // current one, so a double tap does not run onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every clickable view calls the same handler, which branches on the view id; the
          // listener captures target, which keeps the fragment reachable from the view.
          target.onViewClicked(p0);
        }
      });
      target.txtNetworkState = finder.findRequiredViewAsType(source, R.id.txt_network_state, "field 'txtNetworkState'", TextView.class);
      target.ivNetworkState = finder.findRequiredViewAsType(source, R.id.iv_network_state, "field 'ivNetworkState'", ImageView.class);
      target.txtGpsState = finder.findRequiredViewAsType(source, R.id.txt_gps_state, "field 'txtGpsState'", TextView.class);
      target.ivGpsState = finder.findRequiredViewAsType(source, R.id.iv_gps_state, "field 'ivGpsState'", ImageView.class);
      target.txtUserState = finder.findRequiredViewAsType(source, R.id.txt_user_state, "field 'txtUserState'", TextView.class);
      target.ivUserState = finder.findRequiredViewAsType(source, R.id.iv_user_state, "field 'ivUserState'", ImageView.class);
      target.txtListenState = finder.findRequiredViewAsType(source, R.id.txt_listen_state, "field 'txtListenState'", TextView.class);
      target.ivListenState = finder.findRequiredViewAsType(source, R.id.iv_listen_state, "field 'ivListenState'", ImageView.class);
      target.llExamining = finder.findRequiredViewAsType(source, R.id.ll_examining, "field 'llExamining'", LinearLayout.class);
      target.txtNetworkFinish = finder.findRequiredViewAsType(source, R.id.txt_network_finish, "field 'txtNetworkFinish'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_network_setting, "field 'btnNetworkSetting' and method 'onViewClicked'");
      target.btnNetworkSetting = (Button) finder.castView(view, R.id.btn_network_setting, "field 'btnNetworkSetting'");
      btnNetworkSettingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtGpsFinish = finder.findRequiredViewAsType(source, R.id.txt_gps_finish, "field 'txtGpsFinish'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_gps_setting, "field 'btnGpsSetting' and method 'onViewClicked'");
      target.btnGpsSetting = (Button) finder.castView(view, R.id.btn_gps_setting, "field 'btnGpsSetting'");
      btnGpsSettingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtListenFinish = finder.findRequiredViewAsType(source, R.id.txt_listen_finish, "field 'txtListenFinish'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_listen_setting, "field 'btnListenSetting' and method 'onViewClicked'");
      target.btnListenSetting = (Button) finder.castView(view, R.id.btn_listen_setting, "field 'btnListenSetting'");
      btnListenSettingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.llExamined = finder.findRequiredViewAsType(source, R.id.ll_examined, "field 'llExamined'", LinearLayout.class);
      target.llNetworkFinish = finder.findRequiredViewAsType(source, R.id.ll_network_finish, "field 'llNetworkFinish'", LinearLayout.class);
      target.llGpsFinish = finder.findRequiredViewAsType(source, R.id.ll_gps_finish, "field 'llGpsFinish'", LinearLayout.class);
      target.llListenFinish = finder.findRequiredViewAsType(source, R.id.ll_listen_finish, "field 'llListenFinish'", LinearLayout.class);
      // Only the click handler is bound here; the fragment keeps no field for this view.
      view = finder.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
      rightTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.left_iv, "method 'onViewClicked'");
      leftIvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Throws if called twice; a successful call leaves the fragment's view fields null, so
     * fragment code must not touch them afterwards.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // Because target is cleared at the end, a second call fails loudly here instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The fragment fields are cleared so the fragment no longer holds views of a layout that is
      // being torn down.
      target.txtExamineState = null;
      target.btnRefresh = null;
      target.txtNetworkState = null;
      target.ivNetworkState = null;
      target.txtGpsState = null;
      target.ivGpsState = null;
      target.txtUserState = null;
      target.ivUserState = null;
      target.txtListenState = null;
      target.ivListenState = null;
      target.llExamining = null;
      target.txtNetworkFinish = null;
      target.btnNetworkSetting = null;
      target.txtGpsFinish = null;
      target.btnGpsSetting = null;
      target.txtListenFinish = null;
      target.btnListenSetting = null;
      target.llExamined = null;
      target.llNetworkFinish = null;
      target.llGpsFinish = null;
      target.llListenFinish = null;

      // Detaching each listener drops the anonymous class that captured target, so the views stop
      // keeping the fragment reachable.
      btnRefreshView.setOnClickListener(null);
      btnRefreshView = null;
      btnNetworkSettingView.setOnClickListener(null);
      btnNetworkSettingView = null;
      btnGpsSettingView.setOnClickListener(null);
      btnGpsSettingView = null;
      btnListenSettingView.setOnClickListener(null);
      btnListenSettingView = null;
      rightTvView.setOnClickListener(null);
      rightTvView = null;
      leftIvView.setOnClickListener(null);
      leftIvView = null;

      // Cleared last, so the null check at the top trips on any later call.
      this.target = null;
    }
  }
}
