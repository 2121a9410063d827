package com.driver.yiouchuxing.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.gaodemap.PositionEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import stubserver.State;

/** Steps shared by the trip tests: seed rows put back after each test, the slide, the position, a push. */
public class Trips {

    private static final Map<JsonObject, JsonObject> saved = new HashMap<>();
    private static final List<ActivityController<?>> open = new ArrayList<>();
    private static final Map<Activity, Activity> openers = new HashMap<>();
    private static final Map<Activity, Integer> requests = new HashMap<>();

    /** Starts a screen that {@link #restore} closes again (their timers and bus registrations end with the test). */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        open.add(c);
        AppHost.idle();
        return c.get();
    }

    /** The home screen under the trip. */
    public static MainActivity home() {
        return launch(MainActivity.class, new Intent());
    }

    /** The stand-in's row (kept for {@link #restore}) with the given fields set, e.g. "order_status", "4". */
    public static JsonObject row(JsonObject row, Object... kv) {
        if (!saved.containsKey(row)) saved.put(row, row.deepCopy());
        for (int i = 0; i + 1 < kv.length; i += 2) row.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return row;
    }

    /** A passenger order, kept with its driver order and its driver (statuses move both, payment the balance). */
    public static JsonObject order(int id, Object... kv) {
        State state = AppHost.startServer().state();
        JsonObject o = state.order(id);
        JsonObject g = state.find("driverOrders", "driver_order_id", o.has("driver_order_id") ? o.get("driver_order_id").getAsInt() : -1);
        if (g != null) row(g);
        row(o, kv);
        if (state.driver(o.get("driver_id").getAsInt()) != null) row(state.driver(o.get("driver_id").getAsInt()));
        return o;
    }

    /** Puts every changed row back as the seed had it; runs what the last click posted (ButterKnife's re-enable). */
    public static void restore() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : open) c.pause().stop().destroy();
        open.clear();
        openers.clear();
        requests.clear();
        for (Entry<JsonObject, JsonObject> e : saved.entrySet()) {
            for (String k : e.getKey().keySet().toArray(new String[0])) e.getKey().remove(k);
            for (Entry<String, JsonElement> f : e.getValue().entrySet()) e.getKey().add(f.getKey(), f.getValue());
        }
        saved.clear();
    }

    /** A tap, then the looper (ButterKnife's taps stay off until their re-enable has run). */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the slide button's thumb to the far end, as a driver does. */
    public static void slide(View b) {
        long t = SystemClock.uptimeMillis();
        b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        b.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, b.getWidth() + 10, 1, 0));
        b.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, b.getWidth() + 10, 1, 0));
        AppHost.idle();
    }

    /** The device's GPS fix, and the position the home screen keeps from it. */
    public static void position(double lat, double lon) {
        AppHost.locate(lat, lon);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        DriverApp.latLng = new LatLng(lat, lon);
        DriverApp.positionEntity = new PositionEntity(lat, lon, "成都市锦江区", "成都");
        AppHost.idle();
    }

    /** The dialog shown last. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the dialog shown last. */
    public static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        collect(dialog().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Starts the screen that `from` asked for last, as the host would; {@link #back} returns its result. */
    public static Activity open(Activity from) {
        IntentForResult last = shadowOf(from).getNextStartedActivityForResult();
        while (shadowOf(from).getNextStartedActivityForResult() != null) {
            // older starts
        }
        Activity page = start(last.intent);
        openers.put(page, from);
        requests.put(page, last.requestCode);
        return page;
    }

    /** Starts the screen that the app asked for last (startActivity), as the host would. */
    public static Activity next() {
        return start(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    private static Activity start(Intent intent) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the same starts, kept in the application's list
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the result of a screen that finished to the screen that opened it. */
    public static void back(Activity page) {
        shadowOf(openers.remove(page)).callOnActivityResult(requests.remove(page), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        AppHost.idle();
    }

    /** A JPush custom message "type=json", as the SDK broadcasts it. */
    public static void push(String type, String json) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", type + "=" + json));
        AppHost.idle();
    }
}
