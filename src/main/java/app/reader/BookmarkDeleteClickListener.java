/*
 * Handles a tap on a row's delete button. It fades the button from 0.1 to full opacity over 500
 * ms, then passes the position captured at bind time to the adapter's current delete listener, if
 * one is set.
 */
package app.reader;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class BookmarkDeleteClickListener implements View.OnClickListener {

    public final BookmarkAdapter adapter;
    public final int position;

    public BookmarkDeleteClickListener(BookmarkAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Animation anim = new AlphaAnimation(0.1f, 1.0f);
        anim.setDuration(500);
        v.setAnimation(anim);
        v.startAnimation(anim);

        if (BookmarkAdapter.getDeleteListener(adapter) != null) {
            BookmarkAdapter.getDeleteListener(adapter).onIndexSelected(position);
        }


    }

}
