/*
 * Handles MobPush callbacks for the driver app, logging each callback and dispatching custom
 * messages. A custom message's content is a "type=json" string; the type is matched against string
 * resources in a fixed order and mapped to EventCenter events posted on the default EventBus. Some
 * branches also close MakeSureActivity or start MainActivity or MakeSureActivity. The
 * notification, alias and tag callbacks only log what they receive. Custom messages are ignored
 * until MainActivity has an instance.
 */
package com.driver.yiouchuxing.receiver;

import android.content.Context;
import android.content.Intent;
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
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements the SDK's MobPushReceiver interface, so the fully qualified name is needed to avoid
 * clashing with this class's own name; it holds no state between callbacks.
 */
public class MobPushReceiver implements com.mob.pushsdk.MobPushReceiver {

    @Override
    public void onCustomMessageReceive(Context context,MobPushCustomMessage mobPushCustomMessage){
        TLog.d("mobPush","onCustomMessageReceive = "+mobPushCustomMessage.toString());
        System.out.println("mobPush"+" onCustomMessageReceive = "+mobPushCustomMessage.toString());
        // Only custom (pass-through) messages are dispatched; notification callbacks stop at
        // logging.
        processCustomMessage(context, mobPushCustomMessage);
    }

    @Override
    public void onNotifyMessageReceive(final Context context, MobPushNotifyMessage mobPushNotifyMessage){
        TLog.d("mobPush","onNotifyMessageReceive = "+mobPushNotifyMessage.toString());
        System.out.println("mobPush"+" onNotifyMessageReceive = "+mobPushNotifyMessage.toString());

        CustomMobNotification notification = new CustomMobNotification();
    }

