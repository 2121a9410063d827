/*
 * Builds a bottom popup with three wheels for choosing a ride time: a day label, an hour and a
 * minute. setDate refills the shared months, hours and seconds lists, in place, from a given
 * moment. It rounds the minute up to a five-minute step and drops earlier hours, then resets the
 * wheels to their first items. The wheel selection listener keeps selectedDate, selectedHour and
 * selectedMinute current. The confirm button passes those three strings to the registered listener
 * and dismisses. Those list objects are the ones handed to the wheels in init, so setDate is
 * expected to run before show.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.utils.DateUtil;
import com.github.obsessive.library.utils.TLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ChooseDatePopup extends PopupWindow {
    private ArrayList<String> months = new ArrayList<>();
    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> seconds = new ArrayList<>();
    private chooseDatePopupConfirm dateChooseListener;
    private String selectedDate;
    private String selectedHour;
    private String selectedMinute;
    WheelOptionsForYE2<String> wheelOptions;
    /**
     * Shared by setDate and addMinute. addMinute adds one to it when the minute rounds up to 60.
     */
    int hour;
    public ChooseDatePopup(Context context) {
        super(context);


        init(context);
    }

    public void setDateChooseListener(chooseDatePopupConfirm dateChooseListener) {
        this.dateChooseListener = dateChooseListener;
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.layout_choose_date, null);
        Button confirm = (Button) view.findViewById(R.id.btn_confirm_choose_time);
        TextView tvTitle = (TextView) view.findViewById(R.id.date_picker_title);
        TextView txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.GONE);
        tvTitle.setText("请选择用车时间");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TLog.d("chooseDate", "onclick------t1 = " + selectedDate + ",t2 = "
                        + selectedHour + ",t3 = " + selectedMinute);
                if (null != dateChooseListener) {
                    // If setDate has never run, all three strings are still null here.
                    dateChooseListener.chooseDateConfirm(selectedDate, selectedHour, selectedMinute);

                }
                ChooseDatePopup.this.dismiss();
            }
        });
        View optionsPicker = view.findViewById(R.id.optionspicker);
         wheelOptions = new WheelOptionsForYE2<>(optionsPicker);
        // The lists are still empty at this point, and setDate fills these same objects later.
        wheelOptions.setPicker(months, hours, seconds, true);
        wheelOptions.setCyclic(false);
        wheelOptions.showLine(true);
        this.setContentView(view);
        //设置宽度为全屏
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置控件的高度自适应
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置是否可以获取焦点
        this.setFocusable(true);
        this.setAnimationStyle(R.style.info_upload_photo_popu_anim); //设置动画
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOutsideTouchable(false);
    }

    /**
     * Fills the lists with fixed full ranges: three day labels counted from the current time,
     * hours 00 to 23, and minutes 00 to 55 in steps of five.
     */
    private void initDate(Date mDate) {
        months.clear();
        hours.clear();
        seconds.clear();

        for (int i = 0; i <= 2; i++) {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date(System.currentTimeMillis()));
            c.add(Calendar.DATE, i);
            Date d = c.getTime();
            months.add((c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DATE) + "日 " + DateUtil.getWeek2(d));
        }
        for (int i = 0; i < 24; i++) {

            String s = String.valueOf(i);
            if (s.length() == 1) {
                s = "0" + s;
            }
            hours.add(s);
        }
        // Twelve entries of j * 5, zero-padded to two digits: 00, 05, up to 55.
        for (int j = 0; j < 12; j++) {
            String s = "" + (j * 5);
            if (s.length() == 1) {
                s = "0" + s;
            }
            seconds.add(s);
        }
    }

    /**
     * 设置日期
     */
    public void setDate(boolean isHasShowToday, Date TimeOutDate) {
        Calendar c = null;

        wheelOptions.setflag(isHasShowToday);
        c = Calendar.getInstance();
        c.setTime(TimeOutDate);

        months.clear();
        // Three labels starting at TimeOutDate itself, each made of month, day and
        // DateUtil.getWeek2 text, such as 3月7日 followed by the week text.
        for (int i = 0; i <= 2; i++) {
            Calendar ca = Calendar.getInstance();
            ca.setTime(TimeOutDate);
            ca.add(Calendar.DATE, i);
            Date d = ca.getTime();
            months.add((ca.get(Calendar.MONTH) + 1) + "月" + ca.get(Calendar.DATE) + "日 " + DateUtil.getWeek2(d));

        }
        int mMinute = c.get(Calendar.MINUTE);
        // This must be read before addMinute, which may raise it by one.
        hour = c.get(Calendar.HOUR_OF_DAY);
        seconds.clear();
        // For 14:17 this gives 20 through 55, and hour stays 14.
        seconds.addAll(addMinute(mMinute));

        hours.clear();
        // addMinute可能已将小时进到下一天
        if (hour > 23) {
            // Only reached between 23:56 and 23:59. The hour becomes 0, and only two day labels
            // remain, starting the day after TimeOutDate.
            hour = hour - 24;
            // The full three-day list is replaced with only the two days after TimeOutDate.
            months.clear();
            for (int i = 0; i < 2; i++) {
                Calendar ca = Calendar.getInstance();
                ca.setTime(TimeOutDate);
                ca.add(Calendar.DATE, i + 1);
                Date d = ca.getTime();
                months.add((ca.get(Calendar.MONTH) + 1) + "月" + ca.get(Calendar.DATE) + "日 " + DateUtil.getWeek2(d));

            }

        }
        // Hours run from the (possibly rolled) hour to 23. For example, hour 14 gives "14" through
        // "23" and hour 0 gives all 24.
        for (int i = hour; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(String.valueOf(i));
            }
        }


        // Records the three visible strings whenever the wheels report a selection, so confirm
        // sends what is shown.
        wheelOptions.setSelectedListener(new WheelOptionsForYE2.SelectedListener() {
            @Override
            public void selected(String t1, String t2, String t3) {
                TLog.d("chooseDate", "t1 = " + t1 + ",t2 = " + t2 + ",t3 = " + t3);
                selectedDate = t1;
                selectedHour = t2;
                selectedMinute = t3;
            }
        });


        // Matches the fields to setCurrentItems(0, 0, 0) below, so confirming without scrolling
        // returns the earliest slot. An empty list gives "".
        selectedDate = months != null && months.size() > 0 ? months.get(0) : "";
        selectedHour = hours != null && hours.size() > 0 ? hours.get(0) : "";
        selectedMinute = seconds != null && seconds.size() > 0 ? seconds.get(0) : "";
        wheelOptions.setCurrentItems(0, 0, 0);
    }

    /**
     * Finds the smallest i from 1 to 12 with i * 5 >= min and lists the minutes from that step to
     * 55. For example, min 17 gives i 4 and minutes 20..55. Minute 0 gives 05..55. Minutes 56 to
     * 59 give i 12, which adds one to hour and lists 00..55.
     */
    private ArrayList<String> addMinute(int min) {
        ArrayList<String> minute = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (min <= i * 5) {
                if (i * 5 >= 60) {
                    hour = hour + 1;
                }

                // Taken modulo 60, step 12 starts at 0, so the count (60 - 0) / 5 gives twelve
                // entries. Step 4 gives (60 - 20) / 5, which is eight entries.
                for (int j = 0; j < (60 - i * 5 % 60) / 5; j++) {
                    String s = "" + (i * 5 % 60 + j * 5);
                    minute.add((s.length() == 1 ? "0" : "") + s);
                }
                break;
            }
        }
        return minute;
    }

    public void show(View view) {
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public interface chooseDatePopupConfirm {
        /**
         * The arguments are the day label, the hour and the minute, in that order, as shown on the
         * wheels.
         */
        void chooseDateConfirm(String t1, String t2, String t3);
    }
}
