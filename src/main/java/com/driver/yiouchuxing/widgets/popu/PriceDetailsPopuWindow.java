/*
 * Shows a ride's price breakdown in a full-width popup anchored to the bottom of the screen. init
 * inflates the layout, binds the text views and configures the window. setData fills the views
 * from a CallCarPriceBean and builds the fare-rule address into ruleUrl. onClick reads that
 * address when the rule link is tapped and opens it in BaseWebActivity, so setData should run
 * before the link is used; otherwise the initial value of ruleUrl is passed.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CallCarPriceBean;
import com.github.obsessive.library.base.BaseWebActivity;
import com.github.obsessive.library.utils.ActivityUtils;
import com.tallazo.ARequest;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;

/**
 * 类描述：显示价格的popwiow
 */
public class PriceDetailsPopuWindow extends PopupWindow implements View.OnClickListener {
    TextView cancel;
    TextView tvChaochuJiage;
    TextView tvChaochuJuli;
    TextView tvJcprice;
    TextView tvLicheng;
    TextView tvLichengPrice;
    TextView tvYhPrice;
    TextView tvflag;
    TextView tvprice;
    private TextView tvcancle;
    private TextView txt_ordination;
    private Context mContext;
    private AutoLinearLayout mlayout;
    private String ruleUrl = "";
    /**
     * The pattern always gives two decimals and at least one integer digit: 12.5 becomes "12.50",
     * 3 becomes "3.00" and 0.456 rounds to "0.46".
     */
    DecimalFormat format = new DecimalFormat("######0.00");

    public PriceDetailsPopuWindow(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PriceDetailsPopuWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public PriceDetailsPopuWindow(final Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setData(CallCarPriceBean carPriceBean) {
        setText(carPriceBean);
    }

    /**
     * Hides mlayout on every call, even when the bean is null, in which case all text views and
     * ruleUrl keep their previous values. Prices go through Double.parseDouble, so a null price
     * throws NullPointerException and a non-numeric one throws NumberFormatException, leaving the
     * later views unfilled.
     */
    private void setText(CallCarPriceBean carPriceBean) {
        mlayout.setVisibility(View.GONE);
        if (carPriceBean != null) {
            //共计金额
            tvflag.setText("共");
            tvprice.setText(format.format(Double.parseDouble(carPriceBean.getPc_all_price())));
            tvJcprice.setText(format.format(Double.parseDouble(carPriceBean.getPc_base_price())) + "元");
            //里程公里数
            tvLicheng.setText("里程(" + carPriceBean.getRoute_km() + ")公里");
            //里程价格小计
            tvLichengPrice.setText(format.format(Double.parseDouble(carPriceBean.getPc_all_price())) + "元");
            //使用优惠卷抵现
            tvYhPrice.setText("0.0元");

            // String concatenation turns a null route id into the text "null" instead of failing.
            ruleUrl = getJifeiguize(1, carPriceBean.getRoute_id() + "");
        }
    }

    /**
     * Picks the base address from the ARequest.ISDUBUG flag, then appends the page path and type
     * and code as query parameters. For i = 1 and id "42" the result ends in "?type=1&code=42".
     */
    private String getJifeiguize(int i, String id) {
        return (ARequest.ISDUBUG ? ARequest.DEBUG_URL : ARequest.RELEASE_URL) + "passengerHelp/answer/shoufeibiaozhun.html?type=" + i + "&code=" + id;
    }

    private void init(Context context) {
        // Inflated without a parent, so the root's own layout parameters are not applied and the
        // window size set below decides the width and height.
        View mView = LayoutInflater.from(context).inflate(R.layout.price_details, null, false);
        tvprice = ((TextView) mView.findViewById(R.id.tvprice));
        tvflag = ((TextView) mView.findViewById(R.id.tvflag));
        tvJcprice = ((TextView) mView.findViewById(R.id.tv_jcprice));
        tvLicheng = ((TextView) mView.findViewById(R.id.tv_licheng));
        tvLichengPrice = ((TextView) mView.findViewById(R.id.tv_licheng_price));
        tvChaochuJuli = ((TextView) mView.findViewById(R.id.tv_chaochu_juli));
        tvYhPrice = ((TextView) mView.findViewById(R.id.tv_yh_price));
        tvChaochuJiage = ((TextView) mView.findViewById(R.id.tv_chaochu_jiage));
        mlayout = (AutoLinearLayout) mView.findViewById(R.id.layout);
        txt_ordination = (TextView) mView.findViewById(R.id.txt_ordination);
        txt_ordination.setOnClickListener(this);
        tvcancle = (TextView) mView.findViewById(R.id.cancel);
        tvcancle.setOnClickListener(this);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        this.setAnimationStyle(R.style.info_upload_photo_popu_anim);
        this.setContentView(mView);
        //设置外部可点击
        this.setOutsideTouchable(true);
        setTouchable(true);
        // Not focusable, so the popup takes no key focus and the back key goes to the activity
        // beneath.
        setFocusable(false);
    }

    public void show(View v) {
        // v only supplies the window to anchor to, and the popup sits flush with the bottom edge.
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.txt_ordination:
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", "计费规则");
                bundle.putString("BUNDLE_KEY_URL", ruleUrl);
                bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
                // Opens the web page with a title, the ruleUrl from the most recent setData and a
                // flag asking for the bottom bar, using mContext to launch it.
                ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundle);
                break;
        }
    }
}
