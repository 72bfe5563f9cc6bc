/*
 * Robolectric smoke run that walks the launch path against a local HTTP server: splash, the screen
 * it starts, then the menu opened from that screen's button. Loopback must be created first
 * because it sets SplashActivity.jsonUrl. Each step waits for the data it needs, then prints the
 * screen's visible text to standard output. The only checks are the waits, which fail after their
 * time limit.
 */
package com.zalbemex.tvindonesia2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbemex.tvindonesia2.ui.MenuActivity;
import com.zalbemex.tvindonesia2.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app in Robolectric as a person would: the launcher screen on data served from
 * loopback, then each screen it opens, printing each one's class and visible text.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    @Test
    public void launch() throws Exception {
        try (Loopback data = new Loopback(200)) {
            Context app = RuntimeEnvironment.getApplication();
            // Starts whichever activity the manifest declares as launcher, so the run follows the
            // same entry point a device would.
            Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            print(splash);
            // The config counts as applied once bannerPlacementId holds the value from the served
            // file.
            Loopback.waitFor(() -> "banner_placement".equals(SplashActivity.bannerPlacementId));
            // Advances the main looper clock five seconds so delayed work posted by the splash,
            // such as starting the next screen, gets to run.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            Activity start = show(shadowOf(splash).getNextStartedActivity());
            print(start);
            // Clicks the view with id buka; the activity it starts must be the menu, as the cast
            // below requires.
            start.findViewById(R.id.buka).performClick();
            MenuActivity menu = (MenuActivity) show(shadowOf(start).getNextStartedActivity());
            // Waits until both the channel request and the show request have filled their lists.
            Loopback.waitFor(() -> !menu.recentItems.isEmpty() && !menu.categories.isEmpty());
            print(menu);
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // Builds the activity from the intent's component class name, so any Activity subclass can
        // be started; setup runs create, start and resume.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        System.out.println("== " + activity.getClass().getSimpleName() + text);
    }

    private static void collect(View view, StringBuilder text) {
        // Views that are not visible are skipped with their whole subtree, so only what a person
        // could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped; each non-empty one adds an indented line.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
