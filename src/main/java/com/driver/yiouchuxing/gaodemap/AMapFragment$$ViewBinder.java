/*
 * Binds the map fragment's view fields and click handlers to a layout, and clears them again. bind
 * only creates an InnerUnbinder, whose constructor does all the work: it looks up each required
 * view by id, assigns it to the fragment's field, and gives each clickable view a debouncing
 * listener that forwards to the fragment's single onClick. The InnerUnbinder keeps its own
 * reference to every clickable view so that unbind can detach those listeners. unbind is one-shot:
 * it nulls the fragment fields and its own target, so a second call throws.
 */
package com.driver.yiouchuxing.gaodemap;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.driver.yiouchuxing.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class AMapFragment$$ViewBinder<T extends AMapFragment> implements ViewBinder<T> {
  /**
   * All lookups run in the InnerUnbinder constructor, so a required view missing from the layout
   * fails at bind time, not on first use.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the fragment until unbind; a null target afterwards marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends AMapFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener set on the select_route view; the next four
     * fields do the same for the three route rows and left_iv.
     */
    private View view2131297105;

    private View view2131297064;

    private View view2131297072;

    private View view2131297068;

    private View view2131296760;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.aMapView = finder.findRequiredViewAsType(source, R.id.fragment_map, "field 'aMapView'", MapView.class);
      View view;
      // One lookup serves both the field and the click handler, so the description names both for
      // the error message.
      view = finder.findRequiredView(source, R.id.select_route, "field 'btnSelecte' and method 'onClick'");
      target.btnSelecte = finder.castView(view, R.id.select_route, "field 'btnSelecte'");
      view2131297105 = view;
      // Every click handler forwards to the same onClick, which tells the views apart by id; the
      // debouncing base class filters repeated taps.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llRoute = finder.findRequiredViewAsType(source, R.id.calculate_route_strategy_tab, "field 'llRoute'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.route_line_one, "field 'routeOne' and method 'onClick'");
      target.routeOne = finder.castView(view, R.id.route_line_one, "field 'routeOne'");
      view2131297064 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.route_line_two, "field 'routeTwo' and method 'onClick'");
      target.routeTwo = finder.castView(view, R.id.route_line_two, "field 'routeTwo'");
      view2131297072 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.route_line_three, "field 'routeThree' and method 'onClick'");
      target.routeThree = finder.castView(view, R.id.route_line_three, "field 'routeThree'");
      view2131297068 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvOneStrategy = finder.findRequiredViewAsType(source, R.id.route_line_one_strategy, "field 'tvOneStrategy'", TextView.class);
      target.tvTwoStrategy = finder.findRequiredViewAsType(source, R.id.route_line_two_strategy, "field 'tvTwoStrategy'", TextView.class);
      target.tvThreeStrategy = finder.findRequiredViewAsType(source, R.id.route_line_three_strategy, "field 'tvThreeStrategy'", TextView.class);
      target.tvOneTime = finder.findRequiredViewAsType(source, R.id.route_line_one_time, "field 'tvOneTime'", TextView.class);
      target.tvTwoTime = finder.findRequiredViewAsType(source, R.id.route_line_two_time, "field 'tvTwoTime'", TextView.class);
      target.tvThreeTime = finder.findRequiredViewAsType(source, R.id.route_line_three_time, "field 'tvThreeTime'", TextView.class);
      target.tvOneDistance = finder.findRequiredViewAsType(source, R.id.route_line_one_distance, "field 'tvOneDistance'", TextView.class);
      target.tvTwoDistance = finder.findRequiredViewAsType(source, R.id.route_line_two_distance, "field 'tvTwoDistance'", TextView.class);
      target.tvThreeDistance = finder.findRequiredViewAsType(source, R.id.route_line_three_distance, "field 'tvThreeDistance'", TextView.class);
      // left_iv is bound only for its click, so no target field is assigned and only this
      // unbinder's own field refers to it.
      view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
      view2131296760 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so this check turns a second call into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.aMapView = null;
      target.btnSelecte = null;
      target.llRoute = null;
      target.routeOne = null;
      target.routeTwo = null;
      target.routeThree = null;
      target.tvOneStrategy = null;
      target.tvTwoStrategy = null;
      target.tvThreeStrategy = null;
      target.tvOneTime = null;
      target.tvTwoTime = null;
      target.tvThreeTime = null;
      target.tvOneDistance = null;
      target.tvTwoDistance = null;
      target.tvThreeDistance = null;

      // Listeners are removed through the kept view references, because the target's fields were
      // nulled above and left_iv never had one.
      view2131297105.setOnClickListener(null);
      view2131297105 = null;
      view2131297064.setOnClickListener(null);
      view2131297064 = null;
      view2131297072.setOnClickListener(null);
      view2131297072 = null;
      view2131297068.setOnClickListener(null);
      view2131297068 = null;
      view2131296760.setOnClickListener(null);
      view2131296760 = null;

      this.target = null;
    }
  }
}
