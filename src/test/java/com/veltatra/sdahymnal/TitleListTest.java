/*
 * Tests the title list's search box, its clear button and the edition menu items, setting the
 * EditText's text directly and reading the adapter after each change.
 */
package com.veltatra.sdahymnal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import app.util.Preferences;

import org.junit.Test;

/** Jobs 2 and 3: search box, clear button and edition items on the title list. */
public class TitleListTest extends AppTestBase {

    @Test
    public void searchNarrowsByNumberTitleOrTextAndClearRestoresTheList() {
        MainActivity activity = start();
        EditText search = activity.findViewById(R.id.edit_search);
        ListView list = titleList(activity);

        // Each term matches in a different place: "river" a title word, "694" a number, and
        // "lanterns" a word in the text of 695.
        search.setText("river");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("2 - RIVER OF PEACE", list.getAdapter().getItem(0));

        search.setText("694");
        assertEquals("694 - HARVEST SONG", list.getAdapter().getItem(0));

        search.setText("lanterns");
        assertEquals("695 - EVENING STAR", list.getAdapter().getItem(0));

        // The clear button empties the box, and all five songs return.
        click(activity.findViewById(R.id.btnClear));
        assertEquals("", search.getText().toString());
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void searchTextWithAQuoteStaysInsideTheQuery() {
        MainActivity activity = start();
        EditText search = activity.findViewById(R.id.edit_search);
        ListView list = titleList(activity);

        // The apostrophe has to reach the search as part of the text, so that the one song with it
        // in its title is found.
        search.setText("heaven's");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("3 - HEAVEN'S GATE", list.getAdapter().getItem(0));
    }

    @Test
    public void editionIsSavedSwapsTheIconAndIsReplayedOnTheNextStart() {
        MainActivity activity = start();
        menu(activity, R.id.action_edisi_lama);
        // The chosen item's id is saved as a decimal string under "dic_type", the settings icon
        // becomes edisi_lama1, and all five songs stay listed.
        assertEquals(String.valueOf(R.id.action_edisi_lama), Preferences.get(activity, "dic_type"));
        assertEquals(R.drawable.edisi_lama1, shadowOf(activity.settingsMenuItem.getIcon()).getCreatedFromResId());
        assertEquals(5, titleList(activity).getAdapter().getCount());

        // A fresh start reads the saved id back and shows the same icon; choosing the other item
        // changes it to edisi_baru1.
        MainActivity again = start();
        assertEquals(R.drawable.edisi_lama1, shadowOf(again.settingsMenuItem.getIcon()).getCreatedFromResId());

        menu(again, R.id.action_edisi_baru);
        assertEquals(R.drawable.edisi_baru1, shadowOf(again.settingsMenuItem.getIcon()).getCreatedFromResId());
    }
}
