/*
 * Attached after a sort. It deletes the bookmark at the index from the database and from the
 * current adapter's list, refreshes the rows and shows a removal toast, the same steps as the
 * plain remove listener.
 */
package app.reader;

import android.widget.Toast;

import app.toast.ToastHelper;

public class BookmarkSortedRemoveListener implements IndexListener {

    public final BookmarkFragment fragment;

    public BookmarkSortedRemoveListener(BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        String title = BookmarkFragment.getAdapter(fragment).items.get(index);
        BookmarkFragment.getDatabase(fragment).deleteBookmark(title);
        BookmarkFragment.getAdapter(fragment).items.remove(index);
        BookmarkFragment.getAdapter(fragment).notifyDataSetChanged();

        Toast toast = ToastHelper.makeErrorToast(fragment.getActivity(),
                title + " removed from bookmark",
                Toast.LENGTH_SHORT,
                true);
        toast.show();
    }
}
