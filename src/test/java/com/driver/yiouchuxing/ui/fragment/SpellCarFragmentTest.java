package com.driver.yiouchuxing.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.Pages;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ChooseAddressBean;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * 代客下单（城际）：地图定位、上下车城市与地址、围栏、发车时间、价格与人数、乘客手机号、确认用车
 */
@RunWith(RobolectricTestRunner.class)
public class SpellCarFragmentTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @Before
    public void driver() {
        AppHost.login(101);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** 点列表里显示该文字的一项 */
    private static void pick(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (int i = 0; found.isEmpty() && i < 4; i++) {
            AppHost.idle();
            a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        for (View v : found) {
            for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
                if (c.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) c.getParent();
                    int pos = list.getPositionForView(c);
                    list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                    AppHost.idle();
                    return;
                }
            }
        }
        throw new AssertionError("no item " + text);
    }

    private static ChooseAddressBean point(String name, String adCode, String lat, String lon, String fence) {
        ChooseAddressBean b = new ChooseAddressBean();
        b.setName(name);
        b.setAddress(name);
        b.setAdCode(adCode);
        b.setLat(lat);
        b.setLon(lon);
        b.setElefence_id(fence);
        return b;
    }

    private static Bundle upDown(ChooseAddressBean up, ChooseAddressBean down) {
        Bundle b = new Bundle();
        b.putSerializable("upAddress", up);
        b.putSerializable("downAddress", down);
        b.putString("routeId", "1,2");
        return b;
    }

    /** 确认用车页：选第一个班次，价格回来后确认拼车 1 人，留下手机号弹窗 */
    private static Activity confirmPage(Bundle extras) {
        Activity confirm = extras == null ? AppHost.follow() : AppHost.page(78, extras);
        popup().getContentView().findViewById(R.id.btn_confirm_choose_time).performClick();
        AppHost.idle();
        popup().getContentView().findViewById(R.id.btn_confirm_choose_people).performClick();
        AppHost.idle();
        return confirm;
    }

    @Test
    public void createsRideForPassenger() {
        AppHost.locate(30.6570, 104.0660);
        MainActivity main = AppHost.launch(MainActivity.class, new Intent());
        main.findViewById(R.id.img_create_order).performClick();
        Activity spell = AppHost.follow();
        // 地图移到司机所在处
        LatLng centre = ((TextureMapView) spell.findViewById(R.id.texture_map_view)).getMap().getCameraPosition().target;
        assertEquals(30.6570, centre.latitude, 1e-6);
        assertEquals(104.0660, centre.longitude, 1e-6);

        // 上车点：换城市，再选推荐的地址
        spell.findViewById(R.id.linear_choose_up_city).performClick();
        Activity up = Pages.open(spell);
        up.findViewById(R.id.tv_address).performClick();
        Activity city = Pages.open(up);
        pick(city, "成都");
        Pages.back(city);
        assertTrue(AppHost.click(up.getWindow().getDecorView(), "天府广场"));
        AppHost.idle();
        assertTrue(AppHost.texts(spell).contains("天府广场"));

        // 下车城市（区县）与地址
        spell.findViewById(R.id.linear_down).performClick();
        Activity down = Pages.open(spell);
        pick(down, "涪城");
        Activity downAddress = Pages.open(down);
        assertTrue(AppHost.click(downAddress.getWindow().getDecorView(), "绵阳站"));
        AppHost.idle();

        // 两点都在围栏内：确认上下车点后直接到确认用车
        assertNotNull(AppHost.follow());
        Activity confirm = confirmPage(null);
        assertTrue(AppHost.texts(confirm).contains("60.00"));
        PopupWindow phone = popup();
        ((EditText) phone.getContentView().findViewById(R.id.edit_phone)).setText("13912345678");
        phone.getContentView().findViewById(R.id.btn_confirm).performClick();
        AppHost.idle();
        assertTrue(AppHost.texts(confirm).contains("拼车1人"));

        confirm.findViewById(R.id.share_call_car).performClick();
        AppHost.idle();
        assertTrue(confirm.isFinishing());
        JsonObject o = AppHost.server.state().find("orders", "passenger_tel", "13912345678");
        assertEquals(101, o.get("driver_id").getAsInt());
        assertEquals("天府广场", o.get("up_addr").getAsString());
        assertEquals("绵阳站", o.get("down_addr").getAsString());
        assertEquals(60.0, o.get("order_money").getAsDouble(), 0.001);
        assertEquals(1, o.get("on_bus_numb").getAsInt());
    }

    @Test
    public void noPickUpPointBeforeLocation() {
        Activity spell = AppHost.page(73, null);
        spell.findViewById(R.id.linear_down).performClick();
        assertEquals("还未定位或选择上车点", ShadowToast.getTextOfLatestToast());
        AppHost.idle();
        spell.findViewById(R.id.linear_choose_up_city).performClick();
        assertEquals("定位中，请稍后", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(spell).getNextStartedActivity());
    }

    @Test
    public void pickUpOutsideFenceIsRefused() {
        Activity fence = AppHost.page(77, upDown(point("龙泉驿", "510100", "30.3000", "104.6000", null),
                point("绵阳站", "510700", "31.4800", "104.7300", null)));
        assertTrue(AppHost.texts(fence).contains("您所选的上车点超出运营区域,\n请选择围栏内距离您最近的点"));
        fence.findViewById(R.id.btn_confirm_down_up).performClick();
        assertEquals("当前位置不在接送范围内", ShadowToast.getTextOfLatestToast());
        assertFalse(fence.isFinishing());
    }

    @Test
    public void passengerPhoneIsChecked() {
        int orders = AppHost.server.state().list("orders").size();
        Activity confirm = confirmPage(upDown(point("天府广场", "510100", "30.6570", "104.0660", "11"),
                point("绵阳站", "510700", "31.4800", "104.7300", "21")));
        PopupWindow phone = popup();
        ((EditText) phone.getContentView().findViewById(R.id.edit_phone)).setText("1391234");
        phone.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.isShowing());
        phone.getContentView().findViewById(R.id.btn_cancel).performClick();
        confirm.findViewById(R.id.share_call_car).performClick();
        AppHost.idle();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
        assertEquals(orders, AppHost.server.state().list("orders").size());
    }
}
