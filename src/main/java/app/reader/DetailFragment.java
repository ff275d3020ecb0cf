/*
 * Shows one hymn with its text, bookmark state, audio playback controls and a font-size slider.
 * The owner sets dbHelper, verseKey, searchMode, dicType, mode and layoutMode before the view is
 * created. onCreateView picks a layout from mode and layoutMode. onViewCreated loads the song,
 * sets the bookmark icon, builds the MediaPlayer and hands this fragment to separate click and
 * seek-bar listener objects, which can reach its state through the static accessors at the end.
 * Playback progress is polled through the Handler made in onCreate, and playbackState links
 * updateProgress to resetPlayer.
 */
package app.reader;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.util.Preferences;

import androidx.fragment.app.Fragment;

import com.veltatra.sdahymnal.MainActivity;
import com.veltatra.sdahymnal.R;

public class DetailFragment extends Fragment {

	public TextView wordText;
	public TextView translationText;
	public ImageButton bookmarkButton;
	public ImageButton playButton;
	public ImageButton stopButton;
	public SeekBar seekBar;
	public SeekBar fontSizeBar;
	public MediaPlayer mediaPlayer;
	public SongDatabase dbHelper;
	/**
	 * Edition id, compared with R.id.action_edisi_baru and R.id.action_edisi_lama to choose the
	 * audio prefix, and passed to tableName for the search query.
	 */
	public int dicType;
	public Runnable progressRunnable;
	public Handler handler;
	/**
	 * Song key. getVerseCode needs a dash in it, and the searchMode 0 audio branch takes its last
	 * three characters.
	 */
	public String verseKey = "";
	/**
	 * Zero looks the song up by key. Any other value runs the number-or-title query in
	 * onViewCreated instead.
	 */
	public Integer searchMode = 0;
	/**
	 * Cleared to 0 on pause. When it is 1 and playback has stopped, updateProgress clears it and
	 * rewinds the player.
	 */
	public Integer playbackState = 0;
	public String mode;
	public Button nextButton;
	public Button prevButton;
	public int verseNumber;
	public String layoutMode;

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup parent, Bundle savedInstanceState) {
		View fragView;

		// Only modemalam gets the night layouts. Under modesiang or a null mode, pindahkan selects
		// the bottom variant. Any other mode gets the plain day layout.
		if (mode == null) {
			if (layoutMode == null) {
				fragView = inflator.inflate(R.layout.fragment_detail, parent, false);
			} else if (layoutMode.equals("pindahkan")) {
				fragView = inflator.inflate(R.layout.fragment_detail_bottom, parent, false);
			} else {
				fragView = inflator.inflate(R.layout.fragment_detail, parent, false);
			}
		} else if (mode.equals("modesiang")) {
			if (layoutMode == null) {
				fragView = inflator.inflate(R.layout.fragment_detail, parent, false);
			} else if (layoutMode.equals("pindahkan")) {
				fragView = inflator.inflate(R.layout.fragment_detail_bottom, parent, false);
			} else {
				fragView = inflator.inflate(R.layout.fragment_detail, parent, false);
			}
		} else if (mode.equals("modemalam")) {
			if (layoutMode == null) {
				fragView = inflator.inflate(R.layout.fragment_detail_night, parent, false);
			} else if (layoutMode.equals("pindahkan")) {
				fragView = inflator.inflate(R.layout.fragment_detail_night_bottom, parent, false);
			} else {
				fragView = inflator.inflate(R.layout.fragment_detail_night, parent, false);
			}
		} else {
			fragView = inflator.inflate(R.layout.fragment_detail, parent, false);
		}

		return fragView;
	}

	@Override
	public void onViewCreated(View view, Bundle state) {

		wordText = (TextView) view.findViewById(R.id.tvWord);
		translationText = (TextView) view.findViewById(R.id.tvWordTranslate);
		translationText.setShadowLayer((float) 20, 1, 1, Color.DKGRAY);

		bookmarkButton = (ImageButton) view.findViewById(R.id.btnBookmark);
		playButton = (ImageButton) view.findViewById(R.id.btnPlay);
		stopButton = (ImageButton) view.findViewById(R.id.btnStop);
		seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
		fontSizeBar = (SeekBar) view.findViewById(R.id.font_size);
		// Stored sizes of 49 or more are rejected below and replaced with the current size, so
		// they stay within this range.
		fontSizeBar.setMax(50);
		nextButton = (Button) view.findViewById(R.id.btnnext);
		prevButton = (Button) view.findViewById(R.id.btnprev);

		if ("modesiang".equals(mode)) {
			wordText.setTextColor(Color.BLACK);
			wordText.setShadowLayer(0, 0, 0, Color.WHITE);
			translationText.setTextColor(Color.BLACK);
			translationText.setShadowLayer(0, 0, 0, Color.WHITE);
			fontSizeBar.getProgressDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
			Drawable d = getResources().getDrawable(R.drawable.ic_font_gray);
			fontSizeBar.setThumb(d);
			fontSizeBar.getThumb().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
		}

		String preferenceFontSize = Preferences.get(getActivity(), "font_size");
		// Current text size in sp, truncated to an int. For example, 48 px at scaledDensity 3
		// gives 16.
		int initialFontSize = (int) (translationText.getTextSize() / getResources().getDisplayMetrics().scaledDensity);

		if (preferenceFontSize != null) {
			try {
				if (Integer.valueOf(preferenceFontSize) < 49) {
					fontSizeBar.setProgress(Integer.valueOf(preferenceFontSize));
					translationText.setTextSize(Integer.valueOf(preferenceFontSize));
				} else {
					fontSizeBar.setProgress(initialFontSize);
					Preferences.set(getActivity(), "font_size", String.valueOf(initialFontSize));
				}
			} catch (Throwable ex) {
				fontSizeBar.setProgress(initialFontSize);
				Preferences.set(getActivity(), "font_size", String.valueOf(initialFontSize));
			}
		} else {
			// Saved in float form, such as 16.0. Integer.valueOf rejects that on the next view
			// creation, so the catch branch then stores 16.
			String font_size = String.valueOf(translationText.getTextSize() / getResources().getDisplayMetrics().scaledDensity);
			fontSizeBar.setProgress(initialFontSize);
			Preferences.set(getActivity(), "font_size", font_size);
		}

		try {
			MainActivity.hideKeyboard(getActivity());
		} catch (Throwable ex) {
			// ignore
		}

		// bookmark
		int bookmarkResource = R.drawable.ic_bookmark_border;
		Integer bookmarkStatus = 0;

		// Tag 1 with the filled icon means bookmarked, and tag 0 with the border icon means not.
		// refreshBookmark keeps the same pairing.
		Song foundBookmark = dbHelper.findBookmark(verseKey);
		if (foundBookmark != null) {
			bookmarkStatus = 1;
			bookmarkResource = R.drawable.ic_bookmark_fill;
		}
		bookmarkButton.setImageResource(bookmarkResource);
		bookmarkButton.setTag(bookmarkStatus);

		// display the selected song
		Song verse = null;
		if (searchMode.equals(0)) {
			verse = dbHelper.findSong(verseKey);
		} else {
			// Both placeholders get the number extracted from the key, matched case-insensitively
			// against number and title. If several rows match, the loop leaves the last one in
			// verse.
			String query = "Select * from " + dbHelper.tableName(this.dicType)
					+ " WHERE upper(nomor) LIKE upper(?) OR upper(judul) LIKE upper(?)";
			Cursor cursor = dbHelper.database.rawQuery(query, new String[] { dbHelper.extractNumber(verseKey), dbHelper.extractNumber(verseKey) });
			verse = new Song();
			while (cursor.moveToNext()) {
				verse.number = cursor.getString(cursor.getColumnIndex("nomor"));
				verse.title = cursor.getString(cursor.getColumnIndex("judul")).toUpperCase();
				verse.text = cursor.getString(cursor.getColumnIndex("isi"));
				verse.note = cursor.getString(cursor.getColumnIndex("ket"));
			}
			cursor.close();
		}

		displayVerse(verse);
		// The song number must parse as an int.
		verseNumber = Integer.parseInt(verse.number);
		nextButton.setOnClickListener(new NextSongListener(this, verse));
		prevButton.setOnClickListener(new PreviousSongListener(this, verse));
		bookmarkButton.setOnClickListener(new BookmarkToggleListener(this, verse));
		playButton.setOnClickListener(new PlayPauseListener(this));
		stopButton.setOnClickListener(new ReplayListener(this));

		if (searchMode.equals(0)) {
			// load media file
			// The key must have at least three characters.
			String verseCode = verseKey.substring(verseKey.length() - 3, verseKey.length());

			if (verseCode.equals("OLD")) {
				verseCode = "sdah" + getVerseCode(verseKey);
			} else {
				verseCode = "sdah" + getVerseCode(verseKey);
			}

			// getIdentifier returns 0 when no raw resource has this name.
			Integer resourceId = getResources().getIdentifier(verseCode, "raw", getContext().getPackageName());
			mediaPlayer = MediaPlayer.create(getContext(), resourceId);
			mediaPlayer.setOnCompletionListener(null);
		} else {
			// Failures in this branch are shown in a dialog instead of propagating.
			try {
				Integer resourceId = getResources().getIdentifier(getAudioPrefix(this.dicType) + getVerseCode(verseKey), "raw",
						getContext().getPackageName());
				mediaPlayer = MediaPlayer.create(getContext(), resourceId);
				mediaPlayer.setOnCompletionListener(null);
			} catch (Throwable ex) {
				showErrorDialog(ex);
			}
		}

		// The caught failure above can leave no player, so the prepared listener is attached only
		// when one exists.
		if (mediaPlayer != null) mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		fontSizeBar.setOnSeekBarChangeListener(new FontSizeListener(this));
	}

	/**
	 * Unlike onViewCreated, uses the key as given rather than through getVerseCode. It prefixes
	 * sdah for either edition and nothing for other types, and reports failures in a dialog.
	 */
	public final void loadAudio(String verseKey, int dicType) {
		try {
			String verseCode = verseKey;
			String filePrefix = (dicType == R.id.action_edisi_baru) ? "sdah" : "";
			filePrefix = (dicType == R.id.action_edisi_lama) ? "sdah" : filePrefix;
			verseCode = filePrefix + verseCode;
			Integer resourceId = getResources().getIdentifier(verseCode, "raw", getContext().getPackageName());
			mediaPlayer = MediaPlayer.create(getContext(), resourceId);
			mediaPlayer.setOnCompletionListener(null);
		} catch (Throwable ex) {
			showErrorDialog(ex);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A Handler built this way binds to the calling thread's Looper, here the main thread, so
		// the progress callbacks run where views may be touched.
		handler = new Handler();
	}

	public final void showErrorDialog(Throwable ex) {
		new AlertDialog.Builder(getContext()).setTitle("Exception!").setMessage(ex.toString()).setPositiveButton("OK", null)
				.show();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	}

	/**
	 * Both editions map to sdah, and any other dicType gives an empty prefix.
	 */
	public String getAudioPrefix(int dicType) {
		String audioPrefix = (dicType == R.id.action_edisi_baru) ? "sdah" : "";
		audioPrefix = (dicType == R.id.action_edisi_lama) ? "sdah" : audioPrefix;
		return audioPrefix;
	}

	public String getVerseCode(String key) {
		// Keeps the text ending two characters before the first dash. For 12a-b the dash is at 3,
		// so the result is 12. A key without a dash, or with one at index 0, makes substring
		// throw.
		String verseCode = key.substring(0, key.indexOf("-") - 1);

		return verseCode;
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
	}

	/**
	 * pindahkan blanks the title with two newlines. Every layout pads the text with a leading
	 * newline and trailing blank lines.
	 */
	public void displayVerse(Song verse) {
		if (layoutMode == null) {
			wordText.setText(verse.title);
			translationText.setText("\n" + verse.text + " \n" + "\n");
		} else if (layoutMode.equals("pindahkan")) {
			wordText.setText("" + "\n" + "\n");
			translationText.setText("\n" + verse.text + " \n" + "\n");
		} else {
			wordText.setText(verse.title);
			translationText.setText("\n" + verse.text + " \n" + "\n");
		}
	}

	/**
	 * Repeats the bookmark check from onViewCreated for the given number.
	 */
	public void refreshBookmark(String targetNumber) {
		Integer bookmarkStatus = 0;
		int bookmarkResource = R.drawable.ic_bookmark_border;

		Song foundBookmark = dbHelper.findBookmark(targetNumber);
		if (foundBookmark != null) {
			bookmarkStatus = 1;
			bookmarkResource = R.drawable.ic_bookmark_fill;
		}
		bookmarkButton.setImageResource(bookmarkResource);
		bookmarkButton.setTag(bookmarkStatus);
	}

	/**
	 * Pauses and rewinds, but keeps the player. Any exception, such as from a null player, is
	 * swallowed.
	 */
	public final void resetPlayer() {
		try {
			mediaPlayer.pause();
			mediaPlayer.seekTo(0);
			seekBar.setProgress(0);
			Drawable d = getResources().getDrawable(R.drawable.ic_stop);
			seekBar.setThumb(d);
		} catch (Throwable ex) {
			// ignore
		}
	}

	/**
	 * Polls once per second. While playing, it posts a new ProgressUpdater to run after 1000 ms.
	 * Once playback stops, it rewinds if playbackState was 1 and restores the play icon.
	 */
	public final void updateProgress() {
		seekBar.setProgress(mediaPlayer.getCurrentPosition());
		if (mediaPlayer.isPlaying()) {
			progressRunnable = new ProgressUpdater(this);
			handler.postDelayed(progressRunnable, 1000);
		} else {
			if (playbackState.equals(1)) {
				playbackState = 0;
				resetPlayer();
			}
			playButton.setImageResource(R.drawable.ic_play);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// try to pause music
		try {
			// A missing player throws here into the ignored catch.
			mediaPlayer.pause();
			playbackState = 0;
		} catch (Throwable ex) {
			// do nothing
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Enables stop and sets the thumb, then starts playback and begins the polling loop.
	 */
	public static void startPlayback(final DetailFragment self) {
		self.stopButton.setClickable(true);
		Drawable d = self.getResources().getDrawable(R.drawable.ic_play);
		self.seekBar.setThumb(d);

		// The maximum is the duration in milliseconds, matching getCurrentPosition in
		// updateProgress. So progress 30000 of 180000 is one sixth of the track.
		self.seekBar.setMax(self.mediaPlayer.getDuration());
		self.mediaPlayer.start();

		self.updateProgress();
	}

	public static void pausePlayback(DetailFragment self) {
		self.mediaPlayer.pause();
	}

	public static Context getContextOf(DetailFragment self) {
		return self.getContext();
	}

	/**
	 * Each setter here returns the value it stores.
	 */
	public static int setVerseNumber(DetailFragment self, int verseNumber) {
		self.verseNumber = verseNumber;
		return verseNumber;
	}

	public static ImageButton getStopButton(DetailFragment self) {
		return self.stopButton;
	}

	public static Integer setPlaybackState(DetailFragment self, Integer playbackState) {
		self.playbackState = playbackState;
		return playbackState;
	}

	public static String setVerseKey(DetailFragment self, String verseKey) {
		self.verseKey = verseKey;
		return verseKey;
	}

	public static void reloadAudio(DetailFragment self, String verseKey, int dicType) {
		self.loadAudio(verseKey, dicType);
	}

	public static int getVerseNumber(DetailFragment self) {
		return self.verseNumber;
	}

	public static SeekBar getSeekBar(DetailFragment self) {
		return self.seekBar;
	}

	/**
	 * Delegates to resetPlayer, which pauses and rewinds rather than releasing the player.
	 */
	public static void stopPlayback(DetailFragment self) {
		self.resetPlayer();
	}

	public static MediaPlayer getMediaPlayer(DetailFragment self) {
		return self.mediaPlayer;
	}

	public static TextView getTranslationText(DetailFragment self) {
		return self.translationText;
	}

	public static void continueProgress(DetailFragment self) {
		self.updateProgress();
	}

	public static int getDicType(DetailFragment self) {
		return self.dicType;
	}

	public static SongDatabase getDbHelper(DetailFragment self) {
		return self.dbHelper;
	}

	public static String getVerseKey(DetailFragment self) {
		return self.verseKey;
	}

	public static ImageButton getBookmarkButton(DetailFragment self) {
		return self.bookmarkButton;
	}

	public static Integer getPlaybackState(DetailFragment self) {
		return self.playbackState;
	}

	public static ImageButton getPlayButton(DetailFragment self) {
		return self.playButton;
	}
}
