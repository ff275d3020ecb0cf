/*
 * Turns the user's drags of the seek bar into player seeks; progress is in milliseconds because
 * the prepared listener sets the maximum to the track duration.
 */
package app.reader;

import android.widget.SeekBar;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final DetailFragment activity;

    public SeekBarListener(DetailFragment detailFragment) {
        activity = detailFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Start the media from the user defined point
        if(fromUser && DetailFragment.getMediaPlayer(activity) != null){
            DetailFragment.getMediaPlayer(activity).seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
