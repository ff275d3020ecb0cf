/*
 * Handles a row tap by forwarding its position to the adapter's index listener, if one is set. It
 * then flashes the row from half to full opacity over 300 ms.
 */
package app.reader;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class ItemClickListener implements View.OnClickListener {
	public final int position;
	public final TitleAdapter adapter;

	public ItemClickListener(TitleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (TitleAdapter.getIndexListener(adapter) != null) {
			TitleAdapter.getIndexListener(adapter).onIndexSelected(position);
		}

		// flash item
		Animation fadeIn = new AlphaAnimation(0.5f, 1.0f);
		fadeIn.setDuration(300);
		v.setAnimation(fadeIn);
		v.startAnimation(fadeIn);
	}
}
