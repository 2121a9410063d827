/*
 * Handles Xiaomi push callbacks for the driver app: registration and command results, notification
 * arrival and taps, and pass-through messages. Each callback records the latest content, topic,
 * alias or account in instance fields, and command results also record the registration id and
 * accept-time window. Pass-through messages go to processCustomMessage, which splits the extra
 * "content" value into a type and a JSON body. It then picks one branch by matching the type
 * against string resources and posts an EventCenter event on the default EventBus, sometimes also
 * closing MakeSureActivity or starting an activity. Tapping a notification only brings
 * MainActivity forward.
 */
package com.driver.yiouchuxing.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Subclass of the Xiaomi SDK receiver; every callback overrides a PushMessageReceiver hook, and
 * the fields below hold only what the latest callback on this instance wrote.
 */
public class MiPushReceiver extends PushMessageReceiver {

    /**
     * Set from the first command argument when a "register" command reports result code 0.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private  String mTopic;
    private String mAlias;
    private String mUserAccount;
    /**
     * Start and end of the accept-time window, taken from the first and second arguments of a
     * successful "accept-time" command; null if the SDK supplied fewer arguments.
     */
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // The else-if chain keeps only the first non-empty source, so a message with both a topic
        // and an alias updates mTopic and leaves mAlias as it was.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        TLog.d("miPush", "onReceivePassThroughMessage-----MiPushMessage = " + message.toString());
        // Logs every extra key/value pair before dispatch, so the raw "content" entry parsed later
        // appears in the log even when parsing fails.
        for (Map.Entry<String, String> stringStringEntry : message.getExtra().entrySet()) {
            TLog.d("miPush", "Key = " + stringStringEntry.getKey() + ", Value = " + stringStringEntry.getValue());
        }

