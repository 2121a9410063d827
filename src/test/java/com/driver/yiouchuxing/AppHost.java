package com.driver.yiouchuxing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.driver.yiouchuxing.bean.DriverBean;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.TokenUtil;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Does the host's part for the start example and the tests: starts the backend stand-in, applies
 * the address setting, starts activities the way Android would and follows each one that the app
 * starts, running the main looper in between.
 */
public class AppHost {

    public static StubServer server;

    /** Starts the stand-in once per JVM and points the app at it (read by DriverApp.onCreate). */
    public static StubServer startServer() {
        if (server == null) {
            server = StubServer.start();
        }
        System.setProperty(StubServer.PROPERTY, server.url());
        return server;
    }

    /** Logs a seed driver in the way the app stores one: DRIVER_INFO, the token, the current driver. */
    public static DriverBean login(int employeeId) {
        DriverBean d = new Gson().fromJson(startServer().state().driver(employeeId), DriverBean.class);
        TokenUtil.setToken(RuntimeEnvironment.getApplication(), d.token);
        ShareProferenceUtil.setObject("DRIVER_INFO", d);
        DriverApp.mCurrentDriver = d;
        return d;
    }

    /** Puts the device at a position: Android's location service (GPS, granted and on) reports it, as AMap's location stand-in reads it. */
    public static void locate(double lat, double lon) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location l = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(10);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
    }

    /** The place that the host's geocoder gives for any position: city, district and, in its extras, the area code. */
    public static void place(String city, String district, String adCode) {
        android.location.Address a = new android.location.Address(java.util.Locale.CHINA);
        a.setLocality(city);
        a.setSubLocality(district);
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("adcode", adCode);
        a.setExtras(extras);
        Places.place = a;
    }

    /** The host's geocoder for tests that use {@link #place} (Robolectric's own answers per instance). */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class Places {
        static android.location.Address place;

        @org.robolectric.annotation.Implementation
        protected static boolean isPresent() {
            return true;
        }

        @org.robolectric.annotation.Implementation
        protected List<android.location.Address> getFromLocation(double latitude, double longitude, int max) {
            return place == null ? new ArrayList<>() : new ArrayList<>(List.of(place));
        }
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        clicksEnabled();
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        c.setup();
        idle();
        return c.get();
    }

    /**
     * ButterKnife's click debounce is re-enabled by a post to the main looper after each click; a
     * test that ends right after a click leaves it off for the next test, whose looper is new.
     * DriverUtils.isFastClick keeps the last click's time, and each test's clock starts afresh
     * (near 0), so the last click is put long before it.
     */
    private static void clicksEnabled() {
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
            f = com.driver.yiouchuxing.utils.DriverUtils.class.getDeclaredField("time");
            f.setAccessible(true);
            f.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, waiting for the background requests to answer: two seconds of the
     * looper's time at least, then, on a slow machine, for as long as (up to 20 s) a request is
     * still being prepared by ARequest, on OkHttp's wire or unanswered in JunRequest's Volley queue.
     */
    public static void idle() {
        long end = System.currentTimeMillis() + 20000;
        for (int i = 0; i < 40 || (requestsPending() && System.currentTimeMillis() < end); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether ARequest's pool, the OkHttp client under the okhttputils stand-in or JunRequest's queue still holds a request. */
    private static boolean requestsPending() {
        try {
            java.lang.reflect.Field f = com.tallazo.ARequest.class.getDeclaredField("executor");
            f.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) f.get(null);
            f = com.zhy.http.okhttp.request.RequestCall.class.getDeclaredField("client");
            f.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) f.get(null);
            f = com.http_volley.JunRequest.class.getDeclaredField("mQueue");
            f.setAccessible(true);
            Object queue = f.get(null);
            f = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
            f.setAccessible(true);
            return pool.getActiveCount() + pool.getQueue().size() > 0
                    || client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0
                    || queue != null && !((java.util.Set<?>) f.get(queue)).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that the app asked for last, as the host would; null when none. */
    public static Activity follow() {
        // Robolectric hands the started intents back newest first; a permission request has no component
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent last = null;
        while (next != null) {
            if (last == null && next.getComponent() != null) {
                last = next;
            }
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (last == null || last.getComponent() == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(last.getComponent().getClassName());
            return launch(cls, last);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible TextViews (buttons and edits included), top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String t = tv.getText().length() > 0 ? tv.getText().toString() : String.valueOf(tv.getHint() == null ? "" : tv.getHint());
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Opens a page of LoginContainerActivity by its "key", with the other extras given. */
    public static <T extends Activity> T page(int key, android.os.Bundle extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.driver.yiouchuxing.ui.activity.LoginContainerActivity.class);
        if (extras != null) {
            i.putExtras(extras);
        }
        i.putExtra("key", key);
        @SuppressWarnings("unchecked")
        T a = (T) launch(com.driver.yiouchuxing.ui.activity.LoginContainerActivity.class, i);
        return a;
    }

    /** Clicks the visible view under root that shows the text (or its nearest clickable parent); false when none. */
    public static boolean click(View root, String text) {
        View v = find(root, text);
        // 列表可能还在等后台请求的返回：多等几轮
        for (int i = 0; v == null && i < 4; i++) {
            idle();
            v = find(root, text);
        }
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v != null && v.performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
