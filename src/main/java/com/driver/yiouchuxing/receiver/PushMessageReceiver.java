/*
 * Receives JPush callbacks through the JPushMessageReceiver API. Most callbacks only log, and
 * onNotifyMessageOpened brings MainActivity to the front. The real work is in
 * processCustomMessage, which runs only while MainActivity.mInstance is set. It splits the message
 * into a type and a JSON body and, in a fixed order of contains checks, posts an EventCenter code
 * on the default EventBus. Depending on the type, it may also close MakeSureActivity.instance,
 * start MainActivity or MakeSureActivity, or play a sound. It reads DriverApp's current driver and
 * special_passenger_order_id to decide some cases.
 */
package com.driver.yiouchuxing.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ServerOrderBean;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPassengerEntity;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPayResult;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.driver.yiouchuxing.ui.activity.MakeSureActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.TLog;
import com.google.gson.Gson;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    /**
     * Custom (pass-through) messages go straight to processCustomMessage, which does all the
     * parsing.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        TLog.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    /**
     * A tap on a notification opens MainActivity, carrying the notification title and text under
     * JPush's standard extra keys. Any error while building or starting the intent is swallowed.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        TLog.e(TAG, "[onNotifyMessageOpened] " + message);
        try {
            //打开自定义的Activity
            Intent i = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
            i.putExtras(bundle);
            // NEW_TASK is needed from a receiver context. CLEAR_TOP finishes any activities above
            // an existing MainActivity so that it comes to the front.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } catch (Throwable throwable) {

        }
    }

    /**
     * Picks a notification button by the extra string it carries. Each known value is only logged
     * for now, and unknown values log a fallback line.
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        TLog.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            // A button with no extra string ends handling here.
            TLog.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            TLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            TLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            TLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            TLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    /**
     * The arrival, dismissal, registration, connection and command callbacks only log their
     * arguments.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        TLog.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        TLog.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        TLog.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        TLog.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        TLog.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * Each tag, alias and mobile-number result calls the superclass first and then logs the
     * result.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        TLog.e(TAG, "[onTagOperatorResult] " + jPushMessage.toString());
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        TLog.e(TAG, "[onCheckTagOperatorResult] " + jPushMessage.toString());
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        TLog.e(TAG, "[onAliasOperatorResult] " + jPushMessage.toString());
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        TLog.e(TAG, "[onMobileNumberOperatorResult] " + jPushMessage.toString());
    }


    /**
     * Works like MyReceiver's parser for the shared types. It adds early returns, closing of
     * MakeSureActivity, two hard-coded platform-cancel types, a queue refresh and a city order
     * grab.
     */
    private void processCustomMessage(Context context, CustomMessage customMessage) {
        // With no MainActivity instance, every custom message is dropped without parsing.
        if (MainActivity.mInstance == null){
            return;
        }
        try {
            String message = customMessage.message;
            // A null or empty message returns before the split, so substring never sees an empty
            // string.
            if (TextUtils.isEmpty(message)){
                return;
            }
            // The type is the text before the first '=' and the body is everything after it. A
            // message with no '=' makes substring throw, and the outer catch handles it.
            String type = message.substring(0, message.indexOf("="));
            String json = message.substring(message.indexOf("=") + 1, message.length());
            TLog.e("Jun", "json=============>\n" + json);
            TLog.e("Jun", type);
            // Matching uses contains in this order, so earlier branches take priority. Note that
            // 1042 is posted by both the cancle_sj and ck_quxiao_zhuanche branches.
            if (type.contains(context.getResources().getString(R.string.cancle_ck))) {
                // Each cancel branch finishes any open MakeSureActivity before posting, so that
                // screen is closed before subscribers react.
                JSONObject jo = new JSONObject(json);
                // 订单已取消，关闭仍打开的待上车界面
                if (MakeSureActivity.instance != null)
                    MakeSureActivity.instance.finish();
                EventBus.getDefault().post(new EventCenter<Integer>(1013, jo.optInt("passenger_order_id")));
            } else if (type.contains(context.getResources().getString(R.string.cancle_sj))) {
                JSONObject jo = new JSONObject(json);
                if (MakeSureActivity.instance != null)
                    MakeSureActivity.instance.finish();
                EventBus.getDefault().post(new EventCenter<Integer>(1042, jo.optInt("passenger_order_id")));
            }else if (type.contains("平台取消司机")) {
                // These two types are matched against literal text, not string resources, and post
                // 1049 and 1050.
                JSONObject jo = new JSONObject(json);
                if (MakeSureActivity.instance != null)
                    MakeSureActivity.instance.finish();
                EventBus.getDefault().post(new EventCenter<Integer>(1049, jo.optInt("passenger_order_id")));
            }else if (type.contains("平台取消乘客")) {
                JSONObject jo = new JSONObject(json);
                if (MakeSureActivity.instance != null)
                    MakeSureActivity.instance.finish();
                EventBus.getDefault().post(new EventCenter<Integer>(1050, jo.optInt("passenger_order_id")));
            }else if (type.contains(context.getResources().getString(R.string.zhipai))) {
                ServerOrderBean serverOrderBean = new Gson().fromJson(json, ServerOrderBean.class);

                TLog.e("serverOrderBean", serverOrderBean.toString());
                // For a driver of type 2, an assignment whose first passenger order id equals
                // DriverApp.special_passenger_order_id is ignored: no event, no activity start and
                // no isCancelOrder call. An empty passengerDtl makes get(0) throw here, before
                // anything is posted.
                if (DriverApp.mCurrentDriver != null && DriverApp.mCurrentDriver.driverType == 2 && DriverApp.special_passenger_order_id == serverOrderBean.passengerDtl.get(0).passenger_order_id) {
                    return;
                }

                EventBus.getDefault().post(
                        new EventCenter<ServerOrderBean>(
                                1033,
                                serverOrderBean));
                // MainActivity is only started when it is not visible, so a visible instance is
                // not restarted.
                if (!MainActivity.isVisible) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // This runs after the event and any activity start, again using the first
                // passenger's order id.
                DriverUtils.isCancelOrder(context, serverOrderBean.passengerDtl
                        .get(0).passenger_order_id);
            } else if (type.contains(context.getResources().getString(R.string.dai_fukuan))) {
                JSONObject jo = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<Integer>(1022, jo.optInt("passenger_order_id")));
            } else if (type.contains(context.getResources().getString(R.string.pay))) {
                // The same rule as in MyReceiver applies: a driver whose driverType is not 1 gets
                // 1014 with amount and titles, a type-1 driver gets nothing, and no driver gets
                // 1045 with the order id.
                JSONObject jo = new JSONObject(json);
                if (DriverApp.mCurrentDriver != null) {
                    if (DriverApp.mCurrentDriver.driverType != 1) {
                        SpecialTrainPayResult specialTrainPayResult = new SpecialTrainPayResult();
                        specialTrainPayResult.setAmount(jo.optDouble("amount"));
                        specialTrainPayResult.setEndTitle(jo.optString("endTitle"));
                        specialTrainPayResult.setStartTitle(jo.optString("startTitle"));
                        specialTrainPayResult.setPassenger_order_id(jo.optInt("passenger_order_id"));
                        EventBus.getDefault().post(new EventCenter<SpecialTrainPayResult>(1014, specialTrainPayResult));
                    }
                }else{
                    EventBus.getDefault().post(new EventCenter<Integer>(1045,jo.optInt("passenger_order_id")));
                }
            } else if (type.contains(context.getResources().getString(R.string.jiedao))) {
                JSONObject jo = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<Integer>(1023, jo.optInt("passenger_order_id")));
            } else if (type.contains(context.getResources().getString(R.string.pass_person))) {
                JSONObject jo = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<Integer>(1036, jo.optInt("driver_order_id")));
            } else if (type.contains(context.getResources().getString(R.string.pass_reassignment_ck))) {
                JSONObject jo = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<Integer>(1020, jo.optInt("order_id")));
            } else if (type.contains(context.getResources().getString(R.string.pass_reassignment_sj))) {
                JSONObject jo = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<Integer>(1041, jo.optInt("driver_order_id")));
            } else if (type.contains(context.getResources().getString(R.string.shenke))) {
                JSONObject jo = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<Integer>(1027, jo.optInt("")));
            } else if (type.contains(context.getResources().getString(R.string.renshubianhua))) {
                JSONObject jo = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<Integer>(1043, jo.optInt("")));
            } else if (type.contains(context.getResources().getString(R.string.ck_quxiao_zhuanche))) {
                JSONObject jo = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<Integer>(1042, jo.optInt("passenger_order_id")));
            } else if (type.contains(context.getResources().getString(R.string.daipingjia))) {
                JSONObject jo = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<Integer>(1044, jo.optInt("driver_order_id")));
            }else if(type.contains("队列刷新")){
                // This literal type posts 1048 with no payload, and the body is not parsed.
                EventBus.getDefault().post(new EventCenter<Integer>(1048));
            }else if (type.contains("市内抢单")) {
                // The sound plays before parsing, so it still plays if the JSON is bad.
                SoundHelper.get().palyOrder();
                JSONObject jo = new JSONObject(json);
                Intent scheduleIntent = new Intent(context, MakeSureActivity.class);
                scheduleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                scheduleIntent.putExtra("orderId", jo.optInt("passenger_order_id"));
                // MakeSureActivity receives the order id, an orderModel of 2, and the whole body
                // mapped to SpecialTrainPassengerEntity, passed as a Serializable extra.
                scheduleIntent.putExtra("orderModel", 2);
                SpecialTrainPassengerEntity specialTrainPassengerEntity=new Gson().fromJson(json, SpecialTrainPassengerEntity.class);
                scheduleIntent.putExtra("specialPushOrder", (Serializable) specialTrainPassengerEntity);
                context.startActivity(scheduleIntent);
            }

        } catch (Exception e) {
            // Parse errors, an empty passenger list and failed casts all end here, with only a
            // stack trace printed.
            e.printStackTrace();
        }
    }
}
