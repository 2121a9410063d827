package com.driver.yiouchuxing.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.specialtrain.dialog.SpecialTrainPayDialog;
import com.driver.yiouchuxing.ui.activity.DrivingContainerActivity;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.driver.yiouchuxing.ui.activity.MakeSureActivity;
import com.driver.yiouchuxing.utils.TextToSpeechUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.State;

/** 推送：四个推送通道的消息（"类型=json"）到达接收器后变成各自的事件和效果 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    /** Leaves nothing of earlier tests behind: subscribers, the home page, the voice engine, a handled order. */
    @Before
    public void clean() throws Exception {
        reset();
    }

    public static void reset() throws Exception {
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
        MainActivity.mInstance = null;
        MakeSureActivity.instance = null;
        DriverApp.special_passenger_order_id = 0;
        TextToSpeechUtil.getInstance().onDestroy();
    }

    static State state() {
        return AppHost.server.state();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The driver logged in and on the home page, its voice engine up. */
    public static MainActivity home(int driver) {
        AppHost.login(driver);
        MainActivity a = AppHost.launch(MainActivity.class, new Intent());
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        AppHost.idle();
        return a;
    }

    public static List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    static void send(Intent i) {
        i.setPackage(app().getPackageName());
        app().sendBroadcast(i);
        AppHost.idle();
    }

    /** A JPush custom message. */
    public static void jpush(String message) {
        send(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", message));
    }

    /** A MiPush pass-through message: the text travels under "content" in its extras. */
    public static void mipush(String content) {
        Bundle extra = new Bundle();
        extra.putString("content", content);
        send(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("pass_through", 1).putExtra("extra", extra));
    }

    /** A Baidu pass-through message: JSON with the text under "content". */
    static void baidu(String content) throws Exception {
        send(new Intent("com.baidu.android.pushservice.action.MESSAGE")
                .putExtra("message_string", new JSONObject().put("content", content).toString()));
    }

    /** A MobPush custom message. */
    static void mob(String content) {
        send(new Intent("com.mob.pushsdk.action.CUSTOM_MESSAGE").putExtra("content", content));
    }

    @Test
    public void platformCancelClosesTripScreenAndSpeaks() {
        home(101);
        DrivingContainerActivity trip = AppHost.launch(DrivingContainerActivity.class, new Intent().putExtra("orderId", "1001"));
        assertFalse(trip.isFinishing());
        jpush("平台取消乘客={\"passenger_order_id\":1001}");
        assertTrue(trip.isFinishing());
        assertTrue(spoken().contains("平台乘客取消订单"));
    }

    @Test
    public void passengerPaidShowsPayDialog() throws Exception {
        home(201);
        baidu("已支付={\"passenger_order_id\":2003,\"amount\":35.5,\"startTitle\":\"宽窄巷子\",\"endTitle\":\"锦里\"}");
        SpecialTrainPayDialog d = (SpecialTrainPayDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("￥35.5", d.tv_money.getText().toString());
        assertEquals("宽窄巷子", d.tv_up.getText().toString());
        assertEquals("锦里", d.tv_down.getText().toString());
        assertTrue(spoken().contains("乘客付款成功"));
    }

    @Test
    public void queueRefreshReloadsIntercityQueue() {
        JsonObject me = state().driver(101), other = state().driver(102);
        JsonElement slots = other.get("_listen");
        me.addProperty("onOffListen", 0);
        try {
            MainActivity a = home(101);
            TextView num = a.findViewById(R.id.txt_classes_num);
            assertEquals("1", num.getText().toString());
            // 另一位司机报了同一班次并在听单：后台的排队随之变化
            other.add("_listen", me.get("_listen").deepCopy());
            other.addProperty("onOffListen", 0);
            mob("队列刷新=");
            assertEquals("2", num.getText().toString());
        } finally {
            me.addProperty("onOffListen", 1);
            other.addProperty("onOffListen", 1);
            other.remove("_listen");
            if (slots != null) {
                other.add("_listen", slots);
            }
        }
    }

    @Test
    public void tripChangesAreSpokenAndListReloaded() {
        JsonObject o = state().order(1001);
        int seats = o.get("on_bus_numb").getAsInt();
        try {
            MainActivity a = home(101);
            o.addProperty("on_bus_numb", seats + 1);
            mipush("人数变化={\"passenger_order_id\":1001}");
            assertTrue(AppHost.texts(a).contains((seats + 1) + "人"));
            mipush("乘客取消订单={\"passenger_order_id\":1001}");
            mipush("平台取消司机={\"passenger_order_id\":1001}");
            mipush("订单改派={\"driver_order_id\":1}");
            mipush("乘客改派={\"order_id\":1001}");
            mipush("待评价={\"driver_order_id\":1}");
            assertEquals(List.of("订单发生变化，请查看", "乘客取消订单", "平台取消订单", "您已满足发车条件，请发车，谢谢！", "订单已改派", "您的订单已被平台改为已支付"), spoken());
        } finally {
            o.addProperty("on_bus_numb", seats);
        }
    }

    @Test
    public void messagesWaitForHomePage() {
        // 首页还没打开：派单消息被丢下，不查订单也不开确认页
        AppHost.login(101);
        mipush("指派订单={\"passengerDtl\":[{\"passenger_order_id\":1001}]}");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
