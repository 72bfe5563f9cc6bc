/*
 * Robolectric tests of the menu's lists, search, tabs, exit dialog and failure handling, and of
 * the category screen and player those lists open. Each test gets a fresh Loopback serving the
 * stub file and an emptied MovieCatalog.searchList, since that static outlives activities.
 * openMenu waits until all four menu requests have filled their lists. Rows are read from laid-out
 * RecyclerView children, so the helpers let the main looper run first. Taps go through the real
 * adapters, and each recorded intent is built into the next activity by hand.
 */
package com.zalbemex.tvindonesia2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbemex.tvindonesia2.adapter.MovieCatalog;
import com.zalbemex.tvindonesia2.ui.DetailCategoriAcitvity;
import com.zalbemex.tvindonesia2.ui.MenuActivity;
import com.zalbemex.tvindonesia2.ui.PlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The menu, the category screen and the player, on the sample data served from loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private Loopback data;
    private MenuActivity menu;

    @Before
    public void serve() throws Exception {
        data = new Loopback(200);
        // searchList is a static that survives between tests; emptying it lets openMenu's wait
        // prove that the movie request finished in this test.
        MovieCatalog.searchList.clear();
    }

    @After
    public void stop() {
        data.close();
    }

    private MenuActivity openMenu() throws InterruptedException {
        // setup runs the activity through create, start and resume, which sends the data requests.
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Waits on all four lists the menu's listeners fill: channels, shows, more links and
        // movies.
        Loopback.waitFor(() -> !menu.recentItems.isEmpty() && !menu.categories.isEmpty()
                && !menu.moreItems.isEmpty() && !MovieCatalog.searchList.isEmpty());
        return menu;
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The list as the next frame lays it out: one child per row shown. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Idling 100 ms of main-looper time lets the RecyclerView finish a layout pass after
        // adapter changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    private static String row(RecyclerView list, int position) {
        // The child index is the on-screen position, not the adapter position, and the two differ
        // after scrolling.
        return ((TextView) laidOut(list).getChildAt(position)).getText().toString();
    }

    /** Taps the row and builds the player that the tap starts. */
    private static PlayerActivity play(Activity from, RecyclerView list, int position) {
        // Robolectric records the started intent instead of launching it, so the player is built
        // from that intent here.
        laidOut(list).getChildAt(position).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Confirms that the tap targeted PlayerActivity before building it.
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    private static String source(PlayerActivity player) {
        // The first child of exoPlayerView must be a VideoView, whose shadow remembers the last
        // path set.
        return shadowOf((VideoView) player.exoPlayerView.getChildAt(0)).getVideoPath();
    }

    @Test
    public void channelTappedInRecentGridPlaysIt() throws Exception {
        RecyclerView grid = list(openMenu(), R.id.recrecent);
        // The stub file holds two channels, so the grid lays out two children.
        assertEquals(2, laidOut(grid).getChildCount());
        assertEquals("TVRI Nasional", row(grid, 0));
        // Taps the second channel; the assertions check that url, title and description all come
        // from that one entry.
        PlayerActivity player = play(menu, grid, 1);
        assertEquals("https://example.com/live/beritasatu.m3u8", source(player));
        assertEquals("Berita Satu", player.titleView.getText().toString());
        assertEquals("News around the clock", player.descriptionView.getText().toString());
    }

    @Test
    public void heartAddsToFavoritesAndRemoves() throws Exception {
        PlayerActivity player = play(openMenu(), list(menu, R.id.recrecent), 0);
        // The heart's tag names its state: gray for not a favorite, red for stored.
        assertEquals("gray", player.favoriteIcon.getTag());
        // Clicking the heart makes the channel a favorite, which shows as the tag turning red.
        player.favoriteIcon.performClick();
        assertEquals("red", player.favoriteIcon.getTag());

        // Opens the favorites tab, whose list must now show the channel just added.
        menu.findViewById(R.id.tbfav).performClick();
        RecyclerView favorites = list(menu, R.id.recfav);
        assertEquals(View.VISIBLE, favorites.getVisibility());
        assertEquals("TVRI Nasional", row(favorites, 0));
        PlayerActivity favorite = play(menu, favorites, 0);
        assertEquals("https://example.com/live/tvri.m3u8", source(favorite));
        // Opened from favorites, the same entry still shows as stored, because equality compares
        // all three fields.
        assertEquals("red", favorite.favoriteIcon.getTag());
        favorite.favoriteIcon.performClick();
        assertEquals("gray", favorite.favoriteIcon.getTag());
        // Removing the favorite empties the tab's list at once, without reopening the tab.
        assertEquals(0, laidOut(favorites).getChildCount());
    }

    @Test
    public void pickedFilePlaysAndBackFinishes() throws Exception {
        PlayerActivity player = play(openMenu(), list(menu, R.id.recrecent), 0);
        File clip = new File("/sdcard/Movies/clip.mp4");
        // A file Uri result is accepted, and its path becomes the video source.
        player.onActivityResult(129, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertEquals(clip.getPath(), source(player));

        // An http Uri has no file path, so the player shows a toast starting with "Failed:" and
        // keeps the previous source.
        player.onActivityResult(129, Activity.RESULT_OK, new Intent().setData(Uri.parse("https://example.com/a.mp4")));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed:"));
        assertEquals(clip.getPath(), source(player));

        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void searchShowsMatchingMovies() throws Exception {
        EditText search = openMenu().findViewById(R.id.edt_search_text);
        RecyclerView results = list(menu, R.id.recCari);
        // An upper-case query matches a mixed-case title because filtering lower-cases both sides;
        // entering text swaps the recent grid for the results list.
        search.setText("CINTA");
        assertEquals(View.GONE, list(menu, R.id.recrecent).getVisibility());
        assertEquals(View.VISIBLE, results.getVisibility());
        // Only one movie in the stub file contains that text.
        assertEquals(1, laidOut(results).getChildCount());
        assertEquals("Ada Apa Dengan Cinta", row(results, 0));
        // Tapping a search result plays that movie, so the index the player receives refers to the
        // results list.
        assertEquals("https://example.com/movies/aadc.mp4", source(play(menu, results, 0)));

        // An empty query brings the recent grid back and hides the results.
        search.setText("");
        assertEquals(View.VISIBLE, list(menu, R.id.recrecent).getVisibility());
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void categoryOpensItsItemsAndSearchNarrowsThem() throws Exception {
        RecyclerView strip = list(openMenu(), R.id.recCategori);
        assertEquals("Kartun", row(strip, 0));
        // After scrolling to the second show, child 0 is that show, since child indexes count from
        // the first visible row.
        strip.scrollToPosition(1);
        assertEquals("Musik", row(strip, 0));
        // The intent carries the tapped show's index, so the category screen loads that show's
        // items.
        laidOut(strip).getChildAt(0).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        DetailCategoriAcitvity detail = Robolectric.buildActivity(DetailCategoriAcitvity.class, intent).setup().get();
        // The adapter is set only after the request returns and CategoryLoadListener runs.
        Loopback.waitFor(() -> detail.adapter != null);
        RecyclerView items = list(detail, R.id.recrecent);
        assertEquals(2, laidOut(items).getChildCount());
        assertEquals("Konser Akbar", row(items, 0));

        ((EditText) detail.findViewById(R.id.edt_search_text)).setText("dangdut");
        // The search narrows the two items to the one whose title contains the text, ignoring
        // case.
        assertEquals(1, laidOut(items).getChildCount());
        // Row 0 of the filtered list must play the matching item, not the first item before
        // filtering.
        PlayerActivity player = play(detail, items, 0);
        assertEquals("https://example.com/shows/dangdut-3.mp4", source(player));
        assertEquals("Dangdut Malam", player.titleView.getText().toString());
    }

    @Test
    public void moreTabOpensTheLink() throws Exception {
        // The more tab's list becomes visible, and a tap must give an ACTION_VIEW intent for the
        // item's link rather than start the player.
        openMenu().findViewById(R.id.tbmore).performClick();
        RecyclerView more = list(menu, R.id.recmore);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals("Radio", row(more, 0));
        laidOut(more).getChildAt(0).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/radio"), intent.getData());
    }

    @Test
    public void eachTabShowsItsPaneAndPrivacyItsPage() throws Exception {
        // Each pair is a tab button and the list pane it should reveal.
        int[][] tabs = {{R.id.tbrecent, R.id.recrecent}, {R.id.tbfav, R.id.recfav}, {R.id.tbmore, R.id.recmore}};
        openMenu();
        for (int[] tab : tabs) {
            menu.findViewById(tab[0]).performClick();
            for (int[] other : tabs) {
                // After each click, only the clicked tab's pane is visible and the other two are
                // gone; the comparison by array identity picks out the clicked pair.
                assertEquals(other == tab ? View.VISIBLE : View.GONE, menu.findViewById(other[1]).getVisibility());
            }
        }
        // The privacy item of the options menu shows the WebView and loads the bundled privacy
        // page from the app's assets.
        shadowOf(menu).clickMenuItem(R.id.menu_privacy);
        View privacy = menu.findViewById(R.id.webpri);
        assertEquals(View.VISIBLE, privacy.getVisibility());
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) privacy).getLastLoadedUrl());
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        // Back on the menu opens a confirmation dialog instead of finishing.
        openMenu().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button cancels the dialog and the menu stays open; idling the looper lets
        // the dismissal complete.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button calls finishAffinity, which marks the menu as finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void failedLoadShowsToastAndClosesDialogsAndOfflineSendsNothing() throws Exception {
        // The shared 200 server is closed first, so the 404 server is the one jsonUrl points at.
        data.close();
        try (Loopback missing = new Loopback(404)) {
            // Both screens request data and get 404 responses; each must end with the failure
            // toast and no dialog still showing.
            Robolectric.buildActivity(MenuActivity.class).setup();
            Robolectric.buildActivity(DetailCategoriAcitvity.class).setup();
            Loopback.waitFor(() -> "Failed to load data".equals(ShadowToast.getTextOfLatestToast())
                    && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        }
        // A working server starts again and its hit count is watched, so any request sent while
        // offline would show up.
        data = new Loopback(200);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the menu must skip its requests entirely.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MenuActivity offline = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The sleep and the idle give any request time to be sent before the hits are counted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, data.hits.get());
        // With nothing sent, recentItems stays empty.
        assertTrue(offline.recentItems.isEmpty());
    }
}
