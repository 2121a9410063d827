/*
 * Binds the fragment's layout to DataUploadFragmentNew. bind hands the fragment, the Finder and
 * the source to a new InnerUnbinder. Its constructor looks up each required view by id and stores
 * it in the matching fragment field. For the twelve picture frames and the next button, it also
 * attaches a DebouncingOnClickListener that forwards the click to target.next(View). Those
 * thirteen clicked views are kept in the unbinder's own fields so that unbind can later remove
 * their listeners. unbind is meant to run once after bind: it clears the fragment's view fields,
 * detaches every listener and drops the target, and a second call throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

/**
 * The binder has no state of its own, so each bind call returns a separate InnerUnbinder that owns
 * that binding's references.
 */
public class DataUploadFragmentNew$$ViewBinder<T extends com.driver.yiouchuxing.ui.fragment.DataUploadFragmentNew> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the fragment and the thirteen views that got click listeners, from construction until
   * unbind. A null target marks a binding that has already been cleared.
   */
  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.fragment.DataUploadFragmentNew> implements Unbinder {
    protected T target;

    /**
     * Each field named view plus a number keeps one view that received a click listener. It is
     * needed only so unbind can reach that view again and remove the listener.
     */
    private View view2131296960;

    private View view2131296967;

    private View view2131296965;

    private View view2131296914;

    private View view2131296958;

    private View view2131296957;

    private View view2131296962;

    private View view2131296961;

    private View view2131296955;

    private View view2131296959;

    private View view2131296963;

    private View view2131296956;

    private View view2131296966;

    /**
     * Each lookup goes through findRequiredView, which fails when the id is not in source. A
     * layout missing any of these ids therefore fails here, during bind, not on first use. The
     * quoted descriptions only feed those failure messages.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // One looked-up view serves three roles: the picOne field, the click target and the stored
      // reference for unbind. castView checks that it is a FrameLayout.
      view = finder.findRequiredView(source, R.id.pic_one, "field 'picOne' and method 'next'");
      target.picOne = (FrameLayout) finder.castView(view, R.id.pic_one, "field 'picOne'");
      view2131296960 = view;
      // A DebouncingOnClickListener ignores a click that arrives while an earlier one is still
      // being handled, so a rapid double tap reaches next only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_two, "field 'picTwo' and method 'next'");
      target.picTwo = (FrameLayout) finder.castView(view, R.id.pic_two, "field 'picTwo'");
      view2131296967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_three, "field 'picThree' and method 'next'");
      target.picThree = (FrameLayout) finder.castView(view, R.id.pic_three, "field 'picThree'");
      view2131296965 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      // The thirteen image views are only shown and updated by the fragment, never clicked, so no
      // reference to them is kept here.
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
      // trans_view and view are bound as plain View, so no cast or type check is done for them.
      target.trans_view = finder.findRequiredView(source, R.id.trans_view, "field 'trans_view'");
      target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
      // The button shares target.next with the picture frames. next tells the callers apart by
      // view id.
      view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'next'");
      target.next_btn = (Button) finder.castView(view, R.id.next_btn, "field 'next_btn'");
      view2131296914 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      // pic_four to pic_twelve have no field in the fragment, only the click binding, so they are
      // looked up but never cast.
      view = finder.findRequiredView(source, R.id.pic_four, "method 'next'");
      view2131296958 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_five, "method 'next'");
      view2131296957 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_six, "method 'next'");
      view2131296962 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_seven, "method 'next'");
      view2131296961 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_eight, "method 'next'");
      view2131296955 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_nine, "method 'next'");
      view2131296959 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_ten, "method 'next'");
      view2131296963 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_eleven, "method 'next'");
      view2131296956 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_twelve, "method 'next'");
      view2131296966 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is read once into a local so that the null check and all the clearing below
      // work on the same reference.
      T target = this.target;
      // this.target is set to null at the end of unbind, so a repeated unbind ends here with an
      // exception instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulling the fragment's view fields means the fragment no longer holds the old views once
      // its view hierarchy is gone.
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
      target.view = null;
      target.next_btn = null;

      // Each anonymous listener captures target, so removing it breaks the link from the view back
      // to the fragment. The stored field is nulled afterwards.
      view2131296960.setOnClickListener(null);
      view2131296960 = null;
      view2131296967.setOnClickListener(null);
      view2131296967 = null;
      view2131296965.setOnClickListener(null);
      view2131296965 = null;
      view2131296914.setOnClickListener(null);
      view2131296914 = null;
      view2131296958.setOnClickListener(null);
      view2131296958 = null;
      view2131296957.setOnClickListener(null);
      view2131296957 = null;
      view2131296962.setOnClickListener(null);
      view2131296962 = null;
      view2131296961.setOnClickListener(null);
      view2131296961 = null;
      view2131296955.setOnClickListener(null);
      view2131296955 = null;
      view2131296959.setOnClickListener(null);
      view2131296959 = null;
      view2131296963.setOnClickListener(null);
      view2131296963 = null;
      view2131296956.setOnClickListener(null);
      view2131296956 = null;
      view2131296966.setOnClickListener(null);
      view2131296966 = null;

      // Clearing target last is what makes a later unbind call fail at the check at the top.
      this.target = null;
    }
  }
}
