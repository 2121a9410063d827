package com.driver.yiouchuxing.ui.fragment;

import static com.driver.yiouchuxing.ui.activity.ListenOnOffTest.click;
import static com.driver.yiouchuxing.ui.activity.ListenOnOffTest.home;
import static com.driver.yiouchuxing.ui.activity.ListenOnOffTest.shown;
import static com.driver.yiouchuxing.ui.activity.ListenOnOffTest.state;
import static com.driver.yiouchuxing.ui.activity.ListenOnOffTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** 听单设置：专车听单模式（84）、城际报班（80）、听单检测（81） */
@RunWith(RobolectricTestRunner.class)
public class ListenSettingsTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    /** The page that a home button opens, started as the host would. */
    static FragmentActivity open(MainActivity home, int button) {
        click(home, button);
        return (FragmentActivity) AppHost.follow();
    }

    static ClassesListFragment day(FragmentActivity page, int day) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof ClassesListFragment && c.getArguments().getInt("day") == day) {
                    return (ClassesListFragment) c;
                }
            }
        }
        throw new AssertionError("no page for day " + day);
    }

    static View slot(FragmentActivity page, int pos) {
        RecyclerView list = day(page, 1).getView().findViewById(R.id.list);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void pickFirstTime(int row, Activity page) {
        click(page, row);
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(R.id.btn_confirm_choose_time).performClick();
    }

    @Test
    public void cityCarListenModeReadAndSaved() {
        MainActivity home = home(201).get();
        assertTrue(shown(home, R.id.btn_listen_model));
        FragmentActivity page = open(home, R.id.btn_listen_model);
        assertTrue(((CheckBox) page.findViewById(R.id.cb_real_time)).isChecked());
        assertFalse(shown(page, R.id.ll_reservation_content));

        click(page, R.id.cb_reservation);
        assertTrue(shown(page, R.id.ll_reservation_content));
        pickFirstTime(R.id.ll_start_time, page);
        pickFirstTime(R.id.ll_end_time, page);
        assertTrue(shown(page, R.id.iv_start_clear));
        click(page, R.id.btn_confirm);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        JsonObject m = state().driver(201).getAsJsonObject("_model");
        assertEquals("1", m.get("ss").getAsString());
        assertEquals("2", m.get("yy").getAsString());
        assertTrue(m.get("stime").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        String end = m.get("etime").getAsString();

        // 再进来时读出保存的预约时段
        click(home, R.id.btn_listen_model);
        page = (FragmentActivity) AppHost.follow();
        assertTrue(((CheckBox) page.findViewById(R.id.cb_reservation)).isChecked());
        assertTrue(shown(page, R.id.ll_reservation_content));
        assertTrue(text(page, R.id.txt_end_time).endsWith(end.substring(11, 16)));
    }

    @Test
    public void intercityShiftsChosenSavedAndReadBack() {
        state().driver(102).remove("_listen");
        MainActivity home = home(102).get();
        FragmentActivity page = open(home, R.id.btn_listen_set);
        assertEquals("成都", text(page, R.id.txt_start_address));
        assertEquals("绵阳", text(page, R.id.txt_end_address));
        // 06:00-08:00 去程，08:00-10:00 改成返程
        slot(page, 3).performClick();
        View back = slot(page, 4);
        back.findViewById(R.id.txt_classes_route_state).performClick();
        back.performClick();
        // 没选中的班次只改方向，不算报班
        slot(page, 2).findViewById(R.id.txt_classes_route_state).performClick();
        click(page, R.id.right_tv);
        assertTrue(page.isFinishing());
        JsonObject saved = state().driver(102).getAsJsonObject("_listen");
        assertEquals("3,06:00-08:00,0,1;4,08:00-10:00,1,2", saved.get("today").getAsString());
        assertEquals("", saved.get("tomor").getAsString());
        assertEquals(LocalDate.now().toString(), saved.get("todayDate").getAsString());

        page = open(home, R.id.btn_listen_set);
        assertTrue(slot(page, 3).findViewById(R.id.txt_classes_time).isSelected());
        assertEquals("返", ((TextView) slot(page, 4).findViewById(R.id.txt_classes_route_state)).getText().toString());
        assertFalse(slot(page, 2).findViewById(R.id.txt_classes_time).isSelected());
    }

    @Test
    public void shiftSettingsWithoutRouteShowServerMessage() {
        JsonObject d = state().driver(102);
        String route = d.get("routeId").getAsString();
        d.addProperty("routeId", "");
        try {
            MainActivity home = home(102).get();
            click(home, R.id.btn_listen_set);
            assertEquals("您还没有绑定线路", ShadowToast.getTextOfLatestToast());
            Intent next = shadowOf(home).getNextStartedActivity();
            while (next != null) {
                assertFalse(String.valueOf(next.getComponent()).contains("LoginContainerActivity"));
                next = shadowOf(home).getNextStartedActivity();
            }
        } finally {
            d.addProperty("routeId", route);
        }
    }

    @Test
    public void selfCheckShowsFixButtons() {
        DriverApp.hasSpecial = false; // 新进程：还没有专车订单
        MainActivity home = home(102).get();
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        FragmentActivity page = open(home, R.id.nav_examine);
        AppHost.idle();
        assertEquals("检测完成", text(page, R.id.txt_examine_state));
        assertEquals("您的网络连接异常，请点击设置，开启网络服务", text(page, R.id.txt_network_finish));
        assertEquals("您的定位状态异常，请点击设置", text(page, R.id.txt_gps_finish));
        assertEquals("您已收车，请前往出车操作", text(page, R.id.txt_listen_finish));
        assertTrue(shown(page, R.id.btn_refresh));

        click(page, R.id.btn_network_setting);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        click(page, R.id.btn_gps_setting);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        // 去出车：带 RESULT_OK 回首页
        click(page, R.id.btn_listen_setting);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }
}
