/*
 * A full-width bottom popup lets the user pick a date on three wheels (year, month and day) and
 * hands it back to the ChooseRegistDate activity that opened it. Each wheel starts with the same
 * six year strings at index 1 until setItems supplies real lists and setFirstPositionSelected
 * picks starting indexes. Pressing sure joins the three selections with dashes, posts the string
 * as event code 2 on EventBus and finishes the activity; cancel only finishes it.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.ChooseRegistDate;
import com.driver.yiouchuxing.ui.adapter.MyWheelAdapter;
import com.github.obsessive.library.eventbus.EventCenter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 时间选择 popuwindo
 */
public class ChooseDatePopuWindo extends PopupWindow implements View.OnClickListener {


    private TextView text_sure, text_cancle;
    private StringBuilder builder;
    private WheelView w1, w2, w3;//年、月、日 滚轮
    private Context context;

    ChooseRegistDate chooseRegistDate;

    public ChooseDatePopuWindo(Context context) {
        super(context);
        this.context = context;
        // The context is cast to ChooseRegistDate, so it must be that activity; any other context
        // throws ClassCastException here.
        this.chooseRegistDate = (ChooseRegistDate) context;
        initview(context);
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choosedate, null, false);
        setContentView(view);
        Drawable drawable = context.getResources().getDrawable(android.R.color.white);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fixed 730 pixels, not dp, so the share of the screen it covers varies with display
        // density.
        setHeight(730);
        setBackgroundDrawable(drawable);
        w1 = (WheelView) view.findViewById(R.id.year);
        w2 = (WheelView) view.findViewById(R.id.month);
        w3 = (WheelView) view.findViewById(R.id.day);
        text_sure = (TextView) view.findViewById(R.id.sure);
        text_cancle = (TextView) view.findViewById(R.id.cancle);
        text_cancle.setOnClickListener(this);
        text_sure.setOnClickListener(this);
        w1.setWheelSize(3);
        w1.setSkin(WheelView.Skin.None);
        w2.setWheelSize(3);
        w3.setWheelSize(3);

        MyWheelAdapter myWheelAdapter = new MyWheelAdapter(context);
        MyWheelAdapter myWheelAdapter2 = new MyWheelAdapter(context);
        MyWheelAdapter myWheelAdapter3 = new MyWheelAdapter(context);

        w1.setWheelAdapter(myWheelAdapter);
        w2.setWheelAdapter(myWheelAdapter2);
        w3.setWheelAdapter(myWheelAdapter3);
        List<String> dateList = new ArrayList<>();
        dateList.add("2015");
        dateList.add("2016");
        dateList.add("2017");
        dateList.add("2018");
        dateList.add("2019");
        dateList.add("2020");
        w1.setWheelData(dateList);
        // Index 1 selects the second entry, 2016, on each wheel.
        w1.setSelection(1);
        w2.setWheelData(dateList);
        w2.setSelection(1);
        w3.setWheelData(dateList);
        w3.setSelection(1);

        builder = new StringBuilder();
    }

    /**
     * 设置数据
     */
    public void setItems(List<String> yearData, List<String> monthData, List<String> dayData) {

        // All three lists must be non-null and non-empty; if any one fails, none of the wheels
        // change.
        if (null != yearData && yearData.size() > 0 && monthData != null && monthData.size() > 0 && dayData != null && dayData.size() > 0) {
            w1.setWheelData(yearData);
            w2.setWheelData(monthData);
            w3.setWheelData(dayData);
        }

    }

    /**
     * Indexes refer to the data each wheel currently holds, so call this after setItems.
     */
    public void setFirstPositionSelected(int index1, int index2, int index3) {
        w1.setSelection(index1);
        w2.setSelection(index2);
        w3.setSelection(index3);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                chooseRegistDate.finish();
                break;
            case R.id.sure:
                // The builder is reused across taps, so it is emptied first; otherwise a second
                // sure would append to the previous date.
                builder.setLength(0);
                // If the wheels show 2018, 05 and 12, the posted string is 2018-05-12.
                String date = builder
                        .append(w1.getSelectionItem()).append("-")
                        .append(w2.getSelectionItem()).append("-")
                        .append(w3.getSelectionItem()).toString();
                EventBus.getDefault().post(new EventCenter<String>(2, date));
                chooseRegistDate.finish();
                break;
        }
    }

    public void show(View view) {
        this.showAtLocation(view,
                Gravity.BOTTOM, 0, 0);
    }
}
