/*
 * Tests the drawer's items by choosing each one through onNavigationItemSelected and reading what
 * the activity did next: the intent it started, the toast it showed, the preference it saved, or
 * whether it is finishing. The two setting items finish the activity. restart then builds a new
 * activity from the started intent to check that the saved value took effect, and choosing the
 * item again there changes the stored value. The last two tests open the real DrawerLayout and
 * step its slide by hand to check Back and the keyboard.
 */
package com.veltatra.sdahymnal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

import app.reader.BookmarkFragment;
import app.reader.DetailFragment;
import app.reader.TitleListFragment;
import app.util.Preferences;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 10 to 15, 17 and 18: the drawer's items, Back, and opening the drawer. */
public class DrawerTest extends AppTestBase {

    /**
     * Robolectric removes the intent it returns, so each call gives the next started intent, or
     * null when none is left.
     */
    static Intent started(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Makes the host refuse intents that no installed app takes, as a device without them does. */
    static void onlyInstalledAppsTakeIntents(MainActivity activity) {
        // With this turned on, starting an intent that no registered activity resolves fails as it
        // would on a device, which is how the fallback paths below are reached.
        shadowOf(activity.getApplication()).checkActivities(true);
    }

    /** Runs the drawer's slide to its end, frame by frame, as drawing the screen does. */
    static void settle(DrawerLayout drawer) {
        // Sixty frames of 16 ms, close to one second in all, give the slide time to finish;
        // computeScroll moves the drawer on at each frame.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void aboutOpensTheAboutScreen() {
        MainActivity activity = start();
        drawer(activity, R.id.nav_About);
        Intent intent = started(activity);
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // The first child of the content frame is the layout's root, and its first child is the
        // TextView holding the app name.
        ViewGroup content = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Hymnal", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void rateOpensTheStorePageOrTheWebPageWhenNoStoreAppTakesIt() {
        MainActivity activity = start();
        drawer(activity, R.id.nav_rate);
        // With no check on installed apps, the first press goes straight to the store URI.
        assertEquals(Uri.parse("market://details?id=com.veltatra.sdahymnal"), started(activity).getData());

        // Only the web page is registered to a browser entry, so once installed apps are checked,
        // the store intent has no taker and the second press must fall back to this one.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.veltatra.sdahymnal"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        onlyInstalledAppsTakeIntents(activity);
        drawer(activity, R.id.nav_rate);
        assertEquals(web.getData(), started(activity).getData());
    }

    @Test
    public void shareOffersTheStoreLinkAsPlainText() {
        MainActivity activity = start();
        drawer(activity, R.id.nav_share);
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.veltatra.sdahymnal",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void helpWritesToTheDeveloperOrToastsWhenNoEmailAppExists() {
        MainActivity activity = start();
        drawer(activity, R.id.nav_Help);
        // Help also goes through a chooser; the inner intent carries the recipient as the first
        // EXTRA_EMAIL entry.
        Intent send = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("developer@mail.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // A separate activity refuses every intent, because no mail app is registered; it must
        // toast and stay open rather than finish.
        MainActivity without = start();
        onlyInstalledAppsTakeIntents(without);
        drawer(without, R.id.nav_Help);
        assertEquals("There is no email client installed.", toast());
        assertFalse(without.isFinishing());
    }

    @Test
    public void darkModeIsSavedAndTheRestartShowsTheNightLayouts() {
        MainActivity activity = start();
        // Choosing the item saves "modemalam" under "mode_aplikasi", toasts, and finishes the
        // activity so that restart can pick up the saved value.
        drawer(activity, R.id.mode_pilihan);
        assertEquals("modemalam", Preferences.get(activity, "mode_aplikasi"));
        assertEquals("Mode has been changed", toast());
        assertTrue(activity.isFinishing());

        // In the restarted activity, both a title row and a song's text show the colour
        // 0xFFEEEEEE.
        MainActivity night = restart(activity);
        View row = titleList(night).getAdapter().getView(0, null, titleList(night));
        assertEquals(0xFFEEEEEE, ((TextView) row.findViewById(R.id.tvWordJudul)).getCurrentTextColor());
        View song = openSong(night, 0);
        assertEquals(0xFFEEEEEE, ((TextView) song.findViewById(R.id.tvWordTranslate)).getCurrentTextColor());

        night.onBackPressed();
        idle();
        // Choosing the item again in the restarted activity changes the stored value to
        // "modesiang".
        drawer(night, R.id.mode_pilihan);
        assertEquals("modesiang", Preferences.get(night, "mode_aplikasi"));
    }

    @Test
    public void buttonPlacementIsSavedAndTheRestartPutsTheButtonsBelowTheText() {
        MainActivity activity = start();
        // Choosing the item saves "pindahkan" under "mode_detail", toasts, and finishes the
        // activity ready for the restart.
        drawer(activity, R.id.mode_detail);
        assertEquals("pindahkan", Preferences.get(activity, "mode_detail"));
        assertEquals("Buttons have been moved", toast());
        assertTrue(activity.isFinishing());

        MainActivity moved = restart(activity);
        ViewGroup song = (ViewGroup) openSong(moved, 0);
        // With the buttons moved, the title view holds only two line breaks.
        assertEquals("\n\n", text(song, R.id.tvWord));
        // indexOfChild finds only direct children, so the test compares the parents of the text
        // view and of the play button rather than the views themselves.
        View text = (View) song.findViewById(R.id.tvWordTranslate).getParent();
        View buttons = (View) song.findViewById(R.id.btnPlay).getParent();
        assertTrue(song.indexOfChild(text) < song.indexOfChild(buttons));

        moved.onBackPressed();
        idle();
        // Choosing the item again changes the stored value to "kembalikan".
        drawer(moved, R.id.mode_detail);
        assertEquals("kembalikan", Preferences.get(moved, "mode_detail"));
    }

    @Test
    public void backClosesAnOpenDrawerFirstThenReturnsToThePreviousScreen() {
        MainActivity activity = start();
        openSong(activity, 0);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(8388611);
        settle(drawer);
        // The first Back with the drawer open only closes it; the song screen stays current.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(8388611));
        assertTrue(current(activity) instanceof DetailFragment);

        // The second Back leaves the song screen, and the search box and settings item come back
        // with the title list.
        activity.onBackPressed();
        idle();
        assertTrue(current(activity) instanceof TitleListFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_search).getVisibility());
        assertTrue(activity.settingsMenuItem.isVisible());

        drawer(activity, R.id.nav_bookmark);
        assertTrue(current(activity) instanceof BookmarkFragment);
        // The bookmark screen hides the search box, and Back from it returns to the title list
        // with an empty toolbar title.
        assertEquals(View.GONE, activity.findViewById(R.id.edit_search).getVisibility());
        activity.onBackPressed();
        idle();
        assertTrue(current(activity) instanceof TitleListFragment);
        assertEquals("", activity.toolbar.getTitle().toString());
    }

    @Test
    public void openingTheDrawerHidesTheKeyboardAndTurnsTheToggleIcon() {
        MainActivity activity = start();
        EditText search = activity.findViewById(R.id.edit_search);
        // The keyboard must be showing before the drawer opens, so that the later assertion proves
        // opening the drawer hid it.
        activity.showSoftKeyboard(search);
        // The host's part: Robolectric's activity reports focus only when told.
        shadowOf(activity).setCurrentFocus(search);
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(8388611);
        settle(drawer);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // Progress 1 means the toggle icon has turned fully into its arrow, and the content
        // description has switched to the close text.
        assertEquals(1f, ((DrawerArrowDrawable) activity.toolbar.getNavigationIcon()).getProgress(), 0f);
        assertEquals("Close navigation drawer", activity.toolbar.getNavigationContentDescription().toString());
    }
}
