/*
 * Rewinds on click: stops playback, sets the state to 0 so the next play click starts again, and
 * moves the seek bar back to 0.
 */
package app.reader;

import android.view.View;

public class ReplayListener implements View.OnClickListener{

    public final DetailFragment activity;

    // Constructor
    public ReplayListener(DetailFragment activity) {

        this.activity=activity;
    }

    @Override
    public void onClick(View view) {

        DetailFragment.stopPlayback(activity);
        DetailFragment.setPlaybackState(activity, 0);
        DetailFragment.getSeekBar(activity).setProgress(0);
    }
}
