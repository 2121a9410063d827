/*
 * Binds DataUploadFragment's layout to its fields and its click handler through ButterKnife's
 * Finder. bind passes the target, finder and source straight to InnerUnbinder, whose constructor
 * does every lookup. It stores three picture frames, thirteen image views and trans_view into the
 * fragment, and it routes clicks on thirteen picture frames and the next button to
 * target.next(View). InnerUnbinder also keeps its own reference to each clicked view so unbind can
 * detach the listeners. unbind may run only once per binding.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

/**
 * The type bound lets the binder write the fragment's package-private fields and call next
 * directly.
 */
public class DataUploadFragment$$ViewBinder<T extends DataUploadFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens in the InnerUnbinder constructor, so the returned object is both the
    // result of binding and the handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind; a null target afterwards is what marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends DataUploadFragment> implements Unbinder {
    protected T target;

    /**
     * Each of these ...View fields keeps a view that got a click listener, so unbind can reach it.
     * This includes frames four to thirteen and the next button, which are never stored on the
     * target.
     */
    private View picOneView;

    private View picTwoView;

    private View picThreeView;

    private View nextBtnView;

    private View picFourView;

    private View picFiveView;

    private View picSixView;

    private View picSevenView;

    private View picEightView;

    private View picNineView;

    private View picTenView;

    private View picElevenView;

    private View picTwelveView;

    private View picThirteenView;

    /**
     * Every lookup is required: findRequiredView throws if the id is absent from source, and the
     * quoted description names the field or method in the error. The layout must therefore contain
     * all of these ids.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.pic_one, "field 'picOne' and method 'next'");
      // castView casts to the field's type, FrameLayout here, and fails with a similar message if
      // the layout holds a view of another type.
      target.picOne = finder.castView(view, R.id.pic_one, "field 'picOne'");
      picOneView = view;
      // DebouncingOnClickListener drops a click that arrives before the previous one has been
      // handled, so rapid taps reach next only once. All fourteen listeners pass the clicked view
      // on, so next can branch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_two, "field 'picTwo' and method 'next'");
      target.picTwo = finder.castView(view, R.id.pic_two, "field 'picTwo'");
      picTwoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_three, "field 'picThree' and method 'next'");
      target.picThree = finder.castView(view, R.id.pic_three, "field 'picThree'");
      picThreeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      // These image views are looked up and cast in one step. They get no listener, so unbind
      // needs no separate reference to them.
      target.imgOne = finder.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
      target.imgTwo = finder.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
      target.imgThree = finder.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
      target.imgFour = finder.findRequiredViewAsType(source, R.id.img_four, "field 'imgFour'", ImageView.class);
      target.imgFive = finder.findRequiredViewAsType(source, R.id.img_five, "field 'imgFive'", ImageView.class);
      target.imgSix = finder.findRequiredViewAsType(source, R.id.img_six, "field 'imgSix'", ImageView.class);
      target.imgSeven = finder.findRequiredViewAsType(source, R.id.img_seven, "field 'imgSeven'", ImageView.class);
      target.imgEight = finder.findRequiredViewAsType(source, R.id.img_eight, "field 'imgEight'", ImageView.class);
      target.imgNine = finder.findRequiredViewAsType(source, R.id.img_nine, "field 'imgNine'", ImageView.class);
      target.imgTen = finder.findRequiredViewAsType(source, R.id.img_ten, "field 'imgTen'", ImageView.class);
      target.imgEleven = finder.findRequiredViewAsType(source, R.id.img_eleven, "field 'imgEleven'", ImageView.class);
      target.imgTwelve = finder.findRequiredViewAsType(source, R.id.img_twelve, "field 'imgTwelve'", ImageView.class);
      target.imgThirteen = finder.findRequiredViewAsType(source, R.id.img_thirteen, "field 'imgThirteen'", ImageView.class);
      // trans_view is stored as a plain View without a cast.
      target.trans_view = finder.findRequiredView(source, R.id.trans_view, "field 'trans_view'");
      // The next button and frames four to thirteen are bound only for clicks. The fragment has no
      // field for them, so only this unbinder holds them.
      view = finder.findRequiredView(source, R.id.next_btn, "method 'next'");
      nextBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_four, "method 'next'");
      picFourView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_five, "method 'next'");
      picFiveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_six, "method 'next'");
      picSixView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_seven, "method 'next'");
      picSevenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_eight, "method 'next'");
      picEightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_nine, "method 'next'");
      picNineView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_ten, "method 'next'");
      picTenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_eleven, "method 'next'");
      picElevenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_twelve, "method 'next'");
      picTwelveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_thirteen, "method 'next'");
      picThirteenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The field is read once into a local so the check and the clearing use the same reference.
      // A second unbind finds null here and throws.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fragment's fields drops its references to the views, so a destroyed view
      // hierarchy is not kept alive through them.
      target.picOne = null;
      target.picTwo = null;
      target.picThree = null;
      target.imgOne = null;
      target.imgTwo = null;
      target.imgThree = null;
      target.imgFour = null;
      target.imgFive = null;
      target.imgSix = null;
      target.imgSeven = null;
      target.imgEight = null;
      target.imgNine = null;
      target.imgTen = null;
      target.imgEleven = null;
      target.imgTwelve = null;
      target.imgThirteen = null;
      target.trans_view = null;

      // Each listener is removed before its view reference is dropped. The anonymous listeners
      // capture target and would otherwise keep the fragment reachable from the views.
      picOneView.setOnClickListener(null);
      picOneView = null;
      picTwoView.setOnClickListener(null);
      picTwoView = null;
      picThreeView.setOnClickListener(null);
      picThreeView = null;
      nextBtnView.setOnClickListener(null);
      nextBtnView = null;
      picFourView.setOnClickListener(null);
      picFourView = null;
      picFiveView.setOnClickListener(null);
      picFiveView = null;
      picSixView.setOnClickListener(null);
      picSixView = null;
      picSevenView.setOnClickListener(null);
      picSevenView = null;
      picEightView.setOnClickListener(null);
      picEightView = null;
      picNineView.setOnClickListener(null);
      picNineView = null;
      picTenView.setOnClickListener(null);
      picTenView = null;
      picElevenView.setOnClickListener(null);
      picElevenView = null;
      picTwelveView.setOnClickListener(null);
      picTwelveView = null;
      picThirteenView.setOnClickListener(null);
      picThirteenView = null;

      // Clearing target last marks this unbinder as used; any later unbind call throws at the
      // check above.
      this.target = null;
    }
  }
}
