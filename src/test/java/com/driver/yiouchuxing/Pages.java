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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chains of pages for the tests: starts the page an activity asked for and keeps its request code,
 * hands a finished page's result back to its opener, and answers camera and album requests with a
 * picture, as the system would.
 */
public class Pages {

    private static final Map<Activity, IntentForResult> request = new HashMap<>();
    private static final Map<Activity, Activity> opener = new HashMap<>();

    /** Starts the activity that `from` asked for last. */
    public static Activity open(Activity from) {
        IntentForResult last = null;
        for (IntentForResult n = shadowOf(from).getNextStartedActivityForResult(); n != null; n = shadowOf(from).getNextStartedActivityForResult()) {
            last = n;
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the same starts, also kept in the plain list
        }
        assertNotNull("no page started from " + from.getClass().getSimpleName(), last);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(last.intent.getComponent().getClassName());
            Activity page = AppHost.launch(cls, last.intent);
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
        AppHost.idle();
        return from;
    }

    /** The fragment a container page shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(Activity activity) {
        return (T) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void pickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        AppHost.idle();
    }

    /** A solid picture file, as a camera or album would give. */
    public static File picture(String name, int colour) throws Exception {
        return picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), colour);
    }

    private static File picture(File f, int colour) throws Exception {
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(colour);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Answers the album pick the page just asked for with a picture. */
    public static void album(Activity activity, File picture) {
        IntentForResult r = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no album pick", r);
        assertEquals(Intent.ACTION_PICK, r.intent.getAction());
        shadowOf(activity).callOnActivityResult(r.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppHost.idle();
    }

    /** Answers the camera the page just asked for: the picture goes where PhotoUtils asked. */
    public static void camera(Activity activity, int colour) throws Exception {
        IntentForResult r = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no camera", r);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, r.intent.getAction());
        picture(new File(Environment.getExternalStorageDirectory(), "photo_file.jpg"), colour);
        shadowOf(activity).callOnActivityResult(r.requestCode, Activity.RESULT_OK, null);
        AppHost.idle();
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

    public static int colour(int i) {
        return Color.HSVToColor(new float[]{i * 40 % 360, 0.6f, 0.8f});
    }
}
