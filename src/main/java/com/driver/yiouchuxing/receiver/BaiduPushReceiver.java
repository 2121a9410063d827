/*
 * Handles Baidu push callbacks: bind, unbind, tag and notification-arrival callbacks only log, a
 * notification click opens MainActivity, and pass-through messages go to processCustomMessage.
 * That method reads the message's "content" field as "type=json" and picks a branch by which
 * keyword the type contains. Most branches post an EventCenter on the default EventBus, with a
 * numeric code and usually an order id read from the json. A few branches start MainActivity or
 * MakeSureActivity instead of, or as well as, posting. The branches read and act on static state:
 * MainActivity.mInstance and isVisible, MakeSureActivity.instance, DriverApp.mCurrentDriver and
 * DriverApp.special_passenger_order_id.
 */
package com.driver.yiouchuxing.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushMessageReceiver;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Push消息处理receiver。 onBind处理绑定结果；
 * onMessage接收透传消息； onSetTags、onDelTags、onListTags是tag相关操作的回调；
 * onNotificationClicked在通知被点击时回调； onUnbind是解绑的回调
 *
 */
public class BaiduPushReceiver extends PushMessageReceiver {

    /**
     * 绑定请求的结果回调，只记录日志。
     *
     * @param context
     *            BroadcastReceiver的执行Context
     * @param errorCode
     *            绑定接口返回值
     * @param appid
     *            应用id
     * @param userId
     *            应用user id
     * @param channelId
     *            应用channel id
     * @param requestId
     *            向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        // Only logs; userId and channelId are not stored or passed on anywhere in this receiver.
        TLog.d("baiduPush", "onBind---i = " + errorCode + ",s = " + appid
                + ",s1 = " + userId + ",s2 = " + channelId + ",s3 = " + requestId);

    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        TLog.d("baiduPush", "onUnbind---i = " + errorCode + ",s = " + requestId);
    }

    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> successTags, List<String> failTags, String requestId) {
        TLog.d("baiduPush", "onSetTags---i = " + errorCode + ",s = " + requestId
                + ",list = " + successTags.toString() + ",list1 = " + failTags);
    }

    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> successTags, List<String> failTags, String requestId) {
        TLog.d("baiduPush", "onDelTags---i = " + errorCode + ",s = " + requestId
                + ",list = " + successTags.toString() + ",list1 = " + failTags);

    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        TLog.d("baiduPush", "onListTags---i = " + errorCode + ",s = " + requestId
                + ",list = " + tags.toString());
    }

    /**
     * 接收透传消息的函数。
     *
     * @param context
     *            上下文
     * @param message
     *            推送的消息
     * @param customContentString
     *            自定义内容
     */
    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {
        TLog.d("baiduPush", "onMessage---s = " + message + ",s1 = "
                + customContentString);
        // Only message is handed on; customContentString is logged and otherwise ignored.
        processCustomMessage(context, message);
    }

