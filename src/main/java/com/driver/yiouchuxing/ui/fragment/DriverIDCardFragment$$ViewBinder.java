/*
 * Binds the ID-card fragment's layout views to its package-visible fields and sends clicks on five
 * of them to the fragment's onClick, then undoes all of it on unbind. bind hands the Finder and
 * source to an InnerUnbinder, whose constructor does every lookup; each lookup is required, so a
 * view missing from the layout makes binding fail. The unbinder keeps its own references to the
 * clickable views so unbind can detach their listeners after the fragment's fields are cleared.
 * unbind is meant to run once per bind, and a second call throws.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class DriverIDCardFragment$$ViewBinder<T extends com.driver.yiouchuxing.ui.fragment.DriverIDCardFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound fragment; a null target means the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends com.driver.yiouchuxing.ui.fragment.DriverIDCardFragment> implements Unbinder {
    protected T target;

    /**
     * These view references are kept apart from the target's fields so unbind can still reach each
     * clickable view after those fields are set to null.
     */
    private View ivIDCardProsView;

    private View ivIDCardConsView;

    private View txtIDCardSDateView;

    private View txtIDCardEndDateView;

    private View btnIDCardConfirmView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.llImgMsgOne = finder.findRequiredViewAsType(source, R.id.ll_img_message_one, "field 'llImgMsgOne'", LinearLayout.class);
      // The description names both the field and the click method, so an error about a missing
      // view reports both bindings that depend on it.
      view = finder.findRequiredView(source, R.id.iv_id_card_pros, "field 'ivIDCardPros' and method 'onClick'");
      target.ivIDCardPros = finder.castView(view, R.id.iv_id_card_pros, "field 'ivIDCardPros'");
      ivIDCardProsView = view;
      // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
      // quick double tap on bound views reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.txtPhotoOne = finder.findRequiredViewAsType(source, R.id.txt_photo_one, "field 'txtPhotoOne'", TextView.class);
      target.llImgMsgTwo = finder.findRequiredViewAsType(source, R.id.ll_img_message_two, "field 'llImgMsgTwo'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.iv_id_card_cons, "field 'ivIDCardCons' and method 'onClick'");
      target.ivIDCardCons = finder.castView(view, R.id.iv_id_card_cons, "field 'ivIDCardCons'");
      ivIDCardConsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.txtPhotoTwo = finder.findRequiredViewAsType(source, R.id.txt_photo_two, "field 'txtPhotoTwo'", TextView.class);
      target.ivIDCardName = finder.findRequiredViewAsType(source, R.id.img_id_card_name, "field 'ivIDCardName'", TextView.class);
      target.editIDCardName = finder.findRequiredViewAsType(source, R.id.edit_id_card_name, "field 'editIDCardName'", EditText.class);
      target.ivIDCardSex = finder.findRequiredViewAsType(source, R.id.img_id_card_sex, "field 'ivIDCardSex'", TextView.class);
      target.rbSexMan = finder.findRequiredViewAsType(source, R.id.rb_sex_man, "field 'rbSexMan'", RadioButton.class);
      target.rbSexMen = finder.findRequiredViewAsType(source, R.id.rb_sex_men, "field 'rbSexMen'", RadioButton.class);
      target.ivIDCardNum = finder.findRequiredViewAsType(source, R.id.img_id_card_num, "field 'ivIDCardNum'", TextView.class);
      target.editIDCardNum = finder.findRequiredViewAsType(source, R.id.edit_id_card_num, "field 'editIDCardNum'", EditText.class);
      view = finder.findRequiredView(source, R.id.txt_id_card_start_date, "field 'txtIDCardSDate' and method 'onClick'");
      target.txtIDCardSDate = finder.castView(view, R.id.txt_id_card_start_date, "field 'txtIDCardSDate'");
      txtIDCardSDateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_id_card_end_date, "field 'txtIDCardEndDate' and method 'onClick'");
      target.txtIDCardEndDate = finder.castView(view, R.id.txt_id_card_end_date, "field 'txtIDCardEndDate'");
      txtIDCardEndDateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.txtMsg = finder.findRequiredViewAsType(source, R.id.txt_id_card_msg, "field 'txtMsg'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_id_card_confirm, "field 'btnIDCardConfirm' and method 'onClick'");
      target.btnIDCardConfirm = finder.castView(view, R.id.btn_id_card_confirm, "field 'btnIDCardConfirm'");
      btnIDCardConfirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // target is set to null at the end of the first call, so a repeated unbind stops here
      // instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llImgMsgOne = null;
      target.ivIDCardPros = null;
      target.txtPhotoOne = null;
      target.llImgMsgTwo = null;
      target.ivIDCardCons = null;
      target.txtPhotoTwo = null;
      target.ivIDCardName = null;
      target.editIDCardName = null;
      target.ivIDCardSex = null;
      target.rbSexMan = null;
      target.rbSexMen = null;
      target.ivIDCardNum = null;
      target.editIDCardNum = null;
      target.txtIDCardSDate = null;
      target.txtIDCardEndDate = null;
      target.txtMsg = null;
      target.btnIDCardConfirm = null;

      // Listeners are removed through the unbinder's own references, because the matching target
      // fields were nulled just above.
      ivIDCardProsView.setOnClickListener(null);
      ivIDCardProsView = null;
      ivIDCardConsView.setOnClickListener(null);
      ivIDCardConsView = null;
      txtIDCardSDateView.setOnClickListener(null);
      txtIDCardSDateView = null;
      txtIDCardEndDateView.setOnClickListener(null);
      txtIDCardEndDateView = null;
      btnIDCardConfirmView.setOnClickListener(null);
      btnIDCardConfirmView = null;

      // Clearing target makes any later unbind call fail at the check at the top.
      this.target = null;
    }
  }
}
