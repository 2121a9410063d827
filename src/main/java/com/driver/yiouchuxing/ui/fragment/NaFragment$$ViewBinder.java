/*
 * Binds the views and click handlers of NaFragment from a given source by using ButterKnife's
 * Finder. The constructor stores three TextViews in the fragment's fields and sends clicks on
 * tv_btn, left_iv and right_tv to the fragment's single onClick method, which tells them apart by
 * view id. It keeps its own references to the clicked views so that unbind can remove their
 * listeners. After unbind has run, the fragment's view fields are null, and a second call throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class NaFragment$$ViewBinder<T extends NaFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call creates a new unbinder, so the fragment must call unbind on the one it gets back
    // from this call.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NaFragment> implements Unbinder {
    protected T target;

    private View tvBtnView;

    private View leftIvView;

    private View rightTvView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup fails when the id is missing from the layout; the quoted text names the
      // field in that error message.
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
      // tv_btn is both a field and a click source, so the one view found here is cast to the field
      // and also gets a listener.
      target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
      tvBtnView = view;
      // The debouncing listener drops rapid repeat clicks before they reach onClick, which also
      // runs its own fast-click check.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
      leftIvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
      rightTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound-state marker: it is null only after a previous unbind, so a
      // second call fails here instead of hitting null views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvPrice = null;
      target.tvBtn = null;
      target.tvTitle = null;

      // Clearing the listeners drops the inner classes that capture target, so the views no longer
      // hold the fragment.
      tvBtnView.setOnClickListener(null);
      tvBtnView = null;
      leftIvView.setOnClickListener(null);
      leftIvView = null;
      rightTvView.setOnClickListener(null);
      rightTvView = null;

      this.target = null;
    }
  }
}
