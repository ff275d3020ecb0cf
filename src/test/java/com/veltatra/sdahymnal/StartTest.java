/*
 * Checks the first screen after start: five songs listed, labelled "number - title" with song 1
 * first and 695 last, and the settings item visible.
 */
package com.veltatra.sdahymnal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;

/** Job 1, and the README's start command: MainActivity opens with the shipped songs listed. */
public class StartTest extends AppTestBase {

    @Test
    public void startShowsEverySongOfTheShippedDatabase() {
        MainActivity activity = start();
        ListView list = titleList(activity);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("1 - MORNING LIGHT", list.getAdapter().getItem(0));
        assertEquals("695 - EVENING STAR", list.getAdapter().getItem(4));
        assertTrue(activity.settingsMenuItem.isVisible());
    }
}
