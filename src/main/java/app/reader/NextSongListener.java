package app.reader;

import android.view.View;
import android.widget.Toast;

import app.toast.ToastHelper;

public class NextSongListener implements View.OnClickListener {

	public final DetailFragment activity;
	public final Song song;

	// Constructor
	public NextSongListener(DetailFragment activity, Song song) {

		this.activity=activity;
		this.song=song;
	}

	@Override
	public void onClick(View v) {

		// Playback of the current song is stopped before switching songs.
		DetailFragment.getStopButton(activity).callOnClick();
		
		// 695 is treated as the last song number, so stepping forward stops there.
		if (DetailFragment.getVerseNumber(activity) == 695) {

			// If already in last song exit
			Toast toast = ToastHelper.makeSuccessToast(activity.getActivity(), "You are in the last song number",
					Toast.LENGTH_SHORT, true);
			toast.show();
		} else {

			// Go to next song
			DetailFragment.setVerseNumber(activity, DetailFragment.getVerseNumber(activity)+1);
			String songKey = String.valueOf(DetailFragment.getVerseNumber(activity));
			// The song is looked up by its bare number. Its fields are then copied into the shared
			// song so listeners holding the same object, such as the bookmark toggle, act on the
			// new song.
			Song nextSong = DetailFragment.getDbHelper(activity).findSongByNumberOrTitle(songKey, DetailFragment.getDicType(activity));
			// Set the new song object details
			song.title = nextSong.title;
			song.text = nextSong.text;
			song.id = nextSong.id;
			song.note = nextSong.note;
			song.number = nextSong.number;

			// Display the song
			activity.displayVerse(nextSong);
			// Show the title of the song as well, both in the Action bar and the verse key text
			DetailFragment.setVerseKey(activity, nextSong.number + " - " + nextSong.title);
			// The "number - title" form matches what extractNumber parses.
			activity.getActivity().setTitle(nextSong.number + " - " + nextSong.title);
			// Refresh bookmarks
			activity.refreshBookmark(nextSong.number + " - " + nextSong.title);
			DetailFragment.reloadAudio(activity, nextSong.number, DetailFragment.getDicType(activity));

		}
	}
}
