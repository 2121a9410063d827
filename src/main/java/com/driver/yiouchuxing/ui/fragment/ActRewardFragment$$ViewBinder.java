/*
 * Wires ActRewardFragment's list and empty-state views and routes taps on the title's right text
 * to its onClick. The constructor looks up the views by id and keeps the tapped view in
 * rightTvView so unbind can detach its listener later. unbind clears the fields, the listener and
 * the target, and a second call throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ActRewardFragment$$ViewBinder<T extends ActRewardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActRewardFragment> implements Unbinder {
    protected T target;

    private View rightTvView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.activitieList = finder.findRequiredViewAsType(source, R.id.activitie_list, "field 'activitieList'", ListView.class);
      target.noData = finder.findRequiredViewAsType(source, R.id.ll_activiteNoData, "field 'noData'", AutoLinearLayout.class);
      View view;
      view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
      rightTvView = view;
      // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
      // doClick, which forwards to the fragment's onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.activitieList = null;
      target.noData = null;

      // Detaching the listener stops the view from calling back into a fragment whose bindings are
      // gone.
      rightTvView.setOnClickListener(null);
      rightTvView = null;

      this.target = null;
    }
  }
}
