package com.veltatra.sdahymnal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import java.io.File;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Starts MainActivity from the shipped database and drives it the way a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void freshDatabaseAndAudio() {
        new File("/data/data/com.veltatra.sdahymnal/databases/mylistsong.db").delete();
        // The host's part of MediaPlayer: every song's audio lasts five seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the activity that the last one started, as the host would after a restart. */
    static MainActivity restart(MainActivity old) {
        Intent next = shadowOf(old).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps row {@code index} of a list through the adapter's own row view. */
    static void tapRow(ListView list, int index) {
        click(list.getAdapter().getView(index, null, list));
    }

    static ListView titleList(MainActivity activity) {
        return activity.findViewById(R.id.judulList);
    }

    /** Opens the song in row {@code index} of the title list. */
    static View openSong(MainActivity activity, int index) {
        tapRow(titleList(activity), index);
        return current(activity).getView();
    }

    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static void drawer(MainActivity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        MenuItem item = nav.getMenu().findItem(itemId);
        activity.onNavigationItemSelected(item);
        idle();
    }

    /** Chooses a toolbar menu item as a tap on it does. */
    static void menu(MainActivity activity, int itemId) {
        activity.toolbar.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, from ToastHelper's own view or a plain toast. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        return custom != null ? ((TextView) custom).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
