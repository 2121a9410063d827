package com.driver.yiouchuxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Chains of pages for the tests: waits for what the app does in the background, starts the page an
 * activity asked for and keeps its request code, hands a finished page's result back to its opener,
 * and answers camera, crop and album requests with a picture, as the system would.
 */
public class Pages {

    private static final Map<Activity, IntentForResult> request = new HashMap<>();
    private static final Map<Activity, Activity> opener = new HashMap<>();
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Runs the main looper until `done` holds (background requests answer meanwhile), at most 8 s. */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and runs what it queued (ButterKnife lets the next click through only after that). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Waits for a toast with this text (toasts seen so far are then forgotten). */
    public static void toast(String text) {
        until(() -> ShadowToast.showedToast(text));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /** Starts an activity as the system would; {@link #closeAll} destroys it after the test. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Destroys what the test started, so no page stays subscribed to the app's events. */
    public static void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        started.clear();
        request.clear();
        opener.clear();
    }

    /** Starts the activity that `from` asks for (waiting for it). */
    public static Activity open(Activity from) {
        until(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        IntentForResult last = null;
        for (IntentForResult n = shadowOf(from).getNextStartedActivityForResult(); n != null; n = shadowOf(from).getNextStartedActivityForResult()) {
            // newest first
            if (last == null) {
                last = n;
            }
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the same starts, also kept in the plain list
        }
        assertNotNull("no page started from " + from.getClass().getSimpleName(), last);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(last.intent.getComponent().getClassName());
            Activity page = start(cls, last.intent);
            request.put(page, last);
            opener.put(page, from);
            return page;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the result of a page that finished to its opener; returns the opener. */
    public static Activity back(Activity page) {
        assertTrue(page.getClass().getSimpleName() + " is still open", page.isFinishing());
        Activity from = opener.remove(page);
        shadowOf(from).callOnActivityResult(request.remove(page).requestCode, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return from;
    }

    /** The fragment a container page shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(Activity activity) {
        return (T) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container_login);
    }

    /** The dialog on top once it shows a view with this id. */
    public static View dialog(int id) {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog with " + id, d.findViewById(id));
        return d.findViewById(id);
    }

    /** The list of the popup window on top, once it has rows. */
    public static ListView popupList() {
        until(() -> popup().isShowing() && ((ListView) popup().getContentView().findViewById(R.id.listView)).getCount() > 0);
        return popup().getContentView().findViewById(R.id.listView);
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Scrolls to the row that shows this text (waiting for it) and clicks it. */
    public static void pick(AdapterView<?> list, String label) {
        int from = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        int[] at = {-1};
        until(() -> {
            for (int i = from; i < list.getCount(); i++) {
                if (texts(list.getAdapter().getView(i, null, list)).contains(label)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertTrue(label + " not in the list", at[0] >= 0);
        list.setSelection(at[0]);
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(at[0] - list.getFirstVisiblePosition()), at[0], list.getItemIdAtPosition(at[0]));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews under a view. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return out;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A solid picture file, as a camera or album would give. */
    public static File picture(String name, int colour) throws Exception {
        return picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), colour);
    }

    public static File picture(File f, int colour) throws Exception {
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(colour);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    public static int colour(int i) {
        return Color.HSVToColor(new float[]{i * 40 % 360, 0.6f, 0.8f});
    }

    /** Taps the photo view, then "从相册选择" in the bottom dialog, and answers the album with a picture. */
    public static void album(Activity a, int photoView, int colour) throws Exception {
        click(a, photoView);
        click(dialog(R.id.library_photo_delete));
        answer(a, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picture("album" + colour + ".jpg", colour(colour)))));
    }

    /** Taps the photo view, then "拍照", and answers the camera: the picture goes where PhotoUtils asked. */
    public static void camera(Activity a, int photoView, int colour) throws Exception {
        click(a, photoView);
        click(dialog(R.id.library_photo_middle));
        picture(new File(Environment.getExternalStorageDirectory(), "photo_file.jpg"), colour(colour));
        answer(a, MediaStore.ACTION_IMAGE_CAPTURE, null);
    }

    /** Answers the crop PhotoUtils asked for: the cut picture goes to crop_file.jpg. */
    public static void crop(Activity a, int colour) throws Exception {
        picture(new File(Environment.getExternalStorageDirectory(), "crop_file.jpg"), colour(colour));
        answer(a, "com.android.camera.action.CROP", null);
    }

    public static void answer(Activity a, String action, Intent data) {
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("nothing asked for " + action, r);
        assertEquals(action, r.intent.getAction());
        shadowOf(a).callOnActivityResult(r.requestCode, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
