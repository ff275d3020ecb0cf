package app.reader;

import android.view.View;
import android.widget.Toast;

import app.toast.ToastHelper;

public class PreviousSongListener implements View.OnClickListener {

	public final DetailFragment activity;
	public final Song song;

	// Constructor
	public PreviousSongListener(DetailFragment activity, Song song) {

		this.activity=activity;
		this.song=song;
	}

	@Override
	public void onClick(View v) {

		// Playback of the current song is stopped before switching songs.
		DetailFragment.getStopButton(activity).callOnClick();

		// 1 is the lowest song number, so stepping back stops there.
		if (DetailFragment.getVerseNumber(activity) == 1) {

			// If already in first song exit
			Toast toast = ToastHelper.makeSuccessToast(activity.getActivity(),
					"You are in the first song number", Toast.LENGTH_SHORT, true);
			toast.show();
		} else {

			// Go to previous song

			DetailFragment.setVerseNumber(activity, DetailFragment.getVerseNumber(activity)-1);
			// The song is looked up by its bare number. Its fields are then copied into the shared
			// song so other listeners holding the same object act on the new song.
			Song prevSong = DetailFragment.getDbHelper(activity).findSongByNumberOrTitle(String.valueOf(DetailFragment.getVerseNumber(activity)), DetailFragment.getDicType(activity));
			// Set the new song object details
			song.title = prevSong.title;
			song.text = prevSong.text;
			song.id = prevSong.id;
			song.note = prevSong.note;
			song.number = prevSong.number;

			// Display the song
			activity.displayVerse(prevSong);
			// Show the title of the song as well, both in the Action bar and the verse key text
			DetailFragment.setVerseKey(activity, prevSong.number + " - " + prevSong.title);
			activity.getActivity().setTitle(prevSong.number + " - " + prevSong.title);
			// Refresh bookmarks
			activity.refreshBookmark(prevSong.number + " - " + prevSong.title);
			DetailFragment.reloadAudio(activity, prevSong.number, DetailFragment.getDicType(activity));
		}
	}
}
