/*
 * Attached after a sort. Like the plain open listener, it hands the entry at the index in the
 * fragment's current adapter to the callback when one is set.
 */
package app.reader;

public class BookmarkSortedOpenListener implements IndexListener {

    public final BookmarkFragment fragment;

    public BookmarkSortedOpenListener(BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        if (BookmarkFragment.getCallback(fragment) != null) {
            BookmarkFragment.getCallback(fragment).onTitleSelected(String.valueOf(BookmarkFragment.getAdapter(fragment).items.get(index)));
        }
    }
}
