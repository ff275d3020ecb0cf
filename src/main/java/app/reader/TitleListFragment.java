/*
 * Lists song titles for the edition stored in preferences and reports taps through titleListener,
 * with the TitleIndexListener in between. The owner must set dbHelper and mode before the view is
 * created, and setTitles can only run after onViewCreated has built the adapter.
 */
package app.reader;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.util.Preferences;

import androidx.fragment.app.Fragment;

import com.veltatra.sdahymnal.R;

import java.util.ArrayList;

public class TitleListFragment extends Fragment {

	public TitleListener titleListener;
	public TitleAdapter adapter;
	public ListView titleList;
	public SongDatabase dbHelper;
	public int selectedIndex = 0;
	public String mode;

	@Override
	public void onViewCreated(View view, Bundle state) {
		// Any failure here, such as an unset dbHelper, is swallowed and leaves adapter null.
		try {
			setHasOptionsMenu(true);
			titleList = (ListView) view.findViewById(R.id.judulList);
			String preferenceDicType = Preferences.get(getActivity(), "dic_type");
			// Falls back to the action_edisi_baru edition when no preference is stored.
			int dicType = (preferenceDicType == null) ? R.id.action_edisi_baru : Integer.valueOf(preferenceDicType);
			ArrayList<String> titlesList = dbHelper.listSongs(dicType);
			adapter = new TitleAdapter(getActivity(), titlesList, mode);
			adapter.mode = mode;
			titleList.setAdapter(adapter);
			adapter.indexListener = new TitleIndexListener(this);
		} catch (Throwable ex) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public static TitleListener getTitleListener(TitleListFragment fragment) {
		return fragment.titleListener;
	}

	public static TitleAdapter getAdapter(TitleListFragment fragment) {
		return fragment.adapter;
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup parent, Bundle savedInstanceState) {
		return inflator.inflate(R.layout.fragment_judul, parent, false);
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Setting the adapter again makes the list rebind to the new titles, then it scrolls to the
	 * last selected index.
	 */
	public void setTitles(ArrayList<String> titles) {
		adapter.titles = titles;
		titleList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		titleList.setSelection(selectedIndex);
	}

	@Override
	public void finalize() throws Throwable {
		super.finalize();
	}
}
