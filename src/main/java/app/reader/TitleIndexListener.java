/*
 * Turns a row position into its title string from the adapter's list and passes it to the
 * fragment's TitleListener.
 */
package app.reader;

public class TitleIndexListener implements IndexListener {
	public final TitleListFragment fragment;

	public TitleIndexListener(TitleListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onIndexSelected(int position) {
		if (TitleListFragment.getTitleListener(fragment) != null) {
			TitleListFragment.getTitleListener(fragment)
					.onTitleSelected(String.valueOf(TitleListFragment.getAdapter(fragment).titles.get(position)));
			// Records the selection only when a listener exists, for setTitles to scroll back to.
			fragment.selectedIndex = position;
		}
	}
}
