/*
 * Bottom popup whose DatePicker starts on today with its day column hidden, so the user
 * effectively picks a year and month. Picker changes are copied into a TimeBean with a 1-based
 * month. The confirm text posts that bean, with the request code from the last show call, on the
 * default EventBus, and the cancel image only dismisses. The bean's day field still follows the
 * picker's hidden day value.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Unbinder;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.TimeBean;
import com.github.obsessive.library.eventbus.EventCenter;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 时间选择弹框
 */
public class ChooseMonthPopupWindow extends PopupWindow {

    private TextView popupTitle;
    private Unbinder unbinder;
    private DatePicker datePicker;
    /**
     * Holds the current selection and is created once, then updated in place.
     */
    private TimeBean timeBean;
    /**
     * Stays 0 until a show call sets it, so a confirm before any show posts code 0.
     */
    private int requestCode;

    public ChooseMonthPopupWindow(Context context) {
        super(context);
        init(context);
    }

    public ChooseMonthPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChooseMonthPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View mainView = View.inflate(context, R.layout.pop_choose_month, null);
        this.setContentView(mainView);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.info_upload_photo_popu_anim); //设置动画
        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radius_white_top_15));

        popupTitle = mainView.findViewById(R.id.popup_title);
        ImageView tvCancel = mainView.findViewById(R.id.iv_cancel);
        TextView tvSuccess = mainView.findViewById(R.id.tv_success);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts first and then dismisses, so the event carries the selection as it stood
                // at confirm.
                EventBus.getDefault().post(new EventCenter<TimeBean>(requestCode, timeBean));
                dismiss();
            }
        });
        initDatePicker(mainView);
    }

    private void initDatePicker(View mainView) {
        final Calendar cal = Calendar.getInstance();
        final int year = cal.get(Calendar.YEAR);
        // Converts the 0-based Calendar month to 1..12. The picker below receives month - 1 to
        // undo this.
        final int month = cal.get(Calendar.MONTH) + 1;
        final int day = cal.get(Calendar.DAY_OF_MONTH);

        // Seeds the bean with today so confirming right away still sends a date.
        setOnDateChanged(year, month, day);
        datePicker = mainView.findViewById(R.id.datePicker);
        // 阻断DatePicker子控件获取焦点，防止直接编辑输入框
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // 初始化DatePicker
        datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
            /**
             * DatePicker值发生变化时，同步更新到timeBean对象中
             */
            @Override
            public void onDateChanged(DatePicker datePickView, int year, int monthOfYear,
                                      int dayOfMonth) {
                // Adds one to keep the stored month 1-based, as in the seed.
                setOnDateChanged(year, monthOfYear + 1, dayOfMonth);
            }
        });
        // Hiding only removes the day column from view. The picker still reports a day, and
        // setOnDateChanged keeps storing it.
        hideDay(datePicker);
    }

    /**
     * Uses a framework id lookup on newer releases and field reflection on older ones. Any
     * exception is printed and swallowed, which leaves the day column visible.
     */
    private void hideDay(DatePicker picker) {
        try {
            //包括了android 5.0以上 以及以下的方式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//android 5.0以上方式
                // getIdentifier returns 0 when no "day" id exists in the android package, hence
                // the check before findViewById.
                int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
                if (daySpinnerId != 0) {
                    View daySpinner = picker.findViewById(daySpinnerId);
                    if (daySpinner != null) {
                        daySpinner.setVisibility(View.GONE);
                    }
                }
            } else {//android 5.0以下方式
                // getDeclaredFields lists only the fields declared on the picker's runtime class,
                // not those inherited from its superclasses.
                Field[] datePickerfFields = picker.getClass().getDeclaredFields();
                for (Field datePickerField : datePickerfFields) {
                    //找到day的申明  然后把他隐藏掉
                    if ("mDaySpinner".equals(datePickerField.getName()) || ("mDayPicker".equals(datePickerField.getName()))) {
                        // The matched field may not be public, so access is opened before reading
                        // it.
                        datePickerField.setAccessible(true);
                        // If the read fails, this plain Object stays in place and the View cast
                        // below throws, which the outer catch handles.
                        Object dayPicker = new Object();
                        try {
                            dayPicker = datePickerField.get(picker);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        ((View) dayPicker).setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

    /**
     * Lazily creates the bean, then overwrites all three fields together so they always describe
     * one date.
     */
    private void setOnDateChanged(int year, int monthOfYear, int dayOfMonth) {
        if (timeBean == null) {
            timeBean = new TimeBean();
        }
        timeBean.year = year;
        timeBean.monthOfYear = monthOfYear;
        timeBean.dayOfMonth = dayOfMonth;
    }

    public void show(View view, int requestCode) {
        this.requestCode = requestCode;
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets the title text before showing. Later show(View, int) calls keep this title.
     */
    public void show(String title, View view, int requestCode) {
        popupTitle.setText(title);
        this.requestCode = requestCode;
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
