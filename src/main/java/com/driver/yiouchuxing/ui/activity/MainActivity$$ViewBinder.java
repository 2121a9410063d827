/*
 * Wires the views of a MainActivity layout into the activity's fields and routes their clicks to
 * the activity's single onClick method, then undoes that wiring on request. bind passes the work
 * to InnerUnbinder. Its constructor looks up each view by resource id in the given source, casts
 * it to the field's type and stores it on the target. For clickable views it also keeps the view
 * in a private field and attaches a listener. unbind later reverses both steps, so it must come
 * after bind and run at most once per returned Unbinder.
 */
package com.driver.yiouchuxing.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Because T only has to extend MainActivity, a subclass can reuse this wiring, as long as its
 * layout still contains every id looked up below.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All the work happens eagerly inside the InnerUnbinder constructor, so by the time bind
    // returns every field is set and every listener is attached; the returned object is the
    // caller's only handle for releasing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus one View reference per clickable view, because unbind has to reach those
   * views again to detach their listeners, including views that have no field on the target.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind; a null value here is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Each of these fields stores a view that receives a click listener in the constructor, and
     * each is matched one to one with a setOnClickListener(null) call in unbind.
     */
    private View view2131296414;

    private View view2131296416;

    private View view2131296442;

    private View view2131296451;

    private View view2131296406;

    private View view2131296405;

    private View view2131296901;

    private View view2131296760;

    private View view2131297044;

    private View view2131296623;

    private View view2131296643;

    private View view2131296590;

    private View view2131296904;

    private View view2131296900;

    private View view2131296905;

    private View view2131296899;

    private View view2131296902;

    private View view2131296897;

    private View view2131297037;

    /**
     * Each entry follows the same steps: find the view by id in source, cast it to the declared
     * type, assign it to target and, for clickable views, save it and attach a listener. The first
     * lookup that fails stops the constructor with an exception, so fields assigned earlier stay
     * set and no Unbinder is returned.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for every clickable view and overwritten at each lookup, which is why each view is
      // copied into its own field before the next lookup.
      View view;
      // findRequiredViewAsType throws rather than returning null when the id is absent or the view
      // has another type; the quoted string only names the field in that error message.
      target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
      target.nav_view = finder.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", LinearLayout.class);
      target.tvShouRu = finder.findRequiredViewAsType(source, R.id.tv_shouru, "field 'tvShouRu'", TextView.class);
      target.tvJieDan = finder.findRequiredViewAsType(source, R.id.tv_jiedan, "field 'tvJieDan'", TextView.class);
      target.tvZaiXian = finder.findRequiredViewAsType(source, R.id.tv_zaixian, "field 'tvZaiXian'", TextView.class);
      // Clickable views are first fetched untyped, so the same View can be cast into the target
      // field and also kept as a plain View for the listener and for unbind.
      view = finder.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'onClick'");
      target.btn_start = (TextView) finder.castView(view, R.id.btn_start, "field 'btn_start'");
      view2131296414 = view;
      // Every listener forwards to the same target.onClick, so the activity must tell the sources
      // apart by the view it receives, for example by its id. DebouncingOnClickListener ignores a
      // click that arrives before clicks are re-enabled after the previous one. That state is
      // shared by all such listeners, so two near-simultaneous taps, even on different buttons
      // here, give only one onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // target here is the final constructor parameter captured by the listener, not
          // this.target, so clearing this.target in unbind does not remove this reference; only
          // detaching the listener does.
          target.onClick(v);
        }
      });
      target.btn_start_listening = finder.findRequiredViewAsType(source, R.id.btn_start_listening, "field 'btn_start_listening'", ImageView.class);
      target.rlListener = finder.findRequiredViewAsType(source, R.id.rl_listening, "field 'rlListener'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.btn_stop, "field 'btn_stop' and method 'onClick'");
      target.btn_stop = (TextView) finder.castView(view, R.id.btn_stop, "field 'btn_stop'");
      view2131296416 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // The field name and the resource id differ here, btn_chezhujiameng against chezhujiameng;
      // the lookup and cast use the id, while the error text uses the field name.
      view = finder.findRequiredView(source, R.id.chezhujiameng, "field 'btn_chezhujiameng' and method 'onClick'");
      target.btn_chezhujiameng = (Button) finder.castView(view, R.id.chezhujiameng, "field 'btn_chezhujiameng'");
      view2131296442 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.hasOrder = finder.findRequiredViewAsType(source, R.id.has_order, "field 'hasOrder'", AutoLinearLayout.class);
      target.notingOrder = finder.findRequiredViewAsType(source, R.id.noting_order, "field 'notingOrder'", TextView.class);
      target.tvRenwu = finder.findRequiredViewAsType(source, R.id.textView5, "field 'tvRenwu'", TextView.class);
      // Both recyclers are required, so a layout lacking either id makes the whole bind throw.
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", XRecyclerView.class);
      target.spellRecycler = finder.findRequiredViewAsType(source, R.id.spell_recycler, "field 'spellRecycler'", XRecyclerView.class);
      target.chezhu = finder.findRequiredViewAsType(source, R.id.chezhu, "field 'chezhu'", AutoRelativeLayout.class);
      target.mainBottom = finder.findRequiredViewAsType(source, R.id.main_bottom, "field 'mainBottom'", AutoRelativeLayout.class);
      view = finder.findRequiredView(source, R.id.classes_queue_view, "field 'classesQueueView' and method 'onClick'");
      target.classesQueueView = (LinearLayout) finder.castView(view, R.id.classes_queue_view, "field 'classesQueueView'");
      view2131296451 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTxtClassesTime = finder.findRequiredViewAsType(source, R.id.txt_classes_time, "field 'mTxtClassesTime'", TextView.class);
      target.mTxtClassesNum = finder.findRequiredViewAsType(source, R.id.txt_classes_num, "field 'mTxtClassesNum'", TextView.class);
      target.queueView = finder.findRequiredViewAsType(source, R.id.queueView, "field 'queueView'", RelativeLayout.class);
      target.txtTransferType = finder.findRequiredViewAsType(source, R.id.txtTransferType, "field 'txtTransferType'", TextView.class);
      target.tv_queue_num = finder.findRequiredViewAsType(source, R.id.tv_queue_num, "field 'tv_queue_num'", TextView.class);
      target.llCreateOrderView = finder.findRequiredViewAsType(source, R.id.ll_create_order_view, "field 'llCreateOrderView'", AutoLinearLayout.class);
      // btnClasses comes from id btn_listen_set, and btnModel below from btn_listen_model; onClick
      // sees those ids, not the field names.
      view = finder.findRequiredView(source, R.id.btn_listen_set, "field 'btnClasses' and method 'onClick'");
      target.btnClasses = (TextView) finder.castView(view, R.id.btn_listen_set, "field 'btnClasses'");
      view2131296406 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_listen_model, "field 'btnModel' and method 'onClick'");
      target.btnModel = (TextView) finder.castView(view, R.id.btn_listen_model, "field 'btnModel'");
      view2131296405 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.imgHeader = finder.findRequiredViewAsType(source, R.id.nav_head_icon, "field 'imgHeader'", ImageView.class);
      target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvName'", TextView.class);
      target.mTvPlateNum = finder.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'mTvPlateNum'", TextView.class);
      // dispatView is bound to nav_qr_code and is the last clickable view that also gets a field
      // on the target.
      view = finder.findRequiredView(source, R.id.nav_qr_code, "field 'dispatView' and method 'onClick'");
      target.dispatView = (TextView) finder.castView(view, R.id.nav_qr_code, "field 'dispatView'");
      view2131296901 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // From here on the views only receive listeners and are not stored on the target, so the
      // saved private field is the only reference this class keeps to each of them.
      view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
      view2131296760 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.right_iv, "method 'onClick'");
      view2131297044 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.img_create_order, "method 'onClick'");
      view2131296623 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.img_payment_other, "method 'onClick'");
      view2131296643 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.head_view, "method 'onClick'");
      view2131296590 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.nav_xincheng, "method 'onClick'");
      view2131296904 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.nav_qianbao, "method 'onClick'");
      view2131296900 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.nav_yaoqing, "method 'onClick'");
      view2131296905 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.nav_kefu, "method 'onClick'");
      view2131296899 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.nav_setting, "method 'onClick'");
      view2131296902 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.nav_examine, "method 'onClick'");
      view2131296897 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // Last of the listener-only views. Adding another clickable view means adding a field, a
      // lookup block like this one and a matching pair of lines in unbind.
      view = finder.findRequiredView(source, R.id.return_drawer_close, "method 'onClick'");
      view2131297037 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    /**
     * Clears every target field the constructor set, detaches each saved listener and finally
     * drops the target; a second call throws.
     */
    @Override
    public void unbind() {
      // Copied to a local so the null check and the clearing below use the same reference.
      T target = this.target;
      // On a second call this.target is already null, because a prior unbind cleared it, so this
      // fails before touching any view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Once these are cleared, code in MainActivity that runs after unbind sees null in each of
      // these fields and must not rely on them.
      target.mDrawerLayout = null;
      target.nav_view = null;
      target.tvShouRu = null;
      target.tvJieDan = null;
      target.tvZaiXian = null;
      target.btn_start = null;
      target.btn_start_listening = null;
      target.rlListener = null;
      target.btn_stop = null;
      target.btn_chezhujiameng = null;
      target.hasOrder = null;
      target.notingOrder = null;
      target.tvRenwu = null;
      target.mRecycler = null;
      target.spellRecycler = null;
      target.chezhu = null;
      target.mainBottom = null;
      target.classesQueueView = null;
      target.mTxtClassesTime = null;
      target.mTxtClassesNum = null;
      target.queueView = null;
      target.txtTransferType = null;
      target.tv_queue_num = null;
      target.llCreateOrderView = null;
      target.btnClasses = null;
      target.btnModel = null;
      target.imgHeader = null;
      target.mTvName = null;
      target.mTvPlateNum = null;
      target.dispatView = null;

      // Removing each listener drops the captured target that every anonymous listener holds,
      // which clearing the target's fields alone would not do. Each view field is then set to null
      // so this object no longer holds the view either.
      view2131296414.setOnClickListener(null);
      view2131296414 = null;
      view2131296416.setOnClickListener(null);
      view2131296416 = null;
      view2131296442.setOnClickListener(null);
      view2131296442 = null;
      view2131296451.setOnClickListener(null);
      view2131296451 = null;
      view2131296406.setOnClickListener(null);
      view2131296406 = null;
      view2131296405.setOnClickListener(null);
      view2131296405 = null;
      view2131296901.setOnClickListener(null);
      view2131296901 = null;
      view2131296760.setOnClickListener(null);
      view2131296760 = null;
      view2131297044.setOnClickListener(null);
      view2131297044 = null;
      view2131296623.setOnClickListener(null);
      view2131296623 = null;
      view2131296643.setOnClickListener(null);
      view2131296643 = null;
      view2131296590.setOnClickListener(null);
      view2131296590 = null;
      view2131296904.setOnClickListener(null);
      view2131296904 = null;
      view2131296900.setOnClickListener(null);
      view2131296900 = null;
      view2131296905.setOnClickListener(null);
      view2131296905 = null;
      view2131296899.setOnClickListener(null);
      view2131296899 = null;
      view2131296902.setOnClickListener(null);
      view2131296902 = null;
      view2131296897.setOnClickListener(null);
      view2131296897 = null;
      view2131297037.setOnClickListener(null);
      view2131297037 = null;

      // Cleared last, so an exception in the steps above leaves target non-null; the check at the
      // top of unbind relies on this value.
      this.target = null;
    }
  }
}
