/*
 * Three-wheel date picker (year, month, day) shown over a ChooseRegistDate activity, which it
 * finishes on confirm, cancel or back. onCreate finds the wheels, styles them and loads default
 * items. setItems and setFirstPositionSelected use the wheels found there, so they work only once
 * onCreate has run. Confirm joins the three selections into one string and posts it on the default
 * EventBus.
 */
package com.driver.yiouchuxing.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.ChooseRegistDate;
import com.github.obsessive.library.eventbus.EventCenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 日期选择弹出框架
 */

public class ChooseDateDialog extends Dialog implements View.OnClickListener {
    private WheelView w1, w2, w3;
    private TextView text_sure, text_cancle;
    /**
     * Set by the themed constructor, which requires the context to be a ChooseRegistDate because
     * it casts it.
     */
    private ChooseRegistDate chooseRegistDate;
    private StringBuilder builder;
    public ChooseDateDialog(Context context) {
        super(context);
    }

    public ChooseDateDialog(Context context, int themeResId) {
        super(context, themeResId);
        chooseRegistDate = (ChooseRegistDate) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choosedate);
        w1 = (WheelView) findViewById(R.id.year);
        w2 = (WheelView) findViewById(R.id.month);
        w3 = (WheelView) findViewById(R.id.day);
        text_sure = (TextView) findViewById(R.id.sure);
        text_cancle = (TextView) findViewById(R.id.cancle);
        text_cancle.setOnClickListener(this);
        text_sure.setOnClickListener(this);

        //设置偏移
        w1.setOffset(2);
        w1.setTextSize(20);
        // One config shared by all three wheels, with its divider lines turned off.
        WheelView.LineConfig config = new WheelView.LineConfig();
        config.setVisible(false);
        w1.setTextColor(Color.BLACK);
        w2.setTextColor(Color.BLACK);
        w3.setTextColor(Color.BLACK);

        w2.setOffset(2);
        w2.setTextSize(20);
        w3.setOffset(2);
        w3.setTextSize(20);
        w1.setLineConfig(config);
        w2.setLineConfig(config);
        w3.setLineConfig(config);

        // Default items, shown unless setItems replaces them.
        w1.setItems(new String[]{"2015", "2016", "2017", "2018", "2019","2020"});
        w2.setItems(new String[]{"1", "2", "3", "4", "5", "6"});
        w3.setItems(new String[]{"1", "2", "3", "4", "5", "6"});

        builder = new StringBuilder();
    }

    public void setItems(List<String> years, List<String> months, List<String> days) {
        // All three lists must be non-null and non-empty; otherwise no wheel changes, so the
        // years, months and days never get out of step.
        if (years != null && years.size() > 0 && months != null && months.size() > 0 && days != null && days.size() > 0) {
            w1.setItems(years);
            w2.setItems(months);
            w3.setItems(days);
        }
    }

    /**
     * Each index selects within its own wheel's items.
     */
    public void setFirstPositionSelected(int firstIndex, int monthIndex, int dayIndex) {
        w1.setSelection(firstIndex);
        w2.setSelection(monthIndex);
        w3.setSelection(dayIndex);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                // Cancel closes both the dialog and the host activity, without posting anything.
                dismiss();
                chooseRegistDate.finish();
                break;
            case R.id.sure:
                String sw1 = w1.getSelectedItem();
                String sw2 = w2.getSelectedItem();
                String sw3 = w3.getSelectedItem();
                // The values are joined with hyphens, as the date popup does; "2018", "5", "3" gives
                // "2018-5-3". Event code 2 carries it to the host's subscribers.
                String data = builder.append(sw1).append("-").append(sw2).append("-").append(sw3).toString();
                EventBus.getDefault().post(new EventCenter<String>(2, data));
                dismiss();
                chooseRegistDate.finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back finishes the host activity without calling super.
        chooseRegistDate.finish();
    }
}
