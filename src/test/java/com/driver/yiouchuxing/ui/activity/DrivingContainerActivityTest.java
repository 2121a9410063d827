package com.driver.yiouchuxing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.State;

/** The trip screen (types 1, 2 and 5): status panels, the slide, navigation, calls, fare, pushes. */
@RunWith(RobolectricTestRunner.class)
public class DrivingContainerActivityTest {

    private final State state = AppHost.startServer().state();

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @After
    public void restore() {
        Trips.restore();
    }

    private static DrivingContainerActivity open(int orderId) {
        return Trips.launch(DrivingContainerActivity.class, new Intent().putExtra("orderId", "" + orderId));
    }

    private static String text(DrivingContainerActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(DrivingContainerActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void intercityTripGoesFromPickUpToArrival() {
        AppHost.login(101);
        Trips.position(30.60, 104.10);
        Trips.order(1001, "order_status", "1");
        DrivingContainerActivity a = open(1001);
        assertEquals("订单详情", text(a, R.id.tv_title));
        assertTrue(AppHost.texts(a).containsAll(List.of("0001", "成都东站", "绵阳站")));

        Trips.slide(a.slideBtn);
        assertEquals("2", state.orderStatus(1001));
        assertEquals("接乘客", text(a, R.id.tv_title));
        assertTrue(shown(a, R.id.rlStartNaviInfo));
        assertTrue(text(a, R.id.txtNavInfo).matches("剩余[\\d.]+公里  预计\\d+分钟"));

        Trips.slide(a.slideBtn);
        assertEquals("3", state.orderStatus(1001));
        assertTrue(shown(a, R.id.ll_status_9));
        assertTrue(AppHost.texts(a).contains("已到达上车点，等待乘客上车"));

        Trips.slide(a.slideBtn);
        assertEquals("4", state.orderStatus(1001));
        assertEquals("前往目的地", text(a, R.id.tv_title));
        assertEquals("-绵阳站", text(a, R.id.txtEndAdr));
        assertEquals("108元", text(a, R.id.txtMoney));

        Trips.slide(a.slideBtn);
        assertEquals("5", state.orderStatus(1001));
        assertTrue(a.isFinishing());
    }

    @Test
    public void navigationFollowsTheDriverAndReportsANewRouteStrategy() {
        AppHost.login(101);
        Trips.position(30.60, 104.10);
        Trips.order(1002, "order_status", "2");
        DrivingContainerActivity a = open(1002);
        Trips.tap(a.findViewById(R.id.btnStartNavi));
        Trips.position(30.62, 104.09);
        assertTrue(shown(a, R.id.driving_navi_info_view));
        assertFalse(text(a, R.id.txtNaviAllDistance).isEmpty());
        // 偏离路线：重算后把新路线的策略报给服务器
        Trips.position(30.70, 103.90);
        assertEquals("2", state.order(1002).get("strategyId").getAsString());

        Trips.tap(a.findViewById(R.id.top_navi));
        assertTrue(shown(a, R.id.rlStartNaviInfo));
        assertFalse(shown(a, R.id.driving_navi_info_view));
    }

    private static String dialed() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i.getAction() + " " + i.getData();
    }

    @Test
    public void callsGoToThePassengerAndToSupport() {
        AppHost.login(101);
        Trips.order(1002, "order_status", "2", "others_tel", "13700001234");
        DrivingContainerActivity a = open(1002);
        Trips.tap(a.findViewById(R.id.rl_status1_call));
        assertTrue(Trips.dialogTexts().containsAll(List.of("呼叫乘车人", "13700001234")));
        Trips.tap(Trips.dialog().findViewById(R.id.sure_call));
        assertEquals(Intent.ACTION_DIAL + " tel:13700001234", dialed());

        DriverApp.systemInfoBean = new com.driver.yiouchuxing.bean.SystemInfoBean();
        DriverApp.systemInfoBean.driverService = "4000000000";
        Trips.tap(a.findViewById(R.id.tv_right));
        Trips.tap(Trips.dialog().findViewById(R.id.tv_dialog_sure));
        assertEquals(Intent.ACTION_DIAL + " tel:4000000000", dialed());
    }

    @Test
    public void cityCarShowsTheLiveFareAndGoesToFeeConfirmation() {
        AppHost.login(202);
        Trips.order(2004, "order_status", "4");
        DrivingContainerActivity a = open(2004);
        String fare = text(a, R.id.txtMoney);
        assertTrue(fare, fare.matches("\\d+\\.\\d\\d元"));

        Trips.slide(a.slideBtn);
        assertEquals("5", state.orderStatus(2004));
        assertEquals(fare, String.format("%.2f元", state.order(2004).get("amount").getAsDouble()));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(86, next.getExtras().getInt("key"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void didiOrderSyncsItsFare() {
        AppHost.login(201);
        Trips.order(2002, "order_status", "4", "driver_id", "201");
        DrivingContainerActivity a = open(2002);
        String fare = text(a, R.id.txtMoney);
        AppHost.idle();
        assertEquals(fare, state.order(2002).get("didi_fee").getAsString() + "元");
    }

    @Test
    public void airportCarpoolStopsListeningOnceThePassengerIsAboard() {
        AppHost.login(501);
        Trips.position(30.60, 104.10);
        Trips.home();
        Trips.row(state.driver(501), "onOffListen", "0");
        Trips.order(5002, "order_status", "3");
        DrivingContainerActivity a = open(5002);
        Trips.slide(a.slideBtn);
        assertEquals("4", state.orderStatus(5002));
        assertFalse(state.listening(501));
        assertTrue(a.isFinishing());

        a = open(5002);
        assertEquals("81元", text(a, R.id.txtMoney));
        Trips.slide(a.slideBtn);
        assertEquals("7", state.orderStatus(5002));
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelOrReassignPushForThisOrderClosesTheScreen() {
        AppHost.login(101);
        Trips.home();
        Trips.order(1002, "order_status", "2");
        DrivingContainerActivity a = open(1002);
        Trips.push("乘客取消订单", "{\"passenger_order_id\":1001}");
        assertFalse(a.isFinishing());
        Trips.push("乘客改派", "{\"order_id\":1002}");
        assertTrue(a.isFinishing());

        a = open(1002);
        Trips.push("乘客取消订单", "{\"passenger_order_id\":1002}");
        assertTrue(a.isFinishing());
    }

    @Test
    public void slideOnACancelledOrderClosesTheScreen() {
        AppHost.login(101);
        Trips.order(1002, "order_status", "2");
        DrivingContainerActivity a = open(1002);
        Trips.order(1002, "order_status", "9");
        Trips.slide(a.slideBtn);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void noDriverSendsToLogin() {
        DriverApp.mCurrentDriver = null;
        DrivingContainerActivity a = open(1002);
        assertEquals("啊哦，出错了，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(0, next.getExtras().getInt("key"));
        assertTrue(a.isFinishing());
    }
}