        // Only pass-through messages are parsed; notification arrivals and taps never reach the
        // dispatch below.
        processCustomMessage(context, message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

        // The launch is wrapped so that a failure to start the activity is swallowed and the tap
        // is still logged below.
        try {  //跳转到主界面
            Intent intent = new Intent(context,MainActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            // NEW_TASK is required to start an activity from a receiver's non-activity context;
            // CLEAR_TOP reuses an existing MainActivity and removes any activities stacked above
            // it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }catch (Throwable ignored){

        }

        TLog.d("miPush","onNotificationMessageClicked--message = "+message.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        TLog.d("miPush","onNotificationMessageArrived--message = "+message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing arguments become null instead of throwing, e.g. a command with one argument
        // yields cmdArg1 = that value and cmdArg2 = null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);

        if ("register".equals(command)) {
            // Result code 0 is treated as success; any other code leaves the stored value
            // untouched.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }

        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }

        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // Unsetting an alias stores the alias that was removed, the same as setting one.
                mAlias = cmdArg1;
            }

        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }

        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
        TLog.d("miPush","onCommandResult--message = "+message.toString());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Same handling as the "register" branch of onCommandResult, so mRegId is filled whichever
        // of the two callbacks the SDK invokes.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
        TLog.d("miPush","onReceiveRegisterResult--message = "+message.toString());
    }

    /**
     * Parses a "type=json" string from the message extras and translates it into one EventBus
     * event or screen action; every failure inside is caught and printed, never rethrown.
     */
    private void processCustomMessage(Context context, MiPushMessage message) {
        //如果已经到了主界面
        if (MainActivity.mInstance == null) {
            // Messages that arrive before MainActivity has an instance are dropped, not queued.
            return;
        }
        try {

            Map<String, String> extra = message.getExtra();
            if (extra == null) {
                return;
            }

            // 内容格式为 "类型=json"
            String content = extra.get("content");
            if (TextUtils.isEmpty(content)) {
                return;
            }

            // Splits at the first '=' only, e.g. "T={\"passenger_order_id\":7}" gives type "T" and
            // json "{\"passenger_order_id\":7}"; a string with no '=' makes substring(0, -1)
            // throw, and the catch below ends handling.
            String type = content.substring(0, content.indexOf("="));
            String json = content.substring(content.indexOf("=") + 1, content.length());
            TLog.e("Jun", "json=============>\n" + json);
            TLog.e("Jun", type);

            // Branches are tested in order with contains(), so a type that contains several keys
            // takes the earliest matching branch.
            if (type.contains(context.getResources().getString(R.string.cancle_ck))) {//取消订单
                JSONObject j1 = new JSONObject(json);
                // Each cancellation branch closes an open MakeSureActivity before posting its
                // event.
                if(MakeSureActivity.instance != null) {
                    MakeSureActivity.instance.finish();
                }
                // optInt returns 0 when the key is missing or not numeric, so subscribers can
                // receive 0 as the order id.
                EventBus.getDefault().post(new EventCenter<>(1013, j1.optInt("passenger_order_id")));

            }

            else if (type.contains(context.getResources().getString(R.string.cancle_sj))){
                JSONObject j1 = new JSONObject(json);
                if(MakeSureActivity.instance != null) {
                    MakeSureActivity.instance.finish();
                }
                EventBus.getDefault().post(new EventCenter<>(1042, j1.optInt("passenger_order_id")));
            }
            else if(type.contains("平台取消司机")){ //平台取消订单
                JSONObject j1 = new JSONObject(json);
                if(MakeSureActivity.instance != null) {
                    MakeSureActivity.instance.finish();
                }
                EventBus.getDefault().post(new EventCenter<>(1049, j1.optInt("passenger_order_id")));
            }
            else if(type.contains("平台取消乘客")){
                JSONObject j1 = new JSONObject(json);  //平台取消乘客
                if(MakeSureActivity.instance != null) {
                    MakeSureActivity.instance.finish();
                }
                EventBus.getDefault().post(new EventCenter<>(1050, j1.optInt("passenger_order_id")));
            }
            else if (type.contains(context.getResources().getString(R.string.zhipai))) {
                // Gson maps the JSON to ServerOrderBean; an empty passengerDtl list makes get(0)
                // throw, which the outer catch absorbs, so no event is posted.
                ServerOrderBean orderBean = new Gson().fromJson(json,ServerOrderBean.class);
                TLog.e("serverOrderBean",orderBean.toString());
                //为包车司机，并且为自己的订单
                if (DriverApp.mCurrentDriver != null && DriverApp.mCurrentDriver.driverType == 2 &&
                        DriverApp.special_passenger_order_id == orderBean.passengerDtl.get(0).passenger_order_id){
                    return;
                }

                // The event is posted before MainActivity is started, so an existing instance
                // receives it at once.
                EventBus.getDefault().post(new EventCenter<>(1033, orderBean));
                //主界面不可见时打开主界面
                if (!MainActivity.isVisible) {
                    Intent intent = new Intent(context,MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // Runs after the event and the possible launch, using the same first passenger
                // order id.
                DriverUtils.isCancelOrder(context, orderBean.passengerDtl.get(0).passenger_order_id);
            }

            else if(type.contains(context.getResources().getString(R.string.dai_fukuan))) { //待付款
                JSONObject j1 = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<>(1022, j1.optInt("passenger_order_id")));
            }
            else if (type.contains(context.getResources().getString(R.string.pay))) {

                JSONObject j1 = new JSONObject(json);

                //包车 隐藏支付结果
                if (DriverApp.mCurrentDriver != null) {
                    if (DriverApp.mCurrentDriver.driverType != 1
                            && DriverApp.mCurrentDriver.driverType != 5){

                        SpecialTrainPayResult result = new SpecialTrainPayResult();
                        // optDouble yields NaN and optString yields an empty string when those
                        // keys are absent.
                        result.setAmount(j1.optDouble("amount"));
                        result.setEndTitle(j1.optString("endTitle"));
                        result.setStartTitle(j1.optString("startTitle"));
                        result.setPassenger_order_id(j1.optInt("passenger_order_id"));
                        EventBus.getDefault().post(new EventCenter<>(1014, result));

                    }
                } else {
                    EventBus.getDefault().post(new EventCenter<>(1045, j1.optInt("passenger_order_id")));
                }


            }else if(type.contains(context.getResources().getString(R.string.jiedao))){//接到乘客
                JSONObject j1 = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<>(1023, j1.optInt("passenger_order_id")));

            }else if(type.contains(context.getResources().getString(R.string.pass_person))){//改派推送
                JSONObject j1 = new JSONObject(json);
                // This branch reads driver_order_id, the next one reads order_id, so the id a
                // subscriber receives depends on which key the message carries.
                EventBus.getDefault().post(new EventCenter<>(1036, j1.optInt("driver_order_id")));
            }else if(type.contains(context.getResources().getString(R.string.pass_reassignment_ck))){ //乘客改派
                JSONObject j1 = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<>(1020, j1.optInt("order_id")));
            }else if(type.contains(context.getResources().getString(R.string.pass_reassignment_sj))){//司机改派
                JSONObject j1 = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<>(1041, j1.optInt("driver_order_id")));

            }else if(type.contains(context.getResources().getString(R.string.shenke))){//司机申请融单
                JSONObject j1 = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<>(1027, j1.optInt("")));
            }else if(type.contains(context.getResources().getString(R.string.renshubianhua))){//人数变化

                JSONObject j1 = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<>(1043, j1.optInt("")));

            }else if(type.contains(context.getResources().getString(R.string.ck_quxiao_zhuanche))){ //乘客取消司机绑定的专车单生成点对点
                JSONObject j1 = new JSONObject(json);
                // Posts the same event code as the cancle_sj branch, so subscribers handle both
                // alike.
                EventBus.getDefault().post(new EventCenter<>(1042, j1.optInt("passenger_order_id")));

            } else if(type.contains(context.getResources().getString(R.string.daipingjia))) {  //待评价
                JSONObject j1 = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<>(1044, j1.optInt("driver_order_id")));
            } else if(type.contains("队列刷新")) {  //平台队列刷新
                // This type carries no payload, so the JSON body is not parsed.
                EventBus.getDefault().post(new EventCenter<>(1048));
            } else if(type.contains("市内抢单")) {  //市内抢单
                // Plays the order sound before parsing, so the sound still plays even if the JSON
                // is invalid and the screen never opens.
                SoundHelper.get().palyOrder();
                JSONObject j1 = new JSONObject(json);
                Intent intent = new Intent(context, MakeSureActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("orderId", j1.optInt("passenger_order_id"));
                intent.putExtra("orderModel", 2);
                // The same JSON body is parsed twice: once for the order id and once into the
                // entity passed as a Serializable extra.
                intent.putExtra("specialPushOrder", (Serializable) new Gson().fromJson(json,SpecialTrainPassengerEntity.class));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Catches parse errors, missing '=' and empty lists alike; the push is then silently
            // dropped apart from the stack trace.
            e.printStackTrace();
        }
    }

}
