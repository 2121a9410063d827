/*
 * Shows a row with a left label, a right text, a right icon and a bottom line, laid out from the
 * resource returned by initLayout. The setters use fields assigned by
 * PersonalInfoItemView$$ViewBinder, so they need that binding to have run first.
 */
package com.driver.yiouchuxing.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.driver.yiouchuxing.R;
import com.github.obsessive.library.widgets.BaseCompositeView;

public class PersonalInfoItemView extends BaseCompositeView {

    TextView tvLeft;
    TextView tvRight;
    LinearLayout relLine;
    ImageView ivRight;

    public PersonalInfoItemView(Context context) {
        super(context);
    }

    public PersonalInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonalInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int initLayout() {
        return R.layout.view_personal_item_view;
    }

    @Override
    protected void init() {
        super.init();
        // Gives the whole row its pressed-state background after the base class's own init.
        setBackgroundResource(R.drawable.press_back_);
    }

    public void setLeftValue(String str){
        // A null argument keeps the current text instead of clearing it.
        if (str!=null)
            tvLeft.setText(str);
    }

    public void setRightValue(String str){
        if (str!=null)
            tvRight.setText(str);
    }

    /**
     * The value goes straight to setVisibility, so it should be VISIBLE, INVISIBLE or GONE.
     */
    public void setBottomVis(int vis){
        relLine.setVisibility(vis);
    }

    /**
     * The icon and text are set independently; for example, ivVis VISIBLE with tvVis GONE shows
     * only the icon.
     */
    public void setRightIvVisAndRightTvVis(int ivVis,int tvVis){
        ivRight.setVisibility(ivVis);
        tvRight.setVisibility(tvVis);
    }
}
