/*
 * Runs the main screen of a hymn reader: a toolbar with a search field, a navigation drawer, and a
 * fragment container that shows either a list of titles or bookmarks. onCreate reads the
 * preference values "mode_aplikasi" and "mode_detail" once, styles the search field from them, and
 * builds both fragments around one shared SongDatabase. The current search text and the edition
 * chosen in the options menu (saved as "dic_type") go to songDatabase.searchSongs, and the
 * resulting titles are pushed into titleListFragment. The drawer's mode items store a new value
 * through Preferences.set and then start a fresh MainActivity and finish this one, rather than
 * restyling in place. Whether the search field and settings item are shown depends on the simple
 * class name of the fragment in the container, which onPrepareOptionsMenu and onBackPressed each
 * check.
 */
package com.veltatra.sdahymnal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.reader.BookmarkFragment;
import app.reader.ClearTextListener;
import app.reader.DetailFragment;
import app.reader.DrawerCloseListener;
import app.reader.ModeDrawerToggle;
import app.reader.SearchTextWatcher;
import app.reader.SongDatabase;
import app.reader.TitleListFragment;
import app.reader.TitleResetListener;
import app.reader.TitleSearchListener;

import app.toast.ToastHelper;
import app.util.Preferences;

import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * The public fields are shared state, because the listener objects built in onCreate each receive
 * this activity instance. toolbarTitle is never assigned in this class, but onBackPressed reads
 * it.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public Toolbar toolbar;
    public BookmarkFragment bookmarkFragment;
    public TitleListFragment titleListFragment;
    public SongDatabase songDatabase;
    public EditText searchEditText;
    public Button clearButton;
    /**
     * This stays null until onCreateOptionsMenu runs. onOptionsItemSelected, onPrepareOptionsMenu
     * and onBackPressed all call methods on it, so they depend on the menu having been created
     * first.
     */
    public MenuItem settingsMenuItem;
    public String toolbarTitle;
    /**
     * Holds the "mode_aplikasi" value, or null when it is unset. The code only recognises
     * "modemalam" and "modesiang".
     */
    public String appMode;
    /**
     * Holds the "mode_detail" value. The mode_detail drawer item switches it between "pindahkan"
     * and "kembalikan".
     */
    public String detailMode;

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Both modes are read once for each activity instance. Changing a mode later does not
        // update these fields; instead a new instance is started, and it reads the values again
        // here.
        appMode = getPreferences(MODE_PRIVATE).getString("mode_aplikasi", null);
        detailMode = getPreferences(MODE_PRIVATE).getString("mode_detail", null);

        // This single database object is handed to both fragments and is also used directly by the
        // search calls in the menu handlers.
        songDatabase = new SongDatabase(this);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer gets two listeners: DrawerCloseListener here, and the toggle registered just
        // below.
        drawer.addDrawerListener(new DrawerCloseListener(this));

        NavigationView navigationView = findViewById(R.id.nav_view);

        ModeDrawerToggle toggle = new ModeDrawerToggle(
                this, this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        // syncState runs after the toggle is registered, so the toolbar indicator matches the
        // drawer's current open or closed state.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // The bookmark fragment is built now but not shown. Its fields are filled before any
        // attach, and onNavigationItemSelected swaps it in later.
        BookmarkFragment bookmark = new BookmarkFragment();
        bookmark.database = songDatabase;
        bookmark.mode = appMode;
        bookmarkFragment = bookmark;
        Drawable drawable;
        if (appMode == null){
            drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.ic_search));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable.setTint(Color.GRAY);
            }

            drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.ic_clear));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable.setTint(Color.GRAY);
            }
        } else if (appMode.equals("modemalam")){
            drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.ic_search));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable.setTint(Color.WHITE);
            }

            drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.ic_clear));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable.setTint(Color.WHITE);
            }
        } else {
            drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.ic_search));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable.setTint(Color.GRAY);
            }

            drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.ic_clear));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable.setTint(Color.GRAY);
            }
        }

        searchEditText = findViewById(R.id.edit_search);
        clearButton = findViewById(R.id.btnClear);

        // Only "modemalam" and "modesiang" restyle the search field; with null or any other value
        // the layout's own look stays. "modemalam" gives a gray background with white text, hint
        // and icons. "modesiang" gives a white background, black text and gray hint and icons.
        if (appMode != null){
            if (appMode.equals("modemalam")){
                Drawable backgroundDrawable = AppCompatResources.getDrawable(this, R.drawable.radius_edit_text);
                // Tints are applied only on API 21 and above. On older devices the drawables are
                // set on the views untinted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Drawable backgroundDrawableWrapped = DrawableCompat.wrap(backgroundDrawable);
                    backgroundDrawableWrapped.setTint(Color.GRAY);
                }
                Drawable drawableSearch = AppCompatResources.getDrawable(this, R.drawable.ic_search);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Drawable drawableSearchWrapped = DrawableCompat.wrap(drawableSearch);
                    drawableSearchWrapped.setTint(Color.WHITE);
                }
                Drawable drawableClear = AppCompatResources.getDrawable(this, R.drawable.ic_clear);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Drawable drawableClearWrapped = DrawableCompat.wrap(drawableClear);
                    drawableClearWrapped.setTint(Color.WHITE);
                }

                searchEditText.setBackground(backgroundDrawable);
                searchEditText.setTextColor(Color.WHITE);
                searchEditText.setHintTextColor(Color.WHITE);
                searchEditText.setCompoundDrawablesWithIntrinsicBounds(drawableSearch,null,null,null);
                clearButton.setCompoundDrawablesWithIntrinsicBounds(drawableClear,null,null,null);
            } else if (appMode.equals("modesiang")){
                Drawable backgroundDrawable = AppCompatResources.getDrawable(this, R.drawable.radius_edit_text);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Drawable backgroundDrawableWrapped = DrawableCompat.wrap(backgroundDrawable);
                    backgroundDrawableWrapped.setTint(Color.WHITE);
                }
                Drawable drawableSearch = AppCompatResources.getDrawable(this, R.drawable.ic_search);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Drawable drawableSearchWrapped = DrawableCompat.wrap(drawableSearch);
                    drawableSearchWrapped.setTint(Color.GRAY);
                }
                Drawable drawableClear = AppCompatResources.getDrawable(this, R.drawable.ic_clear);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Drawable drawableClearWrapped = DrawableCompat.wrap(drawableClear);
                    drawableClearWrapped.setTint(Color.GRAY);
                }

                searchEditText.setBackground(backgroundDrawable);
                searchEditText.setTextColor(Color.BLACK);
                searchEditText.setHintTextColor(Color.GRAY);
                searchEditText.setCompoundDrawablesWithIntrinsicBounds(drawableSearch,null,null,null);
                clearButton.setCompoundDrawablesWithIntrinsicBounds(drawableClear,null,null,null);
            }
        }

        //set TitleListFragment
        TitleListFragment titleList = new TitleListFragment();
        // The fragment's fields are filled before replaceFragment, so they are already set when
        // the fragment attaches.
        titleList.dbHelper = songDatabase;
        titleList.mode = appMode;
        titleListFragment = titleList;
        // Passing true adds no back stack entry, so pressing back while the title list is showing
        // leaves the activity.
        replaceFragment(titleListFragment, true);

        // commit() only schedules the transaction. These assignments therefore still happen before
        // the fragment's lifecycle runs on the main thread.
        titleListFragment.titleListener = new TitleSearchListener(this);
        bookmarkFragment.callback = new TitleResetListener(this);
        clearButton.setOnClickListener(new ClearTextListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // When no mode is stored, "modesiang" is written as the default. The appMode field itself
        // stays null for this instance.
        appMode = getPreferences(MODE_PRIVATE).getString("mode_aplikasi", null);
        if (appMode == null){
            Preferences.set(MainActivity.this, "mode_aplikasi", "modesiang");
        }

        getMenuInflater().inflate(R.menu.main, menu);

        // The menu must be inflated first, or findItem has nothing to find.
        settingsMenuItem = menu.findItem(R.id.action_settings);
        // "dic_type" holds the resource id of the last chosen edition as a decimal string.
        // Integer.valueOf turns it back into the same int, so replaying that item through
        // onOptionsItemSelected reloads the list and the icon. For example, a stored id of
        // action_edisi_lama matches the second branch there.
        String dicType = getPreferences(MODE_PRIVATE).getString("dic_type", null);
        if (dicType != null) {
            onOptionsItemSelected(menu.findItem(Integer.valueOf(dicType)));
        } else {
            // With no saved edition, songs for action_edisi_baru are listed, filtered by the
            // current search text. The choice is not saved and the icon is not changed.
            ArrayList<String> hymns = songDatabase.searchSongs(R.id.action_edisi_baru,searchEditText.getText().toString());
            titleListFragment.setTitles(hymns);
        }

        return true;
    }

    /**
     * Any exception is caught, including the one raised when no view has focus and getCurrentFocus
     * returns null, so the call then does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        try {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Throwable ignored){}
    }

    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
        int id = item.getItemId();
        if (id == R.id.nav_bookmark) {
            // The container is compared by simple class name, and the bookmarks are swapped in
            // only when they are not already showing. Passing false adds a back stack entry, so
            // back returns to the previous fragment.
            if (!getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName().equals(BookmarkFragment.class.getSimpleName())){
                replaceFragment(bookmarkFragment, false);
            }
        } else if (id == R.id.nav_About) {
            Intent i = new Intent(getApplicationContext(), AboutActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        } else if (id == R.id.nav_rate) {
            // The store app's market scheme is tried first. If no activity handles it,
            // ActivityNotFoundException triggers the web store address instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen out of the back history. NEW_DOCUMENT with
            // MULTIPLE_TASK opens it in a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (id == R.id.nav_share) {
            // A plain-text share goes through a chooser, so the user picks the target app.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.veltatra.sdahymnal";
            intent.putExtra(Intent.EXTRA_SUBJECT, "Your Subject");
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            Intent chooser = Intent.createChooser(intent, "Share this application using");
            startActivity(chooser);

        } else if (id == R.id.nav_Help) {
            sendHelpEmail();
        } else if (id == R.id.mode_pilihan) {
            // The mode switches from "modemalam" to "modesiang", from "modesiang" to "modemalam",
            // and from null to "modemalam". Any other stored value is left as it is, yet the toast
            // and the restart still happen.
            if (appMode != null){
                if (appMode.equals("modemalam")){
                    item.setTitle("Light Mode");
                    Preferences.set(MainActivity.this, "mode_aplikasi", "modesiang");
                }  else if (appMode.equals("modesiang")){
                    item.setTitle("Dark Mode");
                    Preferences.set(MainActivity.this, "mode_aplikasi", "modemalam");
                }
            } else {
                Preferences.set(MainActivity.this, "mode_aplikasi", "modemalam");
            }
            ToastHelper.makeSuccessToast(MainActivity.this, "Mode has been changed", 1, true).show();
            // The new instance is started before this one finishes, so its onCreate reads the mode
            // that was just stored.
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            finish();

        } else if (id == R.id.mode_detail) {
            // "pindahkan" becomes "kembalikan"; any other value, null included, becomes
            // "pindahkan". The activity then restarts in the same way as for mode_pilihan.
            if (detailMode != null){
                if (detailMode.equals("pindahkan")){
                    item.setTitle("Button are reset");
                    Preferences.set(MainActivity.this, "mode_detail", "kembalikan");
                }  else if (detailMode.equals("kembalikan")){
                    item.setTitle("Button are moved");
                    Preferences.set(MainActivity.this, "mode_detail", "pindahkan");
                } else {
                    item.setTitle("Buttons are moved");
                    Preferences.set(MainActivity.this, "mode_detail", "pindahkan");
                }
            } else {
                Preferences.set(MainActivity.this, "mode_detail", "pindahkan");
            }

            ToastHelper.makeSuccessToast(MainActivity.this, "Buttons have been moved", 1, true).show();
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            finish();

        } else if (id == R.id.mode_keluar) {
            // finish() closes the activity, then System.exit(0) ends the whole process.
            finish();
            System.exit(0);
        }

        // This runs for every item, including the ones that have already called finish().
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    // Replaces the fragment in the container with slide animations and commits the transaction
    public void replaceFragment(Fragment fragment, boolean showResults) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The four animations are enter, exit, pop enter and pop exit, in that order.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        Class fragmentClass = fragment.getClass();
        int modifiers = fragmentClass.getModifiers();
        // The class is rejected if it is anonymous, not public, or a non-static member class,
        // because the framework could not rebuild such a fragment from saved state. The exception
        // is thrown before the transaction is committed. A fragment declared as a non-static inner
        // class of this activity, for example, would fail here.
        if (fragmentClass.isAnonymousClass() || !Modifier.isPublic(modifiers)
                || fragmentClass.isMemberClass() && !Modifier.isStatic(modifiers)) {
            throw new IllegalStateException("Fragment " + fragmentClass.getCanonicalName()
                    + " must be a public static class to be  properly recreated from" + " instance state.");
        }
        transaction.replace(R.id.fragment_container, fragment);
        // With true the replacement leaves no way back through the back button. With false, back
        // pops this fragment off again.
        if (!showResults) {
            transaction.addToBackStack(null);
        }
        // commit() runs asynchronously, so a findFragmentById call made right after this may still
        // return the previous fragment.
        transaction.commit();
    }

    //show keyboard
    public void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Focus is requested first so the view holds focus when the input method is asked to show.
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

    public void hideKeyboardIfFocused() {
        // Unlike the static hideKeyboard, this checks for a focused view instead of catching
        // exceptions.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }


    //implement send email
    public void sendHelpEmail() {
        Log.i("Send email", "");
        String[] TO = {"developer@mail.example"};
        String[] CC = {"support@mail.example"};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Help or Request on application Lagu Sion");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Email message goes here");

        try {
            // After the chooser starts, this activity finishes. If no activity can handle the
            // intent, only the toast appears and the activity stays open.
            startActivity(Intent.createChooser(emailIntent, "Send mail to developer"));
            finish();
            Log.i("Finished sending email", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(MainActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        String fragmentName="";
        // Back first closes an open drawer. Otherwise it falls to the default, which pops the back
        // stack or finishes the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
        // The toolbar is updated to match whatever fragment the container holds now. For example,
        // after going to bookmarks through the drawer, back pops to TitleListFragment and the last
        // branch shows the search and clear controls again.
        fragmentName = getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName();

        if (fragmentName.equals(BookmarkFragment.class.getSimpleName())){
            settingsMenuItem.setVisible(false);
            toolbar.findViewById(R.id.edit_search).setVisibility(View.GONE);
            toolbar.setTitle("Bookmark");
        }  else if (fragmentName.equals(DetailFragment.class.getSimpleName())){
            settingsMenuItem.setVisible(false);
            toolbar.findViewById(R.id.edit_search).setVisibility(View.GONE);
            toolbar.setTitle("Bookmark");
            // For the detail view, the title comes from toolbarTitle.
            toolbar.setTitle(toolbarTitle);
        } else {
            settingsMenuItem.setVisible(true);
            toolbar.findViewById(R.id.edit_search).setVisibility(View.VISIBLE);
            toolbar.findViewById(R.id.btnClear).setVisibility(View.VISIBLE);
            toolbar.setTitle("");
        }
        // The reverse slides are used, so going back visually mirrors going forward.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle main_menu item clicks here.
        int id = item.getItemId();
        // Both edition items work the same way: save their id as "dic_type", run the search again
        // with the current text, and swap the settings icon for that edition.
        if (id == R.id.action_edisi_baru) {
            Preferences.set(this, "dic_type", String.valueOf(id));
            ArrayList<String> hymns = songDatabase.searchSongs(id,searchEditText.getText().toString());
            this.titleListFragment.setTitles(hymns);
            this.settingsMenuItem.setIcon(this.getDrawable(R.drawable.edisi_baru1));
            return true;
        } else if (id == R.id.action_edisi_lama) {
            Preferences.set(this, "dic_type", String.valueOf(id));
            ArrayList<String> hymns = songDatabase.searchSongs(id,searchEditText.getText().toString());
            this.titleListFragment.setTitles(hymns);
            this.settingsMenuItem.setIcon(this.getDrawable(R.drawable.edisi_lama1));
            return true;
        }
        // Any other item resets selectedIndex to 0 before the default handling runs.
        titleListFragment.selectedIndex = 0;
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        String fragmentName;
        // The same class-name check as in onBackPressed, but here the clear button is also hidden
        // for bookmarks and detail. Every path returns false.
        fragmentName = getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName();
        if (fragmentName.equals(BookmarkFragment.class.getSimpleName())){
            settingsMenuItem.setVisible(false);
            toolbar.findViewById(R.id.edit_search).setVisibility(View.GONE);
            toolbar.findViewById(R.id.btnClear).setVisibility(View.GONE);
            toolbar.setTitle("Bookmark");
        } else if (fragmentName.equals(DetailFragment.class.getSimpleName())){
            settingsMenuItem.setVisible(false);
            toolbar.findViewById(R.id.edit_search).setVisibility(View.GONE);
            toolbar.findViewById(R.id.btnClear).setVisibility(View.GONE);
            return false;
        } else {
            settingsMenuItem.setVisible(true);
            toolbar.findViewById(R.id.edit_search).setVisibility(View.VISIBLE);
            toolbar.findViewById(R.id.btnClear).setVisibility(View.VISIBLE);
            toolbar.setTitle("");
        }

        return false;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Only delegates to the framework. No state of its own is restored here.
        super.onRestoreInstanceState(savedInstanceState, persistentState);

    }}
