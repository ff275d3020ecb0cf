/*
 * Runs the song search again on each edit of the search text and shows the results in the title
 * list.
 */
package app.reader;

import android.text.Editable;
import android.text.TextWatcher;

import com.veltatra.sdahymnal.MainActivity;
import com.veltatra.sdahymnal.R;

import java.util.ArrayList;

import app.util.Preferences;

public class SearchTextWatcher implements TextWatcher {

    public final MainActivity activity;

    public SearchTextWatcher(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String dic_type = Preferences.get(activity,"dic_type");
        // dic_type holds an id as a string. With no saved value the search uses
        // R.id.action_edisi_baru; a stored value that is not a number makes Integer.valueOf throw
        // NumberFormatException.
        int dic = dic_type == null ? R.id.action_edisi_baru : Integer.valueOf(dic_type);
        // s is the whole current text, so each keystroke searches with the full string rather than
        // just the changed part.
        ArrayList<String> searchResults = activity.songDatabase.searchSongs(dic,s.toString());
        TitleListFragment fragment = activity.titleListFragment;
        // The old list object is emptied before the field is pointed at the new results.
        fragment.adapter.titles.clear();
        fragment.adapter.titles = searchResults;
        fragment.titleList.setAdapter(fragment.adapter);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
