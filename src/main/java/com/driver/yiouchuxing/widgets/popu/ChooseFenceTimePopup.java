/*
 * Bottom popup with two linked wheels: a day (今天, 明天 or 后天) and that day's time slots taken from a
 * FenceTimeBean. setData rebuilds the parallel lists day and times and binds them to the wheels.
 * It also keeps the confirm button's label in step with the chosen pair. Confirm passes the two
 * visible wheel texts to the TimeOnClickListener and dismisses.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.FenceTimeBean;
import com.github.obsessive.library.utils.TLog;

import java.util.ArrayList;

public class ChooseFenceTimePopup extends PopupWindow  {
    private ArrayList<String> day = new ArrayList<>();
    /**
     * times.get(k) holds the slots for day.get(k). A day with a null or empty slot list is skipped
     * in both lists, so the indices stay aligned.
     */
    private ArrayList<ArrayList<String>> times = new ArrayList<>();
    private TimeOnClickListener onClickListener;
    public void setOnClickListener(TimeOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * wheelView2's adapter is swapped whenever wheelView1 changes, so it always lists the slots of
     * the chosen day.
     */
    private WheelView wheelView1, wheelView2;
    private Button btnConfirm;

    public ChooseFenceTimePopup(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {

        View view = View.inflate(context,R.layout.layout_choose_classes_time,null);

        btnConfirm = (Button) view.findViewById(R.id.btn_confirm_choose_time);
        TextView tvTitle = (TextView) view.findViewById(R.id.date_picker_title);
        TextView txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        wheelView1 = (WheelView) view.findViewById(R.id.options1);
        wheelView2 = (WheelView) view.findViewById(R.id.options2);
        wheelView1.setCyclic(false);
        wheelView2.setCyclic(false);
        txtMsg.setVisibility(View.GONE);
        tvTitle.setText("请选择用车班次");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener!=null){
                    // Sends the wheels' displayed text, not their indices, so the receiver gets
                    // labels such as 明天 rather than positions.
                    onClickListener.onClick(wheelView1.getText().toString(),wheelView2.getText().toString());
                }
                ChooseFenceTimePopup.this.dismiss();
            }
        });

        this.setContentView(view);
        //设置宽度为全屏
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置控件的高度自适应
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置是否可以获取焦点
        this.setFocusable(true);
        //点击PopupWindow外部的时候PopupWindow被销毁（或自动消失）
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.info_upload_photo_popu_anim); //设置动画
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setData(FenceTimeBean fenceTimeBean,boolean isOutsideTouch) {
        // Overrides the outside-touch and focus set in init, and one flag drives both settings.
        setOutsideTouchable(isOutsideTouch);
        setFocusable(isOutsideTouch);
        day.clear();
        times.clear();
        // For a null bean the lists are cleared but the adapter, listener and label setup below is
        // skipped.
        if (fenceTimeBean != null) {
            // For example, empty today and two slots tomorrow give day = [明天] and times = [[slot1,
            // slot2]], so index 0 means tomorrow.
            if (fenceTimeBean.getToday()!=null&&fenceTimeBean.getToday().size()>0) {
                ArrayList<String> todayTimes = new ArrayList<>();
                day.add("今天");
                for (FenceTimeBean.DayBean todayBean:fenceTimeBean.getToday()){
                    todayTimes.add(todayBean.getTimeInter());
                }
                times.add(todayTimes);
            }
            if (fenceTimeBean.getTomor()!=null&&fenceTimeBean.getTomor().size()>0) {
                ArrayList<String> tomorsTimes = new ArrayList<>();
                day.add("明天");
                for (FenceTimeBean.DayBean tomorrowBean:fenceTimeBean.getTomor()){
                    tomorsTimes.add(tomorrowBean.getTimeInter());
                }
                times.add(tomorsTimes);
            }
            if (fenceTimeBean.getToafter()!=null&&fenceTimeBean.getToafter().size()>0) {
                ArrayList<String> afterTimes = new ArrayList<>();
                day.add("后天");
                for (FenceTimeBean.DayBean afterDayBean:fenceTimeBean.getToafter()){
                    afterTimes.add(afterDayBean.getTimeInter());
                }
                times.add(afterTimes);
            }

            // Each setData call creates fresh adapters over the rebuilt lists.
            wheelView1.setAdapter(new ArrayWheelAdapter<>(day));
            wheelView1.setCurrentItem(0);

            // When every day is empty, no new slot adapter is set here.
            if (times != null && times.size() > 0 ) {
                wheelView2.setAdapter(new ArrayWheelAdapter<>(times.get(0)));
            }

            wheelView2.setCurrentItem(0);


            wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    TLog.d("fenceTime","index = "+index +",times.size = "+times.size()+",time.tostring = "+times.toString());
                    // The wheelView1 index maps straight into times because the two lists are
                    // built in step.
                    wheelView2.setAdapter(new ArrayWheelAdapter<>(times.get(index)));
                    wheelView2.setCurrentItem(0);
                    // The label is day text, then slot text, then 出发. It is rebuilt after the slot
                    // wheel resets to its first item.
                    btnConfirm.setText(wheelView1.getText().toString() + wheelView2.getText()
                            .toString() + "出发");

                }
            });

            wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    btnConfirm.setText(wheelView1.getText().toString() + wheelView2.getText()
                            .toString() + "出发");

                }
            });

            // The label is set only when both wheels show text, so empty data leaves the earlier
            // label in place.
            if (!TextUtils.isEmpty(wheelView1.getText().toString()) && !TextUtils.isEmpty
                    (wheelView2.getText().toString())) {
                btnConfirm.setText(wheelView1.getText().toString() + wheelView2.getText()
                        .toString() + "出发");
            }

        }


    }

    public void show(View view) {
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
    public interface  TimeOnClickListener{
        /**
         * day is the chosen day label and fenceTime is the slot text, both taken from the wheels.
         */
        void onClick(String day,String fenceTime);
    }
}