    /**
     * 接收通知点击的函数，打开主界面。
     *
     * @param context
     *            上下文
     * @param title
     *            推送的通知的标题
     * @param description
     *            推送的通知的描述
     * @param customContentString
     *            自定义内容
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        TLog.d("baiduPush", "onNotificationClicked---s = " + title + ",s1 = "
                + description + ",s2 = " + customContentString);
        try{
            // The bundle stays empty, so MainActivity learns nothing about which notification was
            // clicked; the same screen opens whatever the title or description.
            Intent intent = new Intent(context, MainActivity.class);

            Bundle bundle = new Bundle();

            intent.putExtras(bundle);
            // NEW_TASK is required because a receiver's Context is not an Activity; CLEAR_TOP
            // brings an existing MainActivity forward and finishes activities above it instead of
            // stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any failure to start the activity, down to a Throwable, is swallowed without
            // logging.
            context.startActivity(intent);}
        catch (Throwable e)
        {

        }
    }

    /**
     * 接收通知到达的函数。
     *
     * @param context
     *            上下文
     * @param title
     *            推送的通知的标题
     * @param description
     *            推送的通知的描述
     * @param customContentString
     *            自定义内容
     */
    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        // Only logs; notification arrival posts no event, and only pass-through messages reach
        // processCustomMessage.
        TLog.d("baiduPush", "onNotificationArrived----s = " + title + ",s1 = "
                + description + ",s2 = " + customContentString);

    }


    /**
     * 完成消息处理：content 格式为 "类型=json"，按类型分发事件
     *
     * @param context
     * @param message
     */
    private void processCustomMessage(Context context, String message) {
        // A pass-through message that arrives while MainActivity.mInstance is null is dropped
        // entirely, not queued, so nothing below runs for it.
        if (null == MainActivity.mInstance) {
            return;
        }
        try {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            // The message must be a JSON object; a parse failure, or a missing "content" key
            // (getString throws JSONException), ends in the catch at the bottom.
            JSONObject jsonMessage = new JSONObject(message);
            String content = null;
            content = jsonMessage.getString("content");
            if (TextUtils.isEmpty(content)) {
                return;
            }

            // Example: content "X={"passenger_order_id":7}" gives type "X" and json
            // {"passenger_order_id":7}. The split is at the first '=', so any later '=' stays in
            // json. With no '=', indexOf returns -1, substring(0, -1) throws, and the catch below
            // takes over.
            String type = content.substring(0, content.indexOf("="));
            String json = content.substring(content.indexOf("=") + 1,
                    content.length());
            TLog.e("Jun","json=============>\n"+json);
            TLog.e("Jun",type);
            JSONObject jsonObject = null;
            // Branches test with contains, in this order, and only the first match runs. The
            // keywords come from string resources or escaped literals, so a type containing
            // several keywords is handled by the earliest one.
            if (type.contains(context.getResources()
                    .getString(R.string.cancle_ck))) {
                jsonObject = new JSONObject(json);
                // Finishes any open MakeSureActivity before the event is posted; the next three
                // branches repeat this step, each posting its own code.
                if (MakeSureActivity.instance != null){
                    MakeSureActivity.instance.finish();
                }
                // optInt yields 0 when passenger_order_id is absent or not numeric, so subscribers
                // receive 0 rather than an error.
                EventBus.getDefault().post(new EventCenter<>(1013,jsonObject.optInt("passenger_order_id")));   //乘客取消
            }
            else if (type.contains(context.getResources()
                    .getString(R.string.cancle_sj))) {
                jsonObject = new JSONObject(json);
                if (MakeSureActivity.instance != null){
                    MakeSureActivity.instance.finish();
                }
                EventBus.getDefault().post(new EventCenter<>(1042,jsonObject.optInt("passenger_order_id")));   //司机取消
            }else if (type.contains("\u5e73\u53f0\u53d6\u6d88\u53f8\u673a")){
                jsonObject = new JSONObject(json);
                if (MakeSureActivity.instance != null){
                    MakeSureActivity.instance.finish();
                }
                EventBus.getDefault().post(new EventCenter<>(1049,jsonObject.optInt("passenger_order_id")));   // 平台取消
            }else if (type.contains("\u5e73\u53f0\u53d6\u6d88\u4e58\u5ba2")){
                jsonObject = new JSONObject(json);
                if (MakeSureActivity.instance != null){
                    MakeSureActivity.instance.finish();
                }
                EventBus.getDefault().post(new EventCenter<>(1050,jsonObject.optInt("passenger_order_id")));   // 平台取消
            }
            else if (type.contains(context.getResources()
                        .getString(R.string.zhipai))) {

                // Unlike the other branches, the whole json is mapped onto a ServerOrderBean with
                // Gson, and that object is what gets posted.
                ServerOrderBean serverOrderBean = new Gson().fromJson(json,ServerOrderBean.class);
                TLog.e("serverOrderBean",serverOrderBean.toString());
                // For a driverType 2 driver whose DriverApp.special_passenger_order_id equals the
                // first passenger's order id, the push is ignored: no event, no activity start and
                // no isCancelOrder call. passengerDtl.get(0) is evaluated here only after both
                // driver checks pass.
                if (DriverApp.mCurrentDriver != null && DriverApp.mCurrentDriver.driverType == 2&&DriverApp.special_passenger_order_id == serverOrderBean.passengerDtl.get(0).passenger_order_id){
                    return;
                }

                    EventBus.getDefault().post(new EventCenter<>(1033,serverOrderBean));   //服务器派单
                // Brings up MainActivity with NEW_TASK, which a receiver context needs, but only
                // when MainActivity.isVisible is false.
                if (!MainActivity.isVisible){
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);}
                // Reads passengerDtl.get(0) unconditionally, so an empty passenger list throws
                // here, after event 1033 was already posted, and is caught below.
                DriverUtils.isCancelOrder(context, serverOrderBean.passengerDtl.get(0).passenger_order_id);
            } else if (type.contains(context.getResources()
                    .getString(R.string.dai_fukuan))) {
                jsonObject = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<>(1022,jsonObject.optInt("passenger_order_id")));   //待付款
            
            } else if (type.contains(context.getResources()
                    .getString(R.string.pay))) {
                jsonObject = new JSONObject(json);
                // There are three outcomes. A current driver whose driverType is neither 1 nor 5
                // gets event 1014, carrying a SpecialTrainPayResult built from amount, the two
                // titles and the order id. A driver of type 1 or 5 gets nothing. With no current
                // driver, 1045 is posted with only the order id.
                if(DriverApp.mCurrentDriver!= null){
                    if (DriverApp.mCurrentDriver.driverType != 1 && DriverApp.mCurrentDriver.driverType != 5) {
                        SpecialTrainPayResult result = new SpecialTrainPayResult();
                        result.setAmount(jsonObject.optDouble("amount"));
                        result.setEndTitle(jsonObject.optString("endTitle"));
                        result.setStartTitle(jsonObject.optString("startTitle"));
                        result.setPassenger_order_id(jsonObject.optInt("passenger_order_id"));
                        EventBus.getDefault().post(new EventCenter<>(1014, result));
                    }
                }else
                    EventBus.getDefault().post(new EventCenter<>(1045,jsonObject.optInt("passenger_order_id")));   //支付
            
                
            } else if (type.contains(context.getResources()
                    .getString(R.string.jiedao))) {
                jsonObject = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<>(1023,jsonObject.optInt("passenger_order_id")));   //接到乘客
                
            } else if (type.contains(context.getResources()
                    .getString(R.string.pass_person))) {
                jsonObject = new JSONObject(json);
                // This branch and the 1041 branch read driver_order_id, and the 1020 branch reads
                // order_id, instead of passenger_order_id; in each, a missing key yields 0.
                EventBus.getDefault().post(new EventCenter<>(1036, jsonObject.optInt("driver_order_id")));   //乘客过期
                
            } else if (type.contains(context.getResources()
                    .getString(R.string.pass_reassignment_ck))) {
                jsonObject = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<>(1020, jsonObject.optInt("order_id")));   //改派过期
            
            } else if (type.contains(context.getResources()
                    .getString(R.string.pass_reassignment_sj))) {
                jsonObject = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<>(1041, jsonObject.optInt("driver_order_id")));   //司机过期
                
            } else if (type.contains(context.getResources()
                    .getString(R.string.shenke))) {
                jsonObject = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<>(1027, jsonObject.optInt("")));
                
            }else if (type.contains(context.getResources()
                    .getString(R.string.renshubianhua))) {
                jsonObject = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<>(1043, jsonObject.optInt("")));   //人数变化
                
            }else if (type.contains(context.getResources().getString(R.string.ck_quxiao_zhuanche))) {//专车乘客取消 推送
                jsonObject = new JSONObject(json);
                // Posts the same code 1042 as the cancle_sj branch, so subscribers cannot tell
                // these two pushes apart by code.
                EventBus.getDefault().post(new EventCenter<>(1042, jsonObject.optInt("passenger_order_id")));

            }else if (type.contains(context.getResources()
                    .getString(R.string.daipingjia))) {
                jsonObject = new JSONObject(json);
                EventBus.getDefault().post(new EventCenter<>(1044, jsonObject.optInt("driver_order_id")));   //待评价
            }else if (type.contains("\u961f\u5217\u5237\u65b0")) {
                // Carries no payload and never parses json.
                EventBus.getDefault().post(new EventCenter<>(1048));

            }else if (type.contains("\u5e02\u5185\u62a2\u5355")) {
                // The sound plays before json is parsed, so it plays even when the json is invalid
                // and the launch below is skipped.
                SoundHelper.get().palyOrder();
                jsonObject = new JSONObject(json);

                // Starts MakeSureActivity without checking visibility. It passes
                // passenger_order_id as orderId, orderModel 2, and the same json parsed a second
                // time into SpecialTrainPassengerEntity as specialPushOrder.
                Intent intent2 = new Intent(context, MakeSureActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("orderId", jsonObject.optInt("passenger_order_id"));
                intent2.putExtra("orderModel", 2);
                intent2.putExtra("specialPushOrder", (Serializable) new Gson().fromJson(json, SpecialTrainPassengerEntity.class));
                context.startActivity(intent2);
            }
        } catch (Exception e) {
            // Every parse or lookup failure in this method ends here: the stack trace is printed
            // and the message is discarded, with no retry.
            e.printStackTrace();
        }
    }

}
