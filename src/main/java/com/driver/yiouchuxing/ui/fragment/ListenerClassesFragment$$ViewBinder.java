/*
 * Binds the fragment's views by id. bind creates an InnerUnbinder whose constructor looks up the
 * two address TextViews, the tab strip and the pager, and assigns them to the fragment's
 * package-visible fields. It also attaches a debounced click listener to the right_tv view that
 * calls the fragment's onClick. unbind reverses all of this: it nulls each field, detaches the
 * listener and clears target, so calling it a second time throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.google.android.material.tabs.TabLayout;

public class ListenerClassesFragment$$ViewBinder<T extends ListenerClassesFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ListenerClassesFragment> implements Unbinder {

        protected T target;

        private View rightTvView;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.txtStartAddress = finder.findRequiredViewAsType(source, R.id.txt_start_address, "field 'txtStartAddress'", TextView.class);
            target.txtEndAddress = finder.findRequiredViewAsType(source, R.id.txt_end_address, "field 'txtEndAddress'", TextView.class);
            target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
            target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
            view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
            // Kept here because the fragment has no field for this view, and unbind needs it to
            // remove the click listener.
            rightTvView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is set to null at the end of unbind, so a repeated call stops here with an
            // exception instead of touching the fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.txtStartAddress = null;
            target.txtEndAddress = null;
            target.tabLayout = null;
            target.viewpager = null;

            rightTvView.setOnClickListener(null);
            rightTvView = null;

            this.target = null;
        }
    }
}
