/*
 * Wires SpecialTrainMineTripListActivity to its layout in ButterKnife style. bind creates an
 * InnerUnbinder, whose constructor looks up each required view by id in source and stores it in
 * the activity's package-visible field. It also routes reload-button clicks to target.onClick().
 * unbind reverses this once by nulling the fields and the button's listener, and a second unbind
 * throws.
 */
package com.driver.yiouchuxing.specialtrain.activity;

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

public class SpecialTrainMineTripListActivity$$ViewBinder<T extends SpecialTrainMineTripListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SpecialTrainMineTripListActivity> implements Unbinder {
        protected T target;

        private View reloadView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Each required lookup fails at bind time if the id is absent from the inflated
            // layout, so the layout ids and these fields must stay in step.
            target.mRecycler = finder.findRequiredViewAsType(source, R.id.trip_list, "field 'mRecycler'", RecyclerView.class);
            target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
            target.noData = finder.findRequiredViewAsType(source, R.id.ll_specialOrderNoData, "field 'noData'", AutoLinearLayout.class);
            target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
            target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
            // One lookup serves both the btnReload field and the click wiring, and reloadView
            // keeps the view so unbind can detach the listener after the activity field is nulled.
            view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
            target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'");
            reloadView = view;
            // ButterKnife's debouncing listener drops rapid repeat clicks before they reach
            // target.onClick(), which re-requests the trip list.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind, since this.target is nulled at the end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mRecycler = null;
            target.refresh = null;
            target.noData = null;
            target.ivError = null;
            target.txtError = null;
            target.btnReload = null;

            // Clearing the listener releases the anonymous class, which captures target.
            reloadView.setOnClickListener(null);
            reloadView = null;

            this.target = null;
        }
    }
}
