/*
 * Tests the song screen opened from a row of the title list, reading its views, toasts, bookmarks
 * and saved preferences after each user action. Row indexes follow the title list: row 0 is song
 * 1, row 3 is 694 and row 4 is 695, the last. Every audio source runs for 5000 ms, so the seek bar
 * and player positions can be checked to the millisecond. Tests often go Back and then call
 * openSong again, to show that bookmarks and font size outlast a single song screen.
 */
package com.veltatra.sdahymnal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.reader.DetailFragment;
import app.reader.TitleListFragment;
import app.util.Preferences;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Jobs 4 to 8: the song screen opened from the title list. */
public class SongScreenTest extends AppTestBase {

    /**
     * Returns the resource id that the button's current drawable was created from, so icons
     * compare as plain ints.
     */
    static int icon(View song, int buttonId) {
        return shadowOf(((ImageButton) song.findViewById(buttonId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void openingASongShowsItAndBackReturnsToTheListWithItsSearchBox() {
        MainActivity activity = start();
        // Row 1 is song 2; the test checks its title, a line of its text and its toolbar label.
        View song = openSong(activity, 1);
        assertTrue(current(activity) instanceof DetailFragment);
        assertEquals("RIVER OF PEACE", text(song, R.id.tvWord));
        assertTrue(text(song, R.id.tvWordTranslate).contains("Quiet water flows through the valley"));
        assertEquals("2 - RIVER OF PEACE", activity.toolbar.getTitle().toString());

        activity.onBackPressed();
        idle();
        assertTrue(current(activity) instanceof TitleListFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_search).getVisibility());
        // Back brings both the search box and its clear button back into view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnClear).getVisibility());
    }

    @Test
    public void audioPlaysPausesSeeksStopsAndPausesWhenTheScreenIsLeft() {
        MainActivity activity = start();
        View song = openSong(activity, 0);
        DetailFragment detail = (DetailFragment) current(activity);
        SeekBar seek = song.findViewById(R.id.seek_bar);

        // Play starts the player and swaps the icon to pause; the seek bar's maximum is the 5000
        // ms length.
        click(song.findViewById(R.id.btnPlay));
        assertTrue(detail.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause_black_24dp, icon(song, R.id.btnPlay));
        assertEquals(5000, seek.getMax());
        // Running the main looper for two seconds moves the bar to 2000, so the bar follows the
        // player's position while it plays.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(2000, seek.getProgress());

        click(song.findViewById(R.id.btnPlay));
        assertFalse(detail.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, icon(song, R.id.btnPlay));

        // A user-made change to 3000 moves the paused player to 3000 ms.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 3000, true);
        idle();
        assertEquals(3000, detail.mediaPlayer.getCurrentPosition());

        // Stop puts both the player and the bar back to 0.
        click(song.findViewById(R.id.btnStop));
        assertEquals(0, detail.mediaPlayer.getCurrentPosition());
        assertEquals(0, seek.getProgress());

        // Playing again and then leaving the screen must leave the player paused.
        click(song.findViewById(R.id.btnPlay));
        activity.onBackPressed();
        idle();
        assertFalse(detail.mediaPlayer.isPlaying());
    }

    @Test
    public void bookmarkToggleAddsAndRemovesTheSongAndTheSongScreenKnowsIt() {
        MainActivity activity = start();
        View song = openSong(activity, 1);
        click(song.findViewById(R.id.btnBookmark));
        assertEquals("2 - RIVER OF PEACE added to bookmark", toast());
        assertEquals(Arrays.asList("2 - RIVER OF PEACE"), activity.songDatabase.listBookmarks());

        activity.onBackPressed();
        idle();
        // Reopening the same song shows the filled icon, which comes from the saved bookmark.
        song = openSong(activity, 1);
        assertEquals(R.drawable.ic_bookmark_fill, icon(song, R.id.btnBookmark));

        click(song.findViewById(R.id.btnBookmark));
        assertEquals("2 - RIVER OF PEACE removed from bookmark", toast());
        assertTrue(activity.songDatabase.listBookmarks().isEmpty());
        assertEquals(R.drawable.ic_bookmark_border, icon(song, R.id.btnBookmark));
    }

    @Test
    public void nextAndPreviousStepThroughTheSongsAndTheBookmarkFollows() {
        MainActivity activity = start();
        // Row 3 is 694, so next goes to 695, and the title, text, toolbar label and the player's
        // raw resource all move on together.
        View song = openSong(activity, 3);
        click(song.findViewById(R.id.btnnext));
        assertEquals("EVENING STAR", text(song, R.id.tvWord));
        assertTrue(text(song, R.id.tvWordTranslate).contains("Dusk settles on the sleepy town"));
        assertEquals("695 - EVENING STAR", activity.toolbar.getTitle().toString());
        DetailFragment detail = (DetailFragment) current(activity);
        assertEquals(R.raw.sdah695, shadowOf(detail.mediaPlayer).getSourceResId());

        // Bookmarking after next saves 695, not the song that was first opened.
        click(song.findViewById(R.id.btnBookmark));
        assertEquals(Arrays.asList("695 - EVENING STAR"), activity.songDatabase.listBookmarks());

        // Previous returns to 694, which shows the empty icon because only 695 was bookmarked.
        click(song.findViewById(R.id.btnprev));
        assertEquals("HARVEST SONG", text(song, R.id.tvWord));
        assertEquals("694 - HARVEST SONG", activity.toolbar.getTitle().toString());
        assertEquals(R.raw.sdah694, shadowOf(detail.mediaPlayer).getSourceResId());
        assertEquals(R.drawable.ic_bookmark_border, icon(song, R.id.btnBookmark));
    }

    @Test
    public void nextStopsAtTheLastSongAndPreviousAtTheFirst() {
        MainActivity activity = start();
        // Row 4 is the last song, so next there toasts and leaves it shown; row 0 is the first,
        // and previous there behaves the same way.
        View song = openSong(activity, 4);
        click(song.findViewById(R.id.btnnext));
        assertEquals("You are in the last song number", toast());
        assertEquals("EVENING STAR", text(song, R.id.tvWord));

        activity.onBackPressed();
        idle();
        song = openSong(activity, 0);
        click(song.findViewById(R.id.btnprev));
        assertEquals("You are in the first song number", toast());
        assertEquals("MORNING LIGHT", text(song, R.id.tvWord));
    }

    @Test
    public void aSongWithoutAudioStillOpensWithTheErrorShownAndPlayDoesNothing() {
        MainActivity activity = start();
        // Inserts a fourth song row straight into the lagu table; the search below narrows the
        // list to it, so row 0 is this song.
        activity.songDatabase.database.execSQL("INSERT INTO lagu VALUES ('4', 'Silent Psalm', 'Read, not sung', '')");
        // The host's answer for raw resource 0, which getIdentifier gives for a missing file.
        ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://com.veltatra.sdahymnal/0"),
                new Resources.NotFoundException("Resource ID #0x0"));
        ((EditText) activity.findViewById(R.id.edit_search)).setText("silent");
        View song = openSong(activity, 0);
        // The title is shown upper-cased, Silent Psalm becoming SILENT PSALM, and the failed audio
        // load raises an alert dialog.
        assertEquals("SILENT PSALM", text(song, R.id.tvWord));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Play on a player that failed to load keeps the play icon.
        click(song.findViewById(R.id.btnPlay));
        assertEquals(R.drawable.ic_play, icon(song, R.id.btnPlay));
    }

    @Test
    public void fontSizeIsSavedOnReleaseAndRestoredOnTheNextSong() {
        MainActivity activity = start();
        View song = openSong(activity, 0);
        SeekBar font = song.findViewById(R.id.font_size);
        // Calling onStopTrackingTouch after setProgress stands in for releasing the bar; after
        // that the value is saved as text, toasted, and used as the text size getTextSize reports.
        font.setProgress(30);
        shadowOf(font).getOnSeekBarChangeListener().onStopTrackingTouch(font);
        assertEquals("30", Preferences.get(activity, "font_size"));
        assertEquals("Font size: 30", toast());
        assertEquals(30f, ((TextView) song.findViewById(R.id.tvWordTranslate)).getTextSize(), 0.01f);

        activity.onBackPressed();
        idle();
        // Opening another song reads the saved size back into both the bar and the text.
        song = openSong(activity, 1);
        assertEquals(30, ((SeekBar) song.findViewById(R.id.font_size)).getProgress());
        assertEquals(30f, ((TextView) song.findViewById(R.id.tvWordTranslate)).getTextSize(), 0.01f);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theViewsOwnSizeIsKeptOnADenseScreen() {
        // On an xhdpi screen, the text size first seen must stay the same across two more openings
        // of the same song.
        MainActivity activity = start();
        float own = ((TextView) openSong(activity, 0).findViewById(R.id.tvWordTranslate)).getTextSize();
        for (int open = 0; open < 2; open++) {
            activity.onBackPressed();
            idle();
            View song = openSong(activity, 0);
            assertEquals(own, ((TextView) song.findViewById(R.id.tvWordTranslate)).getTextSize(), 0.01f);
        }
    }

    @Test
    public void aSavedFontSizeOf49OrMoreOrNotANumberGivesWayToTheViewsOwnSize() {
        MainActivity activity = start();
        // Neither "49" nor "large" is kept: opening a song replaces the saved value with the text
        // view's own size and moves the bar to it.
        for (String saved : new String[] {"49", "large"}) {
            Preferences.set(activity, "font_size", saved);
            View song = openSong(activity, 0);
            // The cast drops any fraction, so a size of 42.5 would be compared as "42" and as 42.
            int own = (int) ((TextView) song.findViewById(R.id.tvWordTranslate)).getTextSize();
            assertNotEquals(saved, Preferences.get(activity, "font_size"));
            assertEquals(String.valueOf(own), Preferences.get(activity, "font_size"));
            assertEquals(own, ((SeekBar) song.findViewById(R.id.font_size)).getProgress());
            activity.onBackPressed();
            idle();
        }
    }
}
