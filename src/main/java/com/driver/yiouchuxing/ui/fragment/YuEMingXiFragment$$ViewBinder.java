/*
 * Wires the balance-detail fragment's three filter radio buttons, two arrow image views, two text
 * views, list view and a plain view to the layout found through a Finder. Five of these, the radio
 * buttons and both arrows, also route clicks to target.onClick through debouncing listeners. Each
 * of the five is remembered in its own field so that unbind, called once after the constructor has
 * bound everything, can clear the target's fields and then detach every listener.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class YuEMingXiFragment$$ViewBinder<T extends com.driver.yiouchuxing.ui.fragment.YuEMingXiFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new YuEMingXiFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.fragment.YuEMingXiFragment> implements Unbinder {
    protected T target;

    /**
     * This field and the four after it each hold one click-wired view, in the order the
     * constructor binds them, so unbind can reach it later.
     */
    private View view2131297588;

    private View view2131297589;

    private View view2131297590;

    private View view2131297300;

    private View view2131297338;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A single lookup serves both the field and the listener, so the description names both the
      // field and the method in any failure message.
      view = finder.findRequiredView(source, R.id.yuemingxi_rb_all, "field 'yuemingxiRbAll' and method 'onClick'");
      // castView infers the target type from the field, so this assigns a RadioButton and the two
      // arrow views below become ImageViews; a wrong view type fails here.
      target.yuemingxiRbAll = finder.castView(view, R.id.yuemingxi_rb_all, "field 'yuemingxiRbAll'");
      view2131297588 = view;
      // All five listeners call the same target.onClick, which tells the source apart by its view
      // id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.yuemingxi_rb_shouru, "field 'yuemingxiRbShouru' and method 'onClick'");
      target.yuemingxiRbShouru = finder.castView(view, R.id.yuemingxi_rb_shouru, "field 'yuemingxiRbShouru'");
      view2131297589 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.yuemingxi_rb_zhichu, "field 'yuemingxiRbZhichu' and method 'onClick'");
      target.yuemingxiRbZhichu = finder.castView(view, R.id.yuemingxi_rb_zhichu, "field 'yuemingxiRbZhichu'");
      view2131297590 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
      target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
      view2131297300 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The time and balance text views are display-only and get no listener.
      target.yuemingxiTvTime = finder.findRequiredViewAsType(source, R.id.yuemingxi_tv_time, "field 'yuemingxiTvTime'", TextView.class);
      target.yuemingxiTvYue = finder.findRequiredViewAsType(source, R.id.yuemingxi_tv_yue, "field 'yuemingxiTvYue'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
      target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
      view2131297338 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
      // target.view is declared as a plain View, so it needs no type argument or cast.
      target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of this method, so a repeated unbind call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.yuemingxiRbAll = null;
      target.yuemingxiRbShouru = null;
      target.yuemingxiRbZhichu = null;
      target.tvLeft = null;
      target.yuemingxiTvTime = null;
      target.yuemingxiTvYue = null;
      target.tvRight = null;
      target.listView = null;
      target.view = null;

      // Each listener captures target, so detaching all five keeps the views from holding the
      // fragment after unbind.
      view2131297588.setOnClickListener(null);
      view2131297588 = null;
      view2131297589.setOnClickListener(null);
      view2131297589 = null;
      view2131297590.setOnClickListener(null);
      view2131297590 = null;
      view2131297300.setOnClickListener(null);
      view2131297300 = null;
      view2131297338.setOnClickListener(null);
      view2131297338 = null;

      this.target = null;
    }
  }
}
