package com.driver.yiouchuxing.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Probe26bTest {
    @BeforeClass
    public static void backend() { AppHost.startServer(); }
    static void p(String s, Object o) { System.out.println("P> " + s + " " + o); }
    static Activity f() { Activity a = AppHost.follow(); p("  follow", a == null ? null : a.getClass().getSimpleName() + " " + a.getIntent().getExtras() + " " + AppHost.texts(a)); return a; }
    static void c(Activity a, String t) { p("  click " + t, AppHost.click(a.getWindow().getDecorView(), t)); AppHost.idle(); }
    static void swipe(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
        AppHost.idle();
    }

    @Test
    public void trips1() {
        AppHost.login(101);
        Activity a = AppHost.page(11, null); p("trips", AppHost.texts(a));
        swipe(a.findViewById(R.id.trip_list)); p("toast", ShadowToast.getTextOfLatestToast());
        c(a, "已完成"); Activity t = f();
        c(t, "已完成"); Activity d = f();
    }

    @Test
    public void trips2() {
        AppHost.login(201);
        Activity a = AppHost.launch(com.driver.yiouchuxing.specialtrain.activity.SpecialTrainMineTripListActivity.class, new Intent());
        c(a, "已完成"); f();
        Activity ok = AppHost.launch(com.driver.yiouchuxing.specialtrain.activity.SpecialTrainOkPayActivity.class, new Intent().putExtra("order_id", "2006")); p("okpay", AppHost.texts(ok));
        AppHost.login(501);
        a = AppHost.launch(com.driver.yiouchuxing.ui.activity.FlightTripListActivity.class, new Intent());
        c(a, "已完成"); Activity ft = f();
        if (ft != null) { c(ft, "已结算"); f(); }
        AppHost.login(301);
        a = AppHost.launch(com.driver.yiouchuxing.ui.activity.travel.MyDriveringActivity.class, new Intent()); p("trips3", AppHost.texts(a));
        c(a, "已完成"); f();
        androidx.recyclerview.widget.RecyclerView rc = a.findViewById(R.id.rc_drivering); p("count", rc.getAdapter().getItemCount()); rc.scrollToPosition(2); AppHost.idle(); p("t", AppHost.texts(a));
        c(a, "已取消"); f();
        c(a, "待接驾"); f();
    }

    @Test
    public void settings() {
        AppHost.login(101);
        Activity a = AppHost.page(14, null);
        a.findViewById(R.id.submit).performClick(); AppHost.idle(); p("fb empty", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) a.findViewById(R.id.et_feedback)).setText("导航偶尔卡顿");
        a.findViewById(R.id.submit).performClick(); AppHost.idle(); p("fb", ShadowToast.getTextOfLatestToast() + a.isFinishing() + AppHost.server.state().feedback());
        a = AppHost.page(15, null);
        a.findViewById(R.id.user_pact).performClick(); AppHost.idle(); f();
        a.findViewById(R.id.app_use_and_legal).performClick(); AppHost.idle(); f();
        a = AppHost.page(16, null); p("about toast", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.about_ye).performClick(); AppHost.idle(); p("about click", ShadowToast.getTextOfLatestToast() + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void qr() {
        AppHost.login(201);
        com.driver.yiouchuxing.DriverApp.mCurrentCityCode = "510100";
        Activity m = AppHost.launch(com.driver.yiouchuxing.ui.activity.MainActivity.class, new Intent());
        p("qr vis", m.findViewById(R.id.nav_qr_code).getVisibility());
        m.findViewById(R.id.nav_qr_code).performClick(); AppHost.idle(); Activity q = f();
        p("bitmap", ((android.widget.ImageView) q.findViewById(R.id.q_code_view)).getDrawable());
    }
}
