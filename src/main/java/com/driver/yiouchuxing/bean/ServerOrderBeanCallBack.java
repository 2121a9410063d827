/*
 * OkHttp callback parser that turns a response body into ServerOrderBeanNew. When the JSON code
 * marks the login as no longer valid, it instead signs the driver out of the push services and
 * opens the login screen. Subclasses supply the other Callback methods; this class fixes only how
 * the body is parsed.
 */
package com.driver.yiouchuxing.bean;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.JunApp;
import com.baidu.android.pushservice.PushManager;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.service.UploadAddressService1;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.google.gson.Gson;
import com.mob.pushsdk.MobPush;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class ServerOrderBeanCallBack extends Callback<ServerOrderBeanNew> {

    @Override
    public ServerOrderBeanNew parseNetworkResponse(Response response, int id) throws Exception {
        // The body is read once into a string because a response body can be consumed only once,
        // and both JSONObject and Gson need the same text.
        String string = response.body().string();
        // A body that is not a JSON object makes this constructor throw, and the exception leaves
        // through the method's throws clause.
        JSONObject json = new JSONObject(string);
        // The default turns a missing code into an empty string, so the equals checks below cannot
        // throw, and a missing code falls through to the Gson branch.
        String code = json.optString("code", "");
        if (code.equals("defect") || code.equals("error") || code.equals("replace") || code.equals("overdue")) {
            /*
             * 认验证登录司机是否被替换，若被替换直接跳转登录界面
             * code = "defect" 表示被替换登录
             * code = "error" 表示用户本地存贮IMEI不匹配
             * code = replace : IMEI码与终端传过来IMEI不一致
             * code = overdue : Token过期
             */
            //解绑极光推送别名
            JPushInterface.deleteAlias(JunApp.getInstance(), 1);
            //小米注销推送
            MiPushClient.unsetAlias(JunApp.getInstance(), "d" + DriverApp.mCurrentDriver.tel + "android", null);

            List<String> tags = new ArrayList<>();
            // The same alias, the letter d plus the driver's tel plus android, is used for the
            // Xiaomi alias and the Baidu tag. Building it reads DriverApp.mCurrentDriver, which
            // must be non-null here.
            tags.add("d" + DriverApp.mCurrentDriver.tel + "android");
            PushManager.delTags(JunApp.getInstance(), tags);
            MobPush.deleteAlias();

            // Stops UploadAddressService1 before the login screen opens.
            Intent intent = new Intent(JunApp.getInstance(), UploadAddressService1.class);
            JunApp.getInstance().stopService(intent);

            //跳转登录请求
            Intent intent3 = new Intent(JunApp.getInstance(), LoginContainerActivity.class);
            Bundle bundle = new Bundle();
            // NEW_TASK is needed because startActivity is called on the application context, not
            // on an Activity. CLEAR_TOP removes activities above an existing login screen in its
            // task.
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putInt("key", 0);
            intent3.putExtras(bundle);
            JunApp.getInstance().startActivity(intent3);
        } else {
            ServerOrderBeanNew o = new Gson().fromJson(string, ServerOrderBeanNew.class);
            return o;
        }
        // Reached only after the sign-out branch, so callers receive null and must treat it as no
        // data.
        return null;
    }

}
