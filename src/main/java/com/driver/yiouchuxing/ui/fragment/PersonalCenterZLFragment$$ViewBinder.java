/*
 * Connects a PersonalCenterZLFragment to its inflated views. bind creates an InnerUnbinder whose
 * constructor puts seven views into the fragment's fields and attaches debounced click handlers to
 * the right title text and the upload control. The returned Unbinder must be called once, when the
 * views go away, to drop those references and listeners.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class PersonalCenterZLFragment$$ViewBinder<T extends PersonalCenterZLFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the two clicked views so that unbind can detach exactly the listeners the
   * constructor attached.
   */
  protected static class InnerUnbinder<T extends PersonalCenterZLFragment> implements Unbinder {
    protected T target;

    private View rightTvView;

    private View uploadimgView;

    /**
     * Each findRequired lookup throws if the id is missing or has the wrong type, so the layout
     * must contain every id used here; the string argument names the field or method in that
     * error.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.edt_name = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
      target.edt_sex = finder.findRequiredViewAsType(source, R.id.edt_sex, "field 'edt_sex'", EditText.class);
      target.edt_identify_number = finder.findRequiredViewAsType(source, R.id.edt_identify_number, "field 'edt_identify_number'", EditText.class);
      target.tv_licenseing_date = finder.findRequiredViewAsType(source, R.id.tv_licenseing_date, "field 'tv_licenseing_date'", TextView.class);
      target.header = finder.findRequiredViewAsType(source, R.id.img_photo, "field 'header'", ImageView.class);
      target.mTxtCompany = finder.findRequiredViewAsType(source, R.id.txt_company, "field 'mTxtCompany'", TextView.class);
      target.mIvCode = finder.findRequiredViewAsType(source, R.id.code, "field 'mIvCode'", ImageView.class);
      View view;
      // The same local is reused for both click views, and each is also stored in a field because
      // unbind needs it later.
      view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
      rightTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
      view = finder.findRequiredView(source, R.id.uploadimg, "method 'changeImg'");
      uploadimgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.changeImg(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target serves as the bound flag: it is nulled at the end, so a second unbind call throws
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edt_name = null;
      target.edt_sex = null;
      target.edt_identify_number = null;
      target.tv_licenseing_date = null;
      target.header = null;
      target.mTxtCompany = null;
      target.mIvCode = null;

      // Removing the listeners releases the anonymous handlers that capture target, not only the
      // view references.
      rightTvView.setOnClickListener(null);
      rightTvView = null;
      uploadimgView.setOnClickListener(null);
      uploadimgView = null;

      this.target = null;
    }
  }
}
