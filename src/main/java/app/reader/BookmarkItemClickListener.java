/*
 * Handles a tap on a bookmark row. It passes the position captured at bind time to the adapter's
 * current open listener, if any, then fades the row from half to full opacity over 300 ms.
 */
package app.reader;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class BookmarkItemClickListener implements View.OnClickListener {

    public final BookmarkAdapter adapter;
    public final int position;

    public BookmarkItemClickListener(BookmarkAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (BookmarkAdapter.getOpenListener(adapter) != null) {
            BookmarkAdapter.getOpenListener(adapter).onIndexSelected(position);
        }

        Animation anim = new AlphaAnimation(0.5f, 1.0f);
        anim.setDuration(300);
        v.setAnimation(anim);
        v.startAnimation(anim);
    }

}
