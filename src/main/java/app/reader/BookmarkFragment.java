/*
 * Shows the saved bookmarks in a list, with menu actions to clear them or to cycle the sort order.
 * The database, callback and mode fields are set from outside and must be in place before
 * onViewCreated, which loads the bookmarks and attaches the plain open and remove listeners.
 * Sorting swaps in a new adapter built from a direct query, so the listeners are attached again
 * afterwards. The listener classes reach back through the static getters to read whichever adapter
 * is current.
 */
package app.reader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.veltatra.sdahymnal.R;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

import app.toast.ToastHelper;

public class BookmarkFragment extends Fragment {

    public BookmarkAdapter adapter;
    /**
     * Sort state. At 0 the next sort press orders titles ascending, at 1 descending, and at 2 it
     * goes back to the order listBookmarks returns.
     */
    public Integer sortedTitle = 0;
    public SongDatabase database;
    public TitleListener callback;
    /**
     * Kept from onViewCreated so the sort action can find the list view later.
     */
    public View rootView;
    public String mode;

    public static TitleListener getCallback(BookmarkFragment fragment) {
        return fragment.callback;
    }

    public static BookmarkAdapter getAdapter(BookmarkFragment fragment) {
        return fragment.adapter;
    }

    public static SongDatabase getDatabase(BookmarkFragment fragment) {
        return fragment.database;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bookmark, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_clear,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_clear) {
            // Clearing empties the database and the list held by the current adapter, whichever
            // sort is showing.
            database.clearBookmarks();
            adapter.items.clear();
            adapter.notifyDataSetChanged();

            Toast toast = ToastHelper.makeErrorToast(getActivity(),
                    "Bookmark has been cleared",
                    Toast.LENGTH_SHORT,
                    true);
            toast.show();
        } else if (id == R.id.action_sort) {
            ListView listView = (ListView)rootView.findViewById(R.id.bookmarkList);
            // Cycles through ascending title, descending title and the stored order
            if (sortedTitle == 0) {
                // Rows are rebuilt as "nomor - judul" strings, the same shape the adapter splits
                // and the remove listeners pass to deleteBookmark.
                Cursor sorted_cursor = database.database.rawQuery("Select * from bookmark ORDER BY Judul ASC;",null);
                ArrayList<String> bookmarkTitles = new ArrayList<String>();
                while (sorted_cursor.moveToNext()) {
                    String songNo = sorted_cursor.getString(sorted_cursor.getColumnIndex("nomor"));
                    String songTitle = sorted_cursor.getString(sorted_cursor.getColumnIndex("judul"));
                    bookmarkTitles.add(songNo + " - " + songTitle);
                }
                sorted_cursor.close();
                adapter = new BookmarkAdapter(getActivity(),bookmarkTitles,mode);
                listView.setAdapter(adapter);
                sortedTitle = 1;
            } else if (sortedTitle == 1) {
                Cursor sorted_cursor = database.database.rawQuery("Select * from bookmark ORDER BY Judul DESC;",null);
                ArrayList<String> bookmarkTitles = new ArrayList<String>();
                while (sorted_cursor.moveToNext()) {
                    String songNo = sorted_cursor.getString(sorted_cursor.getColumnIndex("nomor"));
                    String songTitle = sorted_cursor.getString(sorted_cursor.getColumnIndex("judul"));
                    bookmarkTitles.add(songNo + " - " + songTitle);
                }
                sorted_cursor.close();
                adapter = new BookmarkAdapter(getActivity(),bookmarkTitles,mode);
                listView.setAdapter(adapter);
                sortedTitle = 2;
            } else if (sortedTitle == 2) {
                adapter = new BookmarkAdapter(getActivity(),database.listBookmarks(),mode);
                listView.setAdapter(adapter);
                sortedTitle = 0;
            }

            listView.setAdapter(adapter);
            // Each sort press makes a fresh adapter whose openListener and deleteListener start as
            // null. Without these two lines, row taps and delete buttons would only animate. The
            // Sorted listener variants stay attached even after the cycle returns to state 0.
            adapter.openListener = new BookmarkSortedOpenListener(this);
            adapter.deleteListener = new BookmarkSortedRemoveListener(this);
        }

        return false;
    }

    @Override
    public void onResume() { super.onResume(); }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        rootView = view;
        ListView listView = (ListView)view.findViewById(R.id.bookmarkList);
        // database must already be set here; listBookmarks supplies the list in stored order.
        adapter = new BookmarkAdapter(getActivity(),database.listBookmarks(),mode);
        listView.setAdapter(adapter);
        adapter.openListener = new BookmarkOpenListener(this);
        adapter.deleteListener = new BookmarkRemoveListener(this);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }
}
