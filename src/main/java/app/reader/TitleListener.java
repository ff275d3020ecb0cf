/*
 * Callback that receives the title string of a tapped list row.
 */
package app.reader;

public interface TitleListener {
	void onTitleSelected(String titleKey);
}
