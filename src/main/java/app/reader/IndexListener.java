/*
 * Callback that receives the position of a selected list row.
 */
package app.reader;

public interface IndexListener {
	void onIndexSelected(int position);
}
