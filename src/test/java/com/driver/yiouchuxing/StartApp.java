package com.driver.yiouchuxing;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.driver.yiouchuxing.ui.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn -B -q test -Dtest=StartApp`. Starts the app as its host would, against the
 * backend stand-in, and prints the page that waits for the driver.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @Test
    public void start() throws Exception {
        Activity top = AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        for (Activity next = AppHost.follow(); next != null; next = AppHost.follow()) {
            top = next;
        }
        String page = "";
        if (top instanceof FragmentActivity && !((FragmentActivity) top).getSupportFragmentManager().getFragments().isEmpty()) {
            Fragment f = ((FragmentActivity) top).getSupportFragmentManager().getFragments().get(0);
            page = " / " + f.getClass().getSimpleName();
        }
        System.out.println("On top: " + top.getClass().getSimpleName() + page);
        System.out.println("Texts: " + AppHost.texts(top));
        System.out.println("Screenshot: " + AppHost.screenshot(top, "start"));
    }
}
