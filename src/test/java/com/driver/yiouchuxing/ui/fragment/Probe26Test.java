package com.driver.yiouchuxing.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Probe26Test {
    @BeforeClass
    public static void backend() { AppHost.startServer(); }
    static void p(String s, Object o) { System.out.println("P> " + s + " " + o); }
    static Activity f() { Activity a = AppHost.follow(); p("  follow", a == null ? null : a.getClass().getSimpleName() + " " + a.getIntent().getExtras() + " " + AppHost.texts(a)); return a; }
    static void c(Activity a, String t) { p("  click " + t, AppHost.click(a.getWindow().getDecorView(), t)); AppHost.idle(); }

    @Test
    public void messages() {
        AppHost.login(101);
        Activity m = AppHost.page(7, null); p("msg", AppHost.texts(m));
        c(m, "系统消息"); Activity l = f();
        c(l, "系统升级通知"); f();
        c(m, "活动"); Activity act = f();
        c(act, "冲单奖励活动"); p("toast", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invite() {
        AppHost.login(101);
        Activity i = AppHost.page(28, null); p("inv", AppHost.texts(i));
        i.findViewById(R.id.share_wet).performClick(); AppHost.idle(); p("wx", ShadowToast.getTextOfLatestToast());
        i.findViewById(R.id.share_qq).performClick(); AppHost.idle(); p("qq", ShadowToast.getTextOfLatestToast());
        i.findViewById(R.id.tv_look_friend).performClick(); AppHost.idle(); Activity fr = f();
        p("remind", AppHost.click(fr.getWindow().getDecorView(), "提醒")); AppHost.idle(); p("toast", ShadowToast.getTextOfLatestToast());
        p("sent", AppHost.server.state().list("sent"));
    }

    @Test
    public void service() {
        AppHost.login(101);
        Activity s = AppHost.page(27, null); p("svc", AppHost.texts(s));
        s.findViewById(R.id.layout_c_number).performClick(); AppHost.idle(); p("dialog", org.robolectric.shadows.ShadowDialog.getLatestDialog());
        s.findViewById(R.id.layout_h_help).performClick(); AppHost.idle(); f();
        s.findViewById(R.id.layout_o_order).performClick(); AppHost.idle(); Activity op = f();
        org.greenrobot.eventbus.EventBus.getDefault();
        c(op, "乘客迟到怎么办？"); Activity q = f();
        if (q != null) { q.findViewById(R.id.help).performClick(); AppHost.idle(); p("help", ShadowToast.getTextOfLatestToast() + AppHost.server.state().list("messages").get(3)); }
    }

    @Test
    public void safety() {
        AppHost.login(101);
        AppHost.locate(30.657, 104.066);
        Activity s = AppHost.launch(com.driver.yiouchuxing.ui.activity.SecurityCenterActivity.class, new Intent()); p("sec", AppHost.texts(s));
        s.findViewById(R.id.btn_110).performClick(); AppHost.idle(); Activity cp = f();
        cp.findViewById(R.id.warning_police).performClick(); AppHost.idle();
        p("alarms", AppHost.server.state().alarms() + " " + shadowOf(cp).getNextStartedActivity());
        cp.findViewById(R.id.right_tv).performClick(); AppHost.idle(); f();
    }

    @Test
    public void trips1() {
        AppHost.login(101);
        Activity a = AppHost.page(11, null); p("trips", AppHost.texts(a));
    }

    @Test
    public void trips2() {
        AppHost.login(201);
        Activity a = AppHost.launch(com.driver.yiouchuxing.specialtrain.activity.SpecialTrainMineTripListActivity.class, new Intent()); p("trips2", AppHost.texts(a));
        AppHost.login(501);
        a = AppHost.launch(com.driver.yiouchuxing.ui.activity.FlightTripListActivity.class, new Intent()); p("trips5", AppHost.texts(a));
        AppHost.login(301);
        a = AppHost.launch(com.driver.yiouchuxing.ui.activity.travel.MyDriveringActivity.class, new Intent()); p("trips3", AppHost.texts(a));
    }

    @Test
    public void settings() {
        AppHost.login(101);
        Activity a = AppHost.page(14, null); p("fb", AppHost.texts(a));
        a = AppHost.page(15, null); p("legal", AppHost.texts(a));
        a = AppHost.page(16, null); p("about", AppHost.texts(a));
        AppHost.login(201);
        a = AppHost.launch(com.driver.yiouchuxing.ui.activity.QCodeViewActivity.class, new Intent()); p("qr", AppHost.texts(a));
    }
}
