/*
 * Opens the detail view for a selected title with the search box left visible and searchMode 1. It
 * then records the title as the activity's toolbarTitle and copies appMode into the title list
 * fragment's mode.
 */
package app.reader;

import android.view.View;

import com.veltatra.sdahymnal.MainActivity;
import com.veltatra.sdahymnal.R;

import app.util.Preferences;

public class TitleSearchListener implements TitleListener {

    public final MainActivity activity;

    public TitleSearchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(String judul) {
        String dic_type = Preferences.get(activity,"dic_type");
        int dic = dic_type == null ? R.id.action_edisi_baru : Integer.valueOf(dic_type);
        activity.settingsMenuItem.setVisible(false);
        activity.toolbar.findViewById(R.id.edit_search).setVisibility(View.VISIBLE);
        // Unlike TitleResetListener, the search field stays shown here and only the clear button
        // is hidden.
        activity.toolbar.findViewById(R.id.btnClear).setVisibility(View.GONE);
        activity.toolbar.setTitle(judul);
        DetailFragment detailFragment = new DetailFragment();
        detailFragment.verseKey = judul;
        detailFragment.dbHelper = activity.songDatabase;
        detailFragment.dicType = dic;
        detailFragment.searchMode = 1;
        detailFragment.mode = activity.appMode;
        detailFragment.layoutMode = activity.detailMode;
        activity.replaceFragment(detailFragment, false);
        // These two updates run after the detail fragment has been placed.
        activity.toolbarTitle = judul;
        activity.titleListFragment.mode = activity.appMode;
    }
}
