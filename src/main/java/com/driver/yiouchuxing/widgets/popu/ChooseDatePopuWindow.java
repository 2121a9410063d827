/*
 * Shows a bottom-anchored popup whose DatePicker starts on today's date and copies every change
 * into a TimeBean with a 1-based month. Callers open it through a show overload, which records a
 * request code. Tapping the confirm view posts that code and the TimeBean on the default EventBus,
 * and cancel only dismisses. Every constructor runs the same init, so the picker and both click
 * listeners exist before any show call.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.TimeBean;
import com.github.obsessive.library.eventbus.EventCenter;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 时间选择弹框
 */
public class ChooseDatePopuWindow extends PopupWindow implements View.OnClickListener {

    private TextView popupTitle;
    private TextView tvCancel;
    private TextView tvSuccess;
    private Unbinder unbinder;
    private DatePicker datePicker;
    /**
     * Holds the current selection. It is created once and then updated in place on each change,
     * not replaced.
     */
    private TimeBean timeBean;

    /**
     * Set by each show call and sent with the confirm event, so subscribers can tell which request
     * the date answers.
     */
    private int requestCode;
    private View mainView;

    public ChooseDatePopuWindow(Context context) {
        super(context);
        init(context);
    }

    public ChooseDatePopuWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChooseDatePopuWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mainView = View.inflate(context, R.layout.pop_choose_date, null);
        unbinder = ButterKnife.bind(mainView);
        popupTitle = mainView.findViewById(R.id.popup_title);
        tvCancel = mainView.findViewById(R.id.tv_cancel);
        tvSuccess = mainView.findViewById(R.id.tv_success);
        tvCancel.setOnClickListener(this);
        tvSuccess.setOnClickListener(this);
        // initDatePicker finds the picker inside mainView, so it has to run after the inflate
        // above.
        initDatePicker();
        this.setContentView(mainView);
        //设置宽度为全屏
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置控件的高度自适应
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置是否可以获取焦点
        this.setFocusable(true);
        this.setAnimationStyle(R.style.info_upload_photo_popu_anim); //设置动画
        // A semi-transparent black ARGB colour used as the popup background.
        this.setBackgroundDrawable(new ColorDrawable(0x60000000));
        this.setOutsideTouchable(false);
        mainView.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private void initDatePicker() {
        final Calendar cal = Calendar.getInstance();
        final int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so one is added to store a 1..12 month. For example, March
        // reads as 2 and is stored as 3, and datePicker.init below gets month - 1 back.
        final int month = cal.get(Calendar.MONTH) + 1;
        final int day = cal.get(Calendar.DAY_OF_MONTH);

        // Seeds timeBean with today, so confirming without touching the picker still posts a full
        // date.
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
                // The listener reports a 0-based month, so adding one keeps the bean in the same
                // 1..12 range as the seed.
                setOnDateChanged(year, monthOfYear + 1, dayOfMonth);
            }
        });
    }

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
     * The title stays set for later calls to show(View, int), because that overload never resets
     * it.
     */
    public void show(String title, View view, int requestCode) {
        popupTitle.setText(title);
        this.requestCode = requestCode;
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_success:
                // Only the confirm view posts an event. The code is whichever one the last show
                // call stored.
                EventBus.getDefault().post(new EventCenter<TimeBean>(requestCode, timeBean));
                break;
        }
        // Runs for both ids, so cancel and confirm each close the popup.
        dismiss();
    }
}