    @Override
    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage){
        TLog.d("mobPush","onNotifyMessageOpenedReceive = "+mobPushNotifyMessage.toString());
        System.out.println("mobPush"+" onNotifyMessageOpenedReceive = "+mobPushNotifyMessage.toString());
    }

    @Override
    public void onTagsCallback(Context context, String[] strings, int i, int i1){

        // Tags are appended with no separator, e.g. {"a","b"} is logged as "[ab]".
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (String str : strings) {
            sb.append(str);
        }
        sb.append("]");
        TLog.d("mobPush","onTagsCallback = strings = "+sb.toString()+",i = "+i+",i1="+i1);
    }

    @Override
    public void onAliasCallback(Context context, String s, int i, int i1){
        TLog.d("mobPush","onTagsCallback = strings = "+s.toString()+",i = "+i+",i1="+i1);
        System.out.println("mobPush"+" onAliasCallback:"+s+"  "+i+"  "+i1);
    }

    /**
     * Reads the message content directly and maps its type to one EventBus event or screen action;
     * any exception is printed and swallowed.
     */
    private void processCustomMessage(Context context, MobPushCustomMessage mobPushCustomMessage) {
//        如果已经到了主界面
        if (MainActivity.mInstance == null) {
            // Messages arriving before MainActivity has an instance are discarded.
            return;
        }
        try {
            // 内容格式为 "类型=json"
            String content = mobPushCustomMessage.getContent();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // Checked on the whole content before splitting, so this message works even without an
            // '=' and never reaches the type chain below.
            if (content.contains("队列刷新")){
                EventBus.getDefault().post(new EventCenter<>(1048));
                return;
            }
            // Splits at the first '='; content without one makes substring throw, and the catch
            // below ends handling with no event.
            String type = content.substring(0, content.indexOf("="));
            String json = content.substring(content.indexOf("=") + 1, content.length());
                TLog.e("Jun", "json=============>\n" + json);
                TLog.e("Jun", type);
                // First match wins: contains() tests run in the order written, so overlapping type
                // strings resolve to the earliest branch.
                if (type.contains(context.getResources().getString(R.string.cancle_ck))) {//取消订单
                    JSONObject j1 = new JSONObject(json);
                    if(MakeSureActivity.instance != null) {
                    MakeSureActivity.instance.finish();
                }
                // optInt falls back to 0 when passenger_order_id is absent.
                EventBus.getDefault().post(new EventCenter<>(1013, j1.optInt("passenger_order_id")));

                }else if (type.contains(context.getResources().getString(R.string.cancle_sj))){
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
                    // An empty passengerDtl list makes get(0) throw; the outer catch swallows it
                    // and nothing is posted.
                    ServerOrderBean orderBean = new Gson().fromJson(json,ServerOrderBean.class);
                    TLog.e("serverOrderBean",orderBean.toString());
                    //为包车司机，并且为自己的订单
                    if (DriverApp.mCurrentDriver != null && DriverApp.mCurrentDriver.driverType == 2 &&
                            DriverApp.special_passenger_order_id == orderBean.passengerDtl.get(0).passenger_order_id){
                        return;
                    }

                    EventBus.getDefault().post(new EventCenter<>(1033, orderBean));
                    //主界面不可见时打开主界面
                    if (!MainActivity.isVisible) {
                        Intent intent = new Intent(context,MainActivity.class);
                        // addFlags keeps any flags already on the intent, and NEW_TASK is needed
                        // because the context is not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    DriverUtils.isCancelOrder(context, orderBean.passengerDtl.get(0).passenger_order_id);
                }

                else if (type.contains(context.getResources().getString(R.string.dai_fukuan))) { //待付款
                    JSONObject j1 = new JSONObject(json);
                    EventBus.getDefault().post(new EventCenter<>(1022, j1.optInt("passenger_order_id")));
                }
                else if (type.contains(context.getResources().getString(R.string.pay))) {

                    JSONObject j1 = new JSONObject(json);

                    //包车 隐藏支付结果
                    if (DriverApp.mCurrentDriver != null) {
                        // Only driver type 1 is excluded from the SpecialTrainPayResult event
                        // here; with no driver logged in, the order id goes out under 1045
                        // instead.
                        if (DriverApp.mCurrentDriver.driverType != 1){
                            SpecialTrainPayResult result = new SpecialTrainPayResult();
                            // Missing amount gives NaN and missing titles give empty strings.
                            result.setAmount(j1.optDouble("amount"));
                            result.setEndTitle(j1.optString("endTitle"));
                            result.setStartTitle(j1.optString("startTitle"));
                            result.setPassenger_order_id(j1.optInt("passenger_order_id"));

                            EventBus.getDefault().post(new EventCenter<>(1014, result));

                        }
                    } else {
                        EventBus.getDefault().post(new EventCenter<>(1045, j1.optInt("passenger_order_id")));
                    }


                }

                else if(type.contains(context.getResources().getString(R.string.jiedao))){//接到乘客
                    JSONObject j1 = new JSONObject(json);
                    EventBus.getDefault().post(new EventCenter<>(1023, j1.optInt("passenger_order_id")));

                }
                else if(type.contains(context.getResources().getString(R.string.pass_person))){//改派推送
                    JSONObject j1 = new JSONObject(json);
                    EventBus.getDefault().post(new EventCenter<>(1036, j1.optInt("driver_order_id")));
                }
                else if(type.contains(context.getResources().getString(R.string.pass_reassignment_ck))){ //乘客改派
                    JSONObject j1 = new JSONObject(json);
                    // Reads order_id, while the neighbouring reassignment branches read
                    // driver_order_id.
                    EventBus.getDefault().post(new EventCenter<>(1020, j1.optInt("order_id")));
                }
                else if(type.contains(context.getResources().getString(R.string.pass_reassignment_sj))){//司机改派
                    JSONObject j1 = new JSONObject(json);
                    EventBus.getDefault().post(new EventCenter<>(1041, j1.optInt("driver_order_id")));

                }
                else if(type.contains(context.getResources().getString(R.string.shenke))){//司机申请融单
                    JSONObject j1 = new JSONObject(json);
                    EventBus.getDefault().post(new EventCenter<>(1027, j1.optInt("")));
                }
                else if(type.contains(context.getResources().getString(R.string.renshubianhua))){//人数变化

                    JSONObject j1 = new JSONObject(json);
                    EventBus.getDefault().post(new EventCenter<>(1043, j1.optInt("")));

                }
                else if(type.contains(context.getResources().getString(R.string.ck_quxiao_zhuanche))){ //乘客取消司机绑定的专车单生成点对点
                    JSONObject j1 = new JSONObject(json);
                    // Reuses the event code of the cancle_sj branch, so subscribers treat both the
                    // same.
                    EventBus.getDefault().post(new EventCenter<>(1042, j1.optInt("passenger_order_id")));

                }
            else if(type.contains(context.getResources().getString(R.string.daipingjia))) {  //待评价
                JSONObject j1 = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<>(1044, j1.optInt("driver_order_id")));
            }
            else if(type.contains("市内抢单")) {  //市内抢单
                // The sound plays before parsing, so it sounds even if the JSON is invalid and
                // MakeSureActivity never opens.
                SoundHelper.get().palyOrder();
                JSONObject j1 = new JSONObject(json);
                Intent intent = new Intent(context, MakeSureActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("orderId", j1.optInt("passenger_order_id"));
                intent.putExtra("orderModel", 2);
                // The same JSON body is parsed into the entity passed as a Serializable extra,
                // alongside the id read from it above.
                intent.putExtra("specialPushOrder", (Serializable) new Gson().fromJson(json,SpecialTrainPassengerEntity.class));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
