/*
 * Connects a PermissionsActivity's views to its field and click handlers. The constructor fills
 * target.recyclerView from rv_permission_list, routes clicks on the cancel and confirm buttons to
 * target.onClick, and routes clicks on servicePrivacy to target.onViewClicked, each through a
 * debouncing listener. unbind clears the field, detaches the three listeners and may run only
 * once.
 */
package com.driver.yiouchuxing.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class PermissionsActivity$$ViewBinder<T extends PermissionsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PermissionsActivity> implements Unbinder {
    protected T target;

    private View btnCancelView;

    private View btnConfirmView;

    private View servicePrivacyView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the view is missing and also checks that it is a
      // RecyclerView before the field is assigned.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_permission_list, "field 'recyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
      btnCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
      btnConfirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.servicePrivacy, "method 'onViewClicked'");
      servicePrivacyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // onViewClicked takes no parameter, so the clicked view is not passed on.
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is nulled at the end, a repeated unbind throws rather than calling
      // setOnClickListener on released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;

      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
      btnConfirmView.setOnClickListener(null);
      btnConfirmView = null;
      servicePrivacyView.setOnClickListener(null);
      servicePrivacyView = null;

      this.target = null;
    }
  }
}
