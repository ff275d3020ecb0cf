package app.reader;

/**
 * Passes the chosen title on and records its index, but only when a title listener is set.
 */
public class TitleIndexListener implements IndexListener {
	public final TitleListFragment getfrg;

	public TitleIndexListener(TitleListFragment theFrg) {
		this.getfrg = theFrg;
	}

	@Override
	public void onIndexSelected(int position) {
		if (TitleListFragment.getTitleListener(getfrg) != null) {
			TitleListFragment.getTitleListener(getfrg)
					.onTitleSelected(String.valueOf(TitleListFragment.getAdapter(getfrg).titles.get(position)));
			getfrg.selectedIndex = position;
		}
	}
}
