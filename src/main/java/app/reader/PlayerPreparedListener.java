/*
 * Once the player is ready, sets the seek bar's maximum to the track length in milliseconds, so
 * progress values map directly to player positions for seekTo.
 */
package app.reader;

import android.media.MediaPlayer;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener{

    // Class attributes
    public final DetailFragment activity;

    // Constructor
    public PlayerPreparedListener(DetailFragment activity) {

        this.activity=activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

        // Initialize seekbar
        DetailFragment.getSeekBar(activity).setMax(mediaPlayer.getDuration());

        // Make the stop button not clickable
        DetailFragment.getStopButton(activity).setClickable(false);
    }
}
