/*
 * Reacts only to the drawer opening, by hiding the soft keyboard through the activity, and ignores
 * the other drawer events.
 */
package app.reader;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.veltatra.sdahymnal.MainActivity;

public class DrawerCloseListener implements DrawerLayout.DrawerListener {
	public final MainActivity activity;

	public DrawerCloseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawerStateChanged(int state) {
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		// hide keyboard
		activity.hideKeyboardIfFocused();
	}

	@Override
	public void onDrawerSlide(View drawerView, float offset) {
	}

	@Override
	public void onDrawerClosed(View drawerView) {
	}
}
