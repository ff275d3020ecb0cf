/*
 * Opens the detail view for a selected title with the search box and clear button hidden. The
 * dictionary comes from the dic_type preference and the display modes from the activity.
 */
package app.reader;

import android.view.View;

import com.veltatra.sdahymnal.MainActivity;
import com.veltatra.sdahymnal.R;

import app.util.Preferences;

public class TitleResetListener implements TitleListener {

    public final MainActivity activity;

    public TitleResetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(String judul) {
        String dic_type = Preferences.get(activity,"dic_type");
        int dic = dic_type == null ? R.id.action_edisi_baru : Integer.valueOf(dic_type);
        activity.settingsMenuItem.setVisible(false);
        activity.toolbar.findViewById(R.id.edit_search).setVisibility(View.GONE);
        activity.toolbar.findViewById(R.id.btnClear).setVisibility(View.GONE);
        // The selected string becomes both the toolbar title and the detail fragment's verseKey.
        activity.toolbar.setTitle(judul);
        DetailFragment detailFragment = new DetailFragment();
        detailFragment.verseKey = judul;
        detailFragment.dbHelper = activity.songDatabase;
        detailFragment.dicType = dic;
        // Mode 0 goes with the search box hidden above. toolbarTitle and titleListFragment.mode are
        // left unchanged here.
        detailFragment.searchMode = 0;
        detailFragment.mode = activity.appMode;
        detailFragment.layoutMode = activity.detailMode;
        // Every field is filled before the fragment is handed to replaceFragment.
        activity.replaceFragment(detailFragment, false);
    }
}
