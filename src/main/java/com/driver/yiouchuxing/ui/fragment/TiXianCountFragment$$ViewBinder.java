/*
 * Connects a TiXianCountFragment to the views of its layout: bind hands the work to an
 * InnerUnbinder, whose constructor looks up each view by id, stores it in the matching fragment
 * field, and attaches click listeners that forward to the fragment's OnClick. The unbinder keeps
 * the fragment and the four clickable views so that unbind can later null every bound field and
 * detach each listener. Every lookup is required, so a layout lacking any of these ids makes
 * binding fail, and unbind may run only once.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class TiXianCountFragment$$ViewBinder<T extends TiXianCountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new InnerUnbinder, and all lookups happen inside its constructor, so the
    // fields are filled before this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TiXianCountFragment> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the img_choose view; the other three
     * view fields do the same for img_choose2, img_choose3 and right_tv.
     */
    private View view2131296620;

    private View view2131296621;

    private View view2131296622;

    private View view2131297046;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description text only feeds the error message raised when this id is absent from the
      // layout.
      view = finder.findRequiredView(source, R.id.img_choose, "field 'img_choose' and method 'OnClick'");
      target.img_choose = finder.castView(view, R.id.img_choose, "field 'img_choose'");
      view2131296620 = view;
      // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
      // the main thread, so a quick double tap reaches OnClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.OnClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.img_choose2, "field 'img_choose2' and method 'OnClick'");
      target.img_choose2 = finder.castView(view, R.id.img_choose2, "field 'img_choose2'");
      view2131296621 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.OnClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.img_choose3, "field 'img_choose3' and method 'OnClick'");
      target.img_choose3 = finder.castView(view, R.id.img_choose3, "field 'img_choose3'");
      view2131296622 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.OnClick(clicked);
        }
      });
      target.edt_alipay = finder.findRequiredViewAsType(source, R.id.txzh_et_alipay, "field 'edt_alipay'", EditText.class);
      target.txzh_et_alipayName = finder.findRequiredViewAsType(source, R.id.txzh_et_alipayName, "field 'txzh_et_alipayName'", EditText.class);
      target.txzh_et_wechat = finder.findRequiredViewAsType(source, R.id.txzh_et_wechat, "field 'txzh_et_wechat'", EditText.class);
      target.txzh_et_wechatName = finder.findRequiredViewAsType(source, R.id.txzh_et_wechatName, "field 'txzh_et_wechatName'", EditText.class);
      target.txzh_et_yinhang = finder.findRequiredViewAsType(source, R.id.txzh_et_yinhang, "field 'txzh_et_yinhang'", EditText.class);
      target.txzh_et_yinhangName = finder.findRequiredViewAsType(source, R.id.txzh_et_yinhangName, "field 'txzh_et_yinhangName'", EditText.class);
      target.txzh_layout_zhifubao = finder.findRequiredViewAsType(source, R.id.txzh_layout_zhifubao, "field 'txzh_layout_zhifubao'", LinearLayout.class);
      target.txzh_layout_wechat = finder.findRequiredViewAsType(source, R.id.txzh_layout_wechat, "field 'txzh_layout_wechat'", LinearLayout.class);
      target.txzh_layout_yinhang = finder.findRequiredViewAsType(source, R.id.txzh_layout_yinhang, "field 'txzh_layout_yinhang'", LinearLayout.class);
      // Bound as a plain View with no cast; the fragment returns it as its loading target.
      target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
      target.editkaiHuHang = finder.findRequiredViewAsType(source, R.id.editkaiHuHang, "field 'editkaiHuHang'", EditText.class);
      // right_tv gets no field, only the listener, because the fragment reacts to it solely
      // through OnClick.
      view = finder.findRequiredView(source, R.id.right_tv, "method 'OnClick'");
      view2131297046 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.OnClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind: after the first one, target is null and this throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_choose = null;
      target.img_choose2 = null;
      target.img_choose3 = null;
      target.edt_alipay = null;
      target.txzh_et_alipayName = null;
      target.txzh_et_wechat = null;
      target.txzh_et_wechatName = null;
      target.txzh_et_yinhang = null;
      target.txzh_et_yinhangName = null;
      target.txzh_layout_zhifubao = null;
      target.txzh_layout_wechat = null;
      target.txzh_layout_yinhang = null;
      target.view = null;
      target.editkaiHuHang = null;

      // Listeners are detached because each anonymous listener captures target; leaving them would
      // keep the fragment reachable from its views.
      view2131296620.setOnClickListener(null);
      view2131296620 = null;
      view2131296621.setOnClickListener(null);
      view2131296621 = null;
      view2131296622.setOnClickListener(null);
      view2131296622 = null;
      view2131297046.setOnClickListener(null);
      view2131297046 = null;

      this.target = null;
    }
  }
}
