/*
 * Binds the car-owner form's views to CarOwnersFragment fields through ButterKnife's Finder and
 * sends every clickable row to the fragment's single chooseCarNumber handler. bind creates an
 * InnerUnbinder. Its constructor looks up each required view in source and casts it into the
 * matching target field. For clickable views it also keeps the view in a private field and
 * attaches a DebouncingOnClickListener. unbind may run only once after binding: it nulls the
 * target's view fields, detaches those listeners and drops the target, so a second call throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Entry point ButterKnife calls to bind a CarOwnersFragment (or subclass). Being in the same
 * package lets it write the fragment's package-private view fields directly.
 */
public class CarOwnersFragment$$ViewBinder<T extends CarOwnersFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups and listener wiring happen eagerly in the InnerUnbinder constructor, so a
        // missing required view fails at bind time rather than on first click.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target plus each view that received a click listener, so unbind can later detach
     * exactly those listeners.
     */
    protected static class InnerUnbinder<T extends CarOwnersFragment> implements Unbinder {
        /**
         * Null after unbind; unbind uses this to detect a second call.
         */
        protected T target;
        /**
         * Each View field in this group stores one clickable view, assigned in the constructor and
         * cleared in unbind after its listener is removed.
         */
        private View view2131297264;
        private View view2131297339;
        private View view2131297267;
        private View view2131297263;
        private View view2131297305;
        private View view2131297335;
        private View view2131297295;
        private View view2131297337;
        private View view2131297259;
        private View view2131296914;
        private View view2131297269;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Reused for every clickable lookup: findRequiredView fetches the view once, castView
            // assigns it to the typed field, and the same reference is then saved and given a
            // listener.
            View view;
            // Non-clickable views use findRequiredViewAsType, which finds and casts in one step.
            // The quoted string names the field in the error raised when the id is absent from
            // source.
            target.llFlight = finder.findRequiredViewAsType(source, R.id.llFlight, "field 'llFlight'", AutoLinearLayout.class);
            view = finder.findRequiredView(source, R.id.tv_choose_flight, "field 'tvChooseFlight' and method 'chooseCarNumber'");
            target.tvChooseFlight = finder.castView(view, R.id.tv_choose_flight, "field 'tvChooseFlight'");
            view2131297264 = view;
            // After accepting a click, the debouncing listener ignores further clicks until a
            // reset posted to the main thread runs, so a rapid double tap calls chooseCarNumber
            // only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The handler receives the clicked view and switches on its id, which is why
                    // one method serves every row.
                    target.chooseCarNumber(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_road_line, "field 'tvRoadLine' and method 'chooseCarNumber'");
            target.tvRoadLine = finder.castView(view, R.id.tv_road_line, "field 'tvRoadLine'");
            view2131297339 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.chooseCarNumber(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_city_plate, "field 'tvCityPlate' and method 'chooseCarNumber'");
            target.tvCityPlate = finder.castView(view, R.id.tv_city_plate, "field 'tvCityPlate'");
            view2131297267 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.chooseCarNumber(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_choose_city, "field 'tvChooseCity' and method 'chooseCarNumber'");
            target.tvChooseCity = finder.castView(view, R.id.tv_choose_city, "field 'tvChooseCity'");
            view2131297263 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.chooseCarNumber(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_lingqujiazhao, "field 'tvLingqujiazhao' and method 'chooseCarNumber'");
            target.tvLingqujiazhao = finder.castView(view, R.id.tv_lingqujiazhao, "field 'tvLingqujiazhao'");
            view2131297305 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.chooseCarNumber(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_registerDate, "field 'tvRegisterDate' and method 'chooseCarNumber'");
            target.tvRegisterDate = finder.castView(view, R.id.tv_registerDate, "field 'tvRegisterDate'");
            view2131297335 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.chooseCarNumber(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_join_type, "field 'tvJoinType' and method 'chooseCarNumber'");
            target.tvJoinType = finder.castView(view, R.id.tv_join_type, "field 'tvJoinType'");
            view2131297295 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.chooseCarNumber(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_ride_type, "field 'tvRideType' and method 'chooseCarNumber'");
            target.tvRideType = finder.castView(view, R.id.tv_ride_type, "field 'tvRideType'");
            view2131297337 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.chooseCarNumber(v);
                }
            });
            // trans_view is bound as a plain View; the fragment only changes its visibility and
            // animation.
            target.trans_view = finder.findRequiredView(source, R.id.trans_view, "field 'trans_view'");
            target.editCarBrand = finder.findRequiredViewAsType(source, R.id.edit_car_brand, "field 'editCarBrand'", EditText.class);
            view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'chooseCarNumber'");
            target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
            view2131297259 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.chooseCarNumber(v);
                }
            });
            target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
            target.editDriverName = finder.findRequiredViewAsType(source, R.id.edit_driver_name, "field 'editDriverName'", EditText.class);
            target.editCardNum = finder.findRequiredViewAsType(source, R.id.edit_card_num, "field 'editCardNum'", EditText.class);
            // The next button uses the same handler; chooseCarNumber dispatches R.id.next_btn to
            // form submission.
            view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'chooseCarNumber'");
            target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
            view2131296914 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.chooseCarNumber(v);
                }
            });
            // routell is also bound as a plain View; only its visibility is toggled by type.
            target.routell = finder.findRequiredView(source, R.id.routell, "field 'routell'");
            target.autoLinearLayout = finder.findRequiredViewAsType(source, R.id.al_recl_city, "field 'autoLinearLayout'", AutoLinearLayout.class);
            view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company' and method 'chooseCarNumber'");
            target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
            view2131297269 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.chooseCarNumber(v);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeated call fails loudly instead of
            // touching released views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clearing the fields lets the fragment drop references to its view hierarchy once the
            // views are no longer needed.
            target.llFlight = null;
            target.tvChooseFlight = null;
            target.tvRoadLine = null;
            target.tvCityPlate = null;
            target.tvChooseCity = null;
            target.tvLingqujiazhao = null;
            target.tvRegisterDate = null;
            target.tvJoinType = null;
            target.tvRideType = null;
            target.trans_view = null;
            target.editCarBrand = null;
            target.tvCarType = null;
            target.editName = null;
            target.editDriverName = null;
            target.editCardNum = null;
            target.next_btn = null;
            target.routell = null;
            target.autoLinearLayout = null;
            target.tv_company = null;

            // Listeners are removed before the references are nulled. Each anonymous listener
            // captures target, so a view left with its listener would keep the fragment reachable.
            view2131297264.setOnClickListener(null);
            view2131297264 = null;
            view2131297339.setOnClickListener(null);
            view2131297339 = null;
            view2131297267.setOnClickListener(null);
            view2131297267 = null;
            view2131297263.setOnClickListener(null);
            view2131297263 = null;
            view2131297305.setOnClickListener(null);
            view2131297305 = null;
            view2131297335.setOnClickListener(null);
            view2131297335 = null;
            view2131297295.setOnClickListener(null);
            view2131297295 = null;
            view2131297337.setOnClickListener(null);
            view2131297337 = null;
            view2131297259.setOnClickListener(null);
            view2131297259 = null;
            view2131296914.setOnClickListener(null);
            view2131296914 = null;
            view2131297269.setOnClickListener(null);
            view2131297269 = null;

            // Marks this unbinder as spent; the check at the top of unbind depends on it.
            this.target = null;
        }
    }
}
