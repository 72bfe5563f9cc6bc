/*
 * Robolectric tests run SplashActivity, StartActivity and AboutActivty and check what they start,
 * show or load through Robolectric shadows. The tests share state through SplashActivity's static
 * fields, which outlive a single test, so defaults() sets them before every test and reset() drops
 * the executor override afterwards. Splash tests run the config load while a Loopback answers with
 * a given status, then drain the main looper. StartActivity tests set the static flags first,
 * because the activity acts on them during setup.
 */
package com.zalbemex.tvindonesia2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.zalbemex.tvindonesia2.ui.AboutActivty;
import com.zalbemex.tvindonesia2.ui.MenuActivity;
import com.zalbemex.tvindonesia2.ui.SplashActivity;
import com.zalbemex.tvindonesia2.ui.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.TimeUnit;

/**
 * The splash's config, the Start screen and the about page.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void defaults() {
        // These differ from what the status-200 config carries, so one test sees a change and the
        // failed-load test sees none. With updateFlag at "update", StartActivity stays open.
        SplashActivity.updateFlag = "update";
        SplashActivity.rateFlag = "rate";
        SplashActivity.rateMessage = "rate";
        // The config load runs in place, so a test knows when it has ended.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void reset() {
        // Undoes overrideExecutor so the in-place executor does not carry into other tests.
        ShadowPausedAsyncTask.reset();
    }

    /**
     * The load runs in place and the looper is drained, so the Loopback is only closed once the
     * load and its posted result are done.
     */
    private static SplashActivity splash(int status) throws Exception {
        try (Loopback data = new Loopback(status)) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return splash;
        }
    }

    @Test
    public void splashLoadsConfigThenOpensStart() throws Exception {
        SplashActivity splash = splash(200);
        // The loaded values come from the config answered with status 200.
        assertEquals("Enjoying the app? Rate it in the store.", SplashActivity.rateMessage);
        assertEquals("off", SplashActivity.updateFlag);
        assertEquals("banner_placement", SplashActivity.bannerPlacementId);
        // Right after the load nothing has started yet. Advancing 5 seconds of looper time is
        // enough for the splash's delayed start of StartActivity.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedConfigLoadKeepsDefaults() throws Exception {
        // A 404 leaves every static as defaults() set it.
        splash(404);
        assertEquals("update", SplashActivity.updateFlag);
        assertEquals("rate", SplashActivity.rateMessage);
    }

    @Test
    public void rateDialogOpensStoreOrCloses() {
        // With rateFlag "on", StartActivity shows a dialog whose text is rateMessage as soon as it
        // is set up.
        SplashActivity.rateFlag = "on";
        SplashActivity.rateMessage = "Please rate us";
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please rate us", shadowOf(dialog).getMessage().toString());
        // The positive button opens this package's store page with ACTION_VIEW on a market URI.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.zalbemex.tvindonesia2"), store.getData());

        // A second activity gives a fresh dialog; its negative button must dismiss it.
        Robolectric.buildActivity(StartActivity.class).setup();
        AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
        later.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(later.isShowing());
    }

    @Test
    public void updateFlagOpensLinkAndFinishes() {
        // With updateFlag "on", setup alone opens linkUrl and finishes the activity.
        SplashActivity.updateFlag = "on";
        SplashActivity.linkUrl = "https://example.com/update";
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent link = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://example.com/update"), link.getData());
        assertTrue(start.isFinishing());
    }

    @Test
    public void buttonOpensMenu() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The default updateFlag keeps the activity open, so the click lands on a live screen.
        assertFalse(start.isFinishing());
        start.findViewById(R.id.buka).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutLoadsItsPage() {
        AboutActivty about = Robolectric.buildActivity(AboutActivty.class).setup().get();
        // The about page is a bundled asset loaded into the WebView R.id.wv.
        assertEquals("file:///android_asset/about.html", shadowOf((WebView) about.findViewById(R.id.wv)).getLastLoadedUrl());
    }
}
