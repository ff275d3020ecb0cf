/*
 * Starts or pauses the song's audio on each click, keeping the playback state, the play button
 * icon and the seek bar thumb in step.
 */
package app.reader;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.veltatra.sdahymnal.R;

public class PlayPauseListener implements View.OnClickListener {

    public final DetailFragment activity;

    // Constructor
    public PlayPauseListener(DetailFragment activity) {

        this.activity=activity;
    }

    @Override
    public void onClick(View view) {

        Drawable icon;
        // A song whose audio failed to load has no player to start or pause.
        if (DetailFragment.getMediaPlayer(activity) == null) return;

        // State 0 means stopped or paused; any other value is treated as playing and takes the
        // pause branch.
        if(DetailFragment.getPlaybackState(activity).equals(0)){

            DetailFragment.startPlayback(activity);
            DetailFragment.setPlaybackState(activity, 1);
            DetailFragment.getPlayButton(activity).setImageResource(R.drawable.ic_pause_black_24dp);
            // The thumb shows the opposite icon to the button: while playing, the button shows
            // pause and the thumb shows play.
            icon =  activity.getResources().getDrawable(R.drawable.ic_play);


        } else {
            DetailFragment.pausePlayback(activity);
            DetailFragment.setPlaybackState(activity, 0);
            DetailFragment.getPlayButton(activity).setImageResource(R.drawable.ic_play);
            icon =  activity.getResources().getDrawable(R.drawable.ic_pause_black_24dp);
        }
        DetailFragment.getSeekBar(activity).setThumb(icon);
    }
}
