/*
 * Lets the driver choose which order modes to listen for, real-time and/or reservation, with an
 * optional window of start and end times, and saves the choice to the server. initViewsAndEvents
 * builds the date popup, makes the reservation checkbox show or hide the time section, then calls
 * getModel to prefill the screen from the stored settings. A time pick goes from ChooseDatePopup
 * through setTimeTxt, where isClickStartTime decides which of the two fields gets it. startTime
 * and endTime hold the strings sent to the server, and empty means unset. setModel sends only the
 * checked modes and the set times, and closes the activity on success.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ModelSetBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.widgets.popu.ChooseDatePopup;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.TLog;
import com.tallazo.ARequestCallback;
import com.tallazo.bean.BaseBean;

import java.util.Date;
import java.util.HashMap;

import org.feezu.liuli.timeselector.Utils.DateUtil;

public class ModelSetFragmnet extends BaseFragment {


    CheckBox cbRealTime;
    CheckBox cbReservation;
    TextView txtStartTime;
    TextView txtEndTime;
    ImageView ivStartClear;
    ImageView ivEndClear;
    LinearLayout llReservationContent;
    View popupShowBg;
    /**
     * When set, these hold "yyyy-MM-dd HH:mm:ss" text; empty means the hint is shown and the time
     * is left out of the save request.
     */
    private String startTime = "";
    private String endTime = "";


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        initTitle(true,true,false,false,false,R.drawable.return_black,"模式设置",-1,"","");
        registerBack();
        initChooseDatePopup();
        // setChecked in getModel also fires this listener, so prefilling the reservation mode
        // opens the time section as well.
        cbReservation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showReservationContent(isChecked);
            }
        });
        getModel();
    }

    private void showReservationContent(boolean isShow) {
        if (isShow) {
            llReservationContent.setVisibility(View.VISIBLE);
        } else {
            llReservationContent.setVisibility(View.GONE);
        }
    }




    /**
     * Returns the start time to unset: clears the text so the "当前时间" hint shows, empties startTime
     * and hides the clear icon. initEndTime does the same for the end time with "任意时间".
     */
    private void initStartTime() {
        txtStartTime.setText("");
        txtStartTime.setHint("当前时间");
        startTime = "";
        ivStartClear.setVisibility(View.GONE);
    }

    private void initEndTime() {
        txtEndTime.setText("");
        txtEndTime.setHint("任意时间");
        endTime = "";
        ivEndClear.setVisibility(View.GONE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_model_set;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }



    /**
     * Set before the popup opens and read later in setTimeTxt, because the popup's confirm
     * callback does not say which field it belongs to.
     */
    private boolean isClickStartTime;
    private ChooseDatePopup chooseDatePopup;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time://开始时间
                isClickStartTime = true;
                showDatePopup(true,new Date(System.currentTimeMillis()));
                break;
            case R.id.ll_end_time://结束时间
                isClickStartTime = false;
                // The end picker starts 30 minutes (1,800,000 ms) after the chosen start, or 30
                // minutes after now if no start is set; a start of 10:00 opens it at 10:30.
                Date nowDate = new Date(System.currentTimeMillis()+30*60*1000);
                Date startDate = !TextUtils.isEmpty(startTime) ? new Date(DateUtil.parse(startTime,"yyyy-MM-dd HH:mm").getTime()+30*60*1000) : nowDate;
                showDatePopup(false,startDate);
                break;
            case R.id.iv_start_clear:
                initStartTime();
                break;
            case R.id.iv_end_clear:
                initEndTime();
                break;
            case R.id.btn_confirm:
                setModel();
                break;
        }
    }

    private void initChooseDatePopup() {
        // Built once and reused for both fields; showDatePopup only resets its mode and initial
        // date.
        chooseDatePopup = new ChooseDatePopup(mContext);
        chooseDatePopup.setDateChooseListener(new ChooseDatePopup.chooseDatePopupConfirm() {
            @Override
            public void chooseDateConfirm(String chooseDate, String hour, String minute) {
                setTimeTxt(chooseDate,hour,minute);
            }
        });
        // Hides the dimming backdrop however the popup closes, matching the show in showDatePopup.
        chooseDatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupShowBg.setVisibility(View.GONE);
            }
        });
    }

    private void showDatePopup(boolean isStartTime,Date time) {
        chooseDatePopup.setDate(isStartTime,time);
        chooseDatePopup.show(llReservationContent);
        popupShowBg.setVisibility(View.VISIBLE);
    }

    /**
     * The label shows chooseDate with hour:minute appended. The stored value is built only when
     * chooseDate contains a space: the second space-separated part goes through exchangeDate to
     * "yyyy-MM-dd", then hour, minute and ":00" are added, so 09 and 30 give "<date> 09:30:00".
     * Without a space the label changes but the stored value keeps its old content.
     */
    private void setTimeTxt(String chooseDate, String hour, String minute) {
        if(isClickStartTime){
            txtStartTime.setText(chooseDate + hour + ":" + minute);
            if(chooseDate.contains(" ")){
                startTime = com.driver.yiouchuxing.utils.DateUtil.exchangeDate(chooseDate.split(" ")[1],"yyyy-MM-dd") + " "+hour+":"+minute+":00";
            }
            ivStartClear.setVisibility(View.VISIBLE);
        }else{
            txtEndTime.setText(chooseDate + hour + ":" + minute);
            if(chooseDate.contains(" ")){
                endTime = com.driver.yiouchuxing.utils.DateUtil.exchangeDate(chooseDate.split(" ")[1],"yyyy-MM-dd") + " "+hour+":"+minute+":00";
            }
            ivEndClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置模式
     */
    private void setModel(){
        // driverId is always sent; ss "1" and yy "2" only for checked modes, and stime and etime
        // whenever they are set, even if reservation is unchecked.
        HashMap<String,String> map = new HashMap<>();
        map.put("driverId",DriverApp.mCurrentDriver.employee_id+"");
        if(cbRealTime.isChecked()){
            map.put("ss","1");
        }
        if(cbReservation.isChecked()){
            map.put("yy","2");
        }

        if(!TextUtils.isEmpty(startTime)){
            map.put("stime",startTime);
        }

        if(!TextUtils.isEmpty(endTime)){
            map.put("etime",endTime);
        }
        // Request code 1; success closes the hosting activity, and failure or error keeps the
        // screen open with a message.
        MainBiz.listenModelSetSave(new ARequestCallback() {
            @Override
            public void onSuccess(int flag, Object response) {
                tip("设置成功");
                getActivity().finish();
            }

            @Override
            public void onFail(int flag, String message) {
                tip(message);
            }

            @Override
            public void onError(int flag, String error) {
                TLog.e("listenModelSetSave",error);
                tip("设置失败");
            }
        },BaseBean.class,1,map);
    }


    /**
     * 获取模式
     */
    private void getModel(){
        ARequestCallback callback = new ARequestCallback() {
            @Override
            public void onSuccess(int flag, Object response) {
                ModelSetBean bean = (ModelSetBean) response;
                if(bean!=null){
                    // Settings are only switched on here, never off, so a mode the server does not
                    // list keeps its unchecked default.
                    if(bean.getSs().equals("1")){
                        cbRealTime.setChecked(true);
                    }
                    if(bean.getYy().equals("2")){
                        cbReservation.setChecked(true);
                        showReservationContent(true);
                        if(!TextUtils.isEmpty(bean.getStime())){
                            // A positive difference means the stored start is already past, so it
                            // is reset to the "now" hint; a start one hour ago gives 3,600,000 and
                            // resets. A future start is shown as "MM月dd日", weekday and "HH:mm",
                            // and kept as startTime.
                            long nowLong = System.currentTimeMillis()-DateUtil.parse(bean.getStime(),"yyyy-MM-dd HH:mm:ss").getTime();
                            if(nowLong>0){
                                initStartTime();
                            }else{
                                Date startDate = DateUtil.parse(bean.getStime(),"yyyy-MM-dd HH:mm:ss");
                                txtStartTime.setText(DateUtil.format(startDate,"MM月dd日")+" "+com.driver.yiouchuxing.utils.DateUtil.getWeek2(startDate)+" "+DateUtil.format(startDate,"HH:mm"));
                                startTime = bean.getStime();
                                ivStartClear.setVisibility(View.VISIBLE);
                            }
                        }
                        // The end time is shown and kept without the past-time check used for the
                        // start.
                        if(!TextUtils.isEmpty(bean.getEtime())){
                            Date endDate = DateUtil.parse(bean.getEtime(),"yyyy-MM-dd HH:mm:ss");
                            txtEndTime.setText(DateUtil.format(endDate,"MM月dd日")+" "+com.driver.yiouchuxing.utils.DateUtil.getWeek2(endDate)+" "+DateUtil.format(endDate,"HH:mm"));
                            endTime = bean.getEtime();
                            ivEndClear.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFail(int flag, String message) {
                tip(message);
            }

            @Override
            public void onError(int flag, String error) {
                TLog.e("listenModelSetQUERY",error);
            }
        };
        // employee_id is an int here and is sent as its decimal string, the same way setModel
        // sends it.
        int driverId = DriverApp.mCurrentDriver.employee_id;
        MainBiz.listenModelSetQUERY(callback,ModelSetBean.class,1,driverId+"");
    }
}
