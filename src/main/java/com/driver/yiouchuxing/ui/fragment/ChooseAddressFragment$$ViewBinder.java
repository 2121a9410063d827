/*
 * Binds ChooseAddressFragment's view fields from the source view tree, and routes clicks on the
 * city label and the reload button to the fragment's onClick. bind only creates an InnerUnbinder,
 * whose constructor does every lookup. Its unbind later clears each field and listener the
 * constructor set, and it may run only once.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class ChooseAddressFragment$$ViewBinder<T extends ChooseAddressFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseAddressFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the city label view so unbind can detach its click listener.
     */
    private View view2131297248;

    /**
     * Holds the reload button so unbind can detach its click listener.
     */
    private View view2131296411;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the id is absent or the view has another type, and the
      // quoted text names the field in that failure.
      target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'mXRecyclerView'", XRecyclerView.class);
      target.mEditText = finder.findRequiredViewAsType(source, R.id.et_address, "field 'mEditText'", EditText.class);
      // A view that is both a field and a click target is looked up once, cast for the field, then
      // given the listener.
      view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvChooseAddress' and method 'onClick'");
      target.mTvChooseAddress = finder.castView(view, R.id.tv_address, "field 'mTvChooseAddress'");
      view2131297248 = view;
      // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards the
      // rest to the fragment's onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", ImageView.class);
      target.chooseUpAddressNoFind = finder.findRequiredViewAsType(source, R.id.choose_up_address_no_find, "field 'chooseUpAddressNoFind'", AutoLinearLayout.class);
      target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
      target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
      target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'");
      view2131296411 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mXRecyclerView = null;
      target.mEditText = null;
      target.mTvChooseAddress = null;
      target.tvCancel = null;
      target.chooseUpAddressNoFind = null;
      target.ivError = null;
      target.txtError = null;
      target.btnReload = null;

      // Removing the listeners stops the views from keeping the fragment reachable through the
      // anonymous listeners, which capture target.
      view2131297248.setOnClickListener(null);
      view2131297248 = null;
      view2131296411.setOnClickListener(null);
      view2131296411 = null;

      this.target = null;
    }
  }
}
