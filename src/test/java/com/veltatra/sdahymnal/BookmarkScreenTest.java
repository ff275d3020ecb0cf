/*
 * Tests the bookmark screen by saving three bookmarks straight through the activity's database,
 * then opening the screen from the drawer and reading its rows back through the list's adapter.
 * Each row is a "number - title" string, and the screen lists the three in the reverse of the
 * order they were added: 1, 694, 2. Wherever a row is removed, the test checks the adapter and the
 * database's listBookmarks, so the screen and the store are compared after every change.
 */
package com.veltatra.sdahymnal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.reader.BookmarkFragment;
import app.reader.DetailFragment;
import app.reader.Song;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Job 9: the bookmark screen from the drawer. */
public class BookmarkScreenTest extends AppTestBase {

    /** Bookmarks songs 2, 694 and 1, in that order, and opens the bookmark screen. */
    static MainActivity bookmarkScreen() {
        MainActivity activity = start();
        String[][] songs = {{"2", "RIVER OF PEACE"}, {"694", "HARVEST SONG"}, {"1", "MORNING LIGHT"}};
        for (String[] row : songs) {
            // Each Song gets only a number and a title; text, note and id stay null, and the row
            // labels checked below are built from those two fields.
            Song song = new Song();
            song.number = row[0];
            song.title = row[1];
            activity.songDatabase.addBookmark(song);
        }
        drawer(activity, R.id.nav_bookmark);
        return activity;
    }

    /**
     * Looks the list up inside the current fragment's view, so it only works while the bookmark
     * fragment is the one on top.
     */
    static ListView list(MainActivity activity) {
        return current(activity).getView().findViewById(R.id.bookmarkList);
    }

    /**
     * Copies every adapter item into a list so a whole row order can be compared with one
     * assertEquals; an empty adapter gives an empty list.
     */
    static List<Object> rows(MainActivity activity) {
        ListAdapter adapter = list(activity).getAdapter();
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getItem(i));
        }
        return rows;
    }

    /**
     * Clicks the delete button inside a fresh row view built by the adapter, in the same way that
     * tapRow clicks a whole row.
     */
    static void delete(MainActivity activity, int index) {
        ListView list = list(activity);
        click(list.getAdapter().getView(index, null, list).findViewById(R.id.btnDelete));
    }

    @Test
    public void bookmarksShowNewestFirstOpenOnTapAndGoWithTheDeleteButton() {
        MainActivity activity = bookmarkScreen();
        // Choosing the bookmark item a second time still leaves one back-stack entry, so reopening
        // the screen does not stack it twice.
        drawer(activity, R.id.nav_bookmark);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Bookmark", activity.toolbar.getTitle().toString());
        assertEquals(Arrays.asList("1 - MORNING LIGHT", "694 - HARVEST SONG", "2 - RIVER OF PEACE"), rows(activity));

        // Row 1 is 694 in the opening order, so the song screen shows that title and the toolbar
        // takes its label.
        tapRow(list(activity), 1);
        assertTrue(current(activity) instanceof DetailFragment);
        assertEquals("HARVEST SONG", text(current(activity).getView(), R.id.tvWord));
        assertEquals("694 - HARVEST SONG", activity.toolbar.getTitle().toString());
        activity.onBackPressed();
        idle();

        // Deleting row 1 takes 694 out of the middle, and the other two keep their order both on
        // screen and in the database.
        delete(activity, 1);
        assertEquals("694 - HARVEST SONG removed from bookmark", toast());
        assertEquals(Arrays.asList("1 - MORNING LIGHT", "2 - RIVER OF PEACE"), rows(activity));
        assertEquals(Arrays.asList("1 - MORNING LIGHT", "2 - RIVER OF PEACE"), activity.songDatabase.listBookmarks());
    }

    @Test
    public void clearEmptiesTheListAndTheDatabase() {
        MainActivity activity = bookmarkScreen();
        menu(activity, R.id.action_clear);
        assertEquals("Bookmark has been cleared", toast());
        assertEquals(0, list(activity).getAdapter().getCount());
        assertTrue(activity.songDatabase.listBookmarks().isEmpty());
    }

    @Test
    public void sortCyclesTitleAscendingDescendingAndStoredOrder() {
        MainActivity activity = bookmarkScreen();
        // Three presses run the whole cycle. The first sorts by title A to Z, putting HARVEST
        // before MORNING before RIVER; the second reverses that; the third returns to the order
        // the list opened with.
        menu(activity, R.id.action_sort);
        assertEquals(Arrays.asList("694 - HARVEST SONG", "1 - MORNING LIGHT", "2 - RIVER OF PEACE"), rows(activity));
        menu(activity, R.id.action_sort);
        assertEquals(Arrays.asList("2 - RIVER OF PEACE", "1 - MORNING LIGHT", "694 - HARVEST SONG"), rows(activity));
        menu(activity, R.id.action_sort);
        assertEquals(Arrays.asList("1 - MORNING LIGHT", "694 - HARVEST SONG", "2 - RIVER OF PEACE"), rows(activity));
    }

    @Test
    public void aSortedListOpensAndDeletesTheRowShown() {
        MainActivity activity = bookmarkScreen();
        menu(activity, R.id.action_sort);
        // After one sort, row 0 is HARVEST SONG rather than MORNING LIGHT, so the toast and both
        // lists show that the row on screen is the one deleted.
        delete(activity, 0);
        assertEquals("694 - HARVEST SONG removed from bookmark", toast());
        assertEquals(Arrays.asList("1 - MORNING LIGHT", "2 - RIVER OF PEACE"), rows(activity));
        assertEquals(Arrays.asList("1 - MORNING LIGHT", "2 - RIVER OF PEACE"), activity.songDatabase.listBookmarks());

        // Row 1 of the list as last asserted is RIVER OF PEACE, and tapping it must open that
        // song.
        tapRow(list(activity), 1);
        assertEquals("RIVER OF PEACE", text(current(activity).getView(), R.id.tvWord));
        assertTrue(current(activity) instanceof DetailFragment);
    }
}
