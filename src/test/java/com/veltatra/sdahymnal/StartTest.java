package com.veltatra.sdahymnal;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1, and the README's start command: MainActivity opens with the shipped songs listed. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshDatabase() {
        new File("/data/data/com.veltatra.sdahymnal/databases/mylistsong.db").delete();
    }

    @Test
    public void startShowsEverySongOfTheShippedDatabase() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.judulList);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("1 - MORNING LIGHT", list.getAdapter().getItem(0));
    }
}
