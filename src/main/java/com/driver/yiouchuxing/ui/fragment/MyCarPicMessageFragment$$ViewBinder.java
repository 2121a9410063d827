/*
 * Binds the photo screen's views into MyCarPicMessageFragment. These are next_btn, thirteen
 * ImageViews from imgOne to imgThirteen, six FrameLayouts from picOne to picSix, and two plain
 * Views, transView and view. Each lookup uses findRequiredViewAsType or findRequiredView. Both
 * throw if the id is absent, the typed form also throws if the view has another class, and the
 * message names the field. No click listeners are attached, so unbind only nulls all twenty-two
 * fields and then drops its own target reference.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class MyCarPicMessageFragment$$ViewBinder<T extends MyCarPicMessageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new com.driver.yiouchuxing.ui.fragment.MyCarPicMessageFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyCarPicMessageFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookups run one after another and do not depend on each other. If one throws, every
      // field after it in this list stays unset.
      target.next_btn = finder.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
      target.imgOne = finder.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
      target.picOne = finder.findRequiredViewAsType(source, R.id.pic_one, "field 'picOne'", FrameLayout.class);
      target.imgTwo = finder.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
      target.picTwo = finder.findRequiredViewAsType(source, R.id.pic_two, "field 'picTwo'", FrameLayout.class);
      target.imgThree = finder.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
      target.picThree = finder.findRequiredViewAsType(source, R.id.pic_three, "field 'picThree'", FrameLayout.class);
      target.imgFour = finder.findRequiredViewAsType(source, R.id.img_four, "field 'imgFour'", ImageView.class);
      target.picFour = finder.findRequiredViewAsType(source, R.id.pic_four, "field 'picFour'", FrameLayout.class);
      target.imgFive = finder.findRequiredViewAsType(source, R.id.img_five, "field 'imgFive'", ImageView.class);
      target.picFive = finder.findRequiredViewAsType(source, R.id.pic_five, "field 'picFive'", FrameLayout.class);
      target.imgSix = finder.findRequiredViewAsType(source, R.id.img_six, "field 'imgSix'", ImageView.class);
      target.picSix = finder.findRequiredViewAsType(source, R.id.pic_six, "field 'picSix'", FrameLayout.class);
      // transView and view are fetched untyped because the fragment declares them as plain View.
      // view is what the fragment's getLoadingTargetView returns.
      target.transView = finder.findRequiredView(source, R.id.trans_view, "field 'transView'");
      // imgSeven to imgThirteen have no FrameLayout bound alongside them, unlike imgOne to imgSix,
      // which each have a pic container.
      target.imgSeven = finder.findRequiredViewAsType(source, R.id.img_seven, "field 'imgSeven'", ImageView.class);
      target.imgEight = finder.findRequiredViewAsType(source, R.id.img_eight, "field 'imgEight'", ImageView.class);
      target.imgNine = finder.findRequiredViewAsType(source, R.id.img_nine, "field 'imgNine'", ImageView.class);
      target.imgTen = finder.findRequiredViewAsType(source, R.id.img_ten, "field 'imgTen'", ImageView.class);
      target.imgEleven = finder.findRequiredViewAsType(source, R.id.img_eleven, "field 'imgEleven'", ImageView.class);
      target.imgTwelve = finder.findRequiredViewAsType(source, R.id.img_twelve, "field 'imgTwelve'", ImageView.class);
      target.imgThirteen = finder.findRequiredViewAsType(source, R.id.img_thirteen, "field 'imgThirteen'", ImageView.class);
      target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field set in the constructor is nulled here. A field added above needs a matching
      // line here, or the fragment keeps the view after unbind.
      target.next_btn = null;
      target.imgOne = null;
      target.picOne = null;
      target.imgTwo = null;
      target.picTwo = null;
      target.imgThree = null;
      target.picThree = null;
      target.imgFour = null;
      target.picFour = null;
      target.imgFive = null;
      target.picFive = null;
      target.imgSix = null;
      target.picSix = null;
      target.transView = null;
      target.imgSeven = null;
      target.imgEight = null;
      target.imgNine = null;
      target.imgTen = null;
      target.imgEleven = null;
      target.imgTwelve = null;
      target.imgThirteen = null;
      target.view = null;

      // Clearing target last makes this InnerUnbinder usable for only one unbind.
      this.target = null;
    }
  }
}
