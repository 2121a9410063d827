/*
 * Binds the views of a ChooseUpCityFragment into its package-level fields and wires the back
 * button to goBack, using ButterKnife's Finder to look each view up in the source by id. The
 * constructor does all the binding, and unbind reverses it. Unbind may run only once: a second
 * call finds the target already cleared and throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.SideBar;

public class ChooseUpCityFragment$$ViewBinder<T extends ChooseUpCityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseUpCityFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was attached to.
     */
    private View view2131296760;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.listView = finder.findRequiredViewAsType(source, R.id.choose_city_list, "field 'listView'", ListView.class);
      target.mSideBar = finder.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", SideBar.class);
      target.tvDialog = finder.findRequiredViewAsType(source, R.id.group_dialog, "field 'tvDialog'", TextView.class);
      target.editQuery = finder.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
      view = finder.findRequiredView(source, R.id.left_iv, "method 'goBack'");
      view2131296760 = view;
      // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession,
      // so a double tap does not call goBack twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.goBack(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listView = null;
      target.mSideBar = null;
      target.tvDialog = null;
      target.editQuery = null;

      view2131296760.setOnClickListener(null);
      view2131296760 = null;
      this.target = null;
    }
  }
}
