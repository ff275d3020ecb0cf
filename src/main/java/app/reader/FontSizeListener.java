/*
 * Lets a seek bar set the translation text size. Each progress step resizes the text at once, and
 * releasing the thumb applies the last value again, saves it and shows it in a toast.
 */
package app.reader;

import android.app.Activity;
import android.widget.SeekBar;
import android.widget.Toast;

import app.util.Preferences;

public class FontSizeListener implements SeekBar.OnSeekBarChangeListener {

    // Class data
    public final DetailFragment activity;

    /**
     * Holds the last progress seen, which onStopTrackingTouch reuses; it stays 0 until a progress
     * change arrives.
     */
    public int fontSize;

    public FontSizeListener(DetailFragment detailFragment) {
        activity = detailFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        fontSize = progress;

        // Any error while resizing during the drag is dropped.
        try {
            DetailFragment.getTranslationText(activity).setTextSize(fontSize);
        } catch (Throwable ignored){
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        DetailFragment.getTranslationText(activity).setTextSize(fontSize);
        // Store the font size
        // The size is stored as a string under "font_size".
        Preferences.set((Activity) DetailFragment.getContextOf(activity), "font_size", String.valueOf(fontSize));

        Toast.makeText(DetailFragment.getContextOf(activity), "Font size: " + fontSize,
                Toast.LENGTH_SHORT).show();
    }
}
