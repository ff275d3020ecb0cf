/*
 * Removes one bookmark. It deletes the bookmark from the database by its full "number - title"
 * string, drops that index from the adapter's list, refreshes the rows, and shows a toast such as
 * "12 - Hymn removed from bookmark".
 */
package app.reader;

import android.widget.Toast;

import app.toast.ToastHelper;

public class BookmarkRemoveListener implements IndexListener {

    public final BookmarkFragment fragment;

    public BookmarkRemoveListener(BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        String title = BookmarkFragment.getAdapter(fragment).items.get(index);
        BookmarkFragment.getDatabase(fragment).deleteBookmark(title);
        // With an int argument this calls remove(int), so the entry is removed by position, not by
        // value.
        BookmarkFragment.getAdapter(fragment).items.remove(index);
        BookmarkFragment.getAdapter(fragment).notifyDataSetChanged();

        Toast toast = ToastHelper.makeErrorToast(fragment.getActivity(),
                title + " removed from bookmark",
                Toast.LENGTH_SHORT,
                true);
        toast.show();
    }
}
