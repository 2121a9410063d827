/*
 * Binds SpecialTrainOkPayActivity's eight views. bind returns an InnerUnbinder whose constructor
 * finds each required view by id in source, casts it to the declared type and writes it to the
 * activity field. No click listeners are set. unbind nulls the same eight fields and the target,
 * so a later unbind throws.
 */
package com.driver.yiouchuxing.specialtrain.activity;

import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.widgets.MyRatingBar;
import com.zhy.autolayout.AutoLinearLayout;

public class SpecialTrainOkPayActivity$$ViewBinder<T extends SpecialTrainOkPayActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SpecialTrainOkPayActivity> implements Unbinder {
        protected T target;



        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;


            // Each lookup fails at bind time if the id is missing from the layout; for tvLicheng
            // the field name and the id name differ.
            target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
            target.price_jichu = finder.findRequiredViewAsType(source, R.id.price_jichu, "field 'price_jichu'", TextView.class);
            target.price_chaochu = finder.findRequiredViewAsType(source, R.id.price_chaochu, "field 'price_chaochu'", TextView.class);
            target.tvLicheng = finder.findRequiredViewAsType(source, R.id.licheng, "field 'tvLicheng'", TextView.class);
            target.grid = finder.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
            target.evaluate = finder.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", TextView.class);
            target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", AutoLinearLayout.class);
            target.ratngBar = finder.findRequiredViewAsType(source, R.id.ratngBar, "field 'ratngBar'", MyRatingBar.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind, since this.target is nulled at the end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvPrice = null;
            target.price_jichu = null;
            target.price_chaochu = null;
            target.tvLicheng = null;
            target.grid = null;
            target.evaluate = null;
            target.view = null;
            target.ratngBar = null;

            this.target = null;
        }
    }
}
