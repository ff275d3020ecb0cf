/*
 * Toggles the current song's bookmark on each click, keeping the button's tag, its icon and the
 * bookmark table in step. The tag on the button holds the state: 0 means not bookmarked and 1
 * means bookmarked. Each click flips the tag, writes or deletes the bookmark row, and shows a
 * toast naming the verse key.
 */
package app.reader;

import android.view.View;
import android.widget.Toast;

import app.toast.ToastHelper;

import com.veltatra.sdahymnal.R;

/**
 * A click listener class that allows the user to turn on and off a song as a bookmark
 */
public class BookmarkToggleListener implements View.OnClickListener {

    public final DetailFragment activity;
    public final Song song;

    // Constructor
    public BookmarkToggleListener(DetailFragment activity, Song song) {

        this.activity=activity;
        this.song=song;
    }

    @Override
    public void onClick(View view) {

        Toast toast;

        // Tag values other than 0 and 1 match no case, so the click does nothing.
        switch ( (int) DetailFragment.getBookmarkButton(activity).getTag()){

            case 0:
                DetailFragment.getBookmarkButton(activity).setImageResource(R.drawable.ic_bookmark_fill);
                DetailFragment.getBookmarkButton(activity).setTag(1);
                // Add bookmark to database
                DetailFragment.getDbHelper(activity).addBookmark(song);
                toast = ToastHelper.makeSuccessToast(activity.getActivity(),
                        DetailFragment.getVerseKey(activity) + " added to bookmark", Toast.LENGTH_SHORT, true);
                toast.show();
                break;

            case 1:
                DetailFragment.getBookmarkButton(activity).setImageResource(R.drawable.ic_bookmark_border);
                DetailFragment.getBookmarkButton(activity).setTag(0);
                // Remove bookmark from database
                DetailFragment.getDbHelper(activity).removeBookmark(song);

                toast = ToastHelper.makeErrorToast(activity.getActivity(),
                        DetailFragment.getVerseKey(activity) + " removed from bookmark", Toast.LENGTH_SHORT, true);
                toast.show();
                break;
        }
    }
}
