package app.reader;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.veltatra.sdahymnal.MainActivity;

/**
 * Drawer listener that only acts in one callback.
 */
public class DrawerCloseListener implements DrawerLayout.c_2 {
	public final MainActivity activity;

	public DrawerCloseListener(MainActivity context) {
		activity = context;
	}

	@Override
	public void a(int state) {
	}

	/**
	 * Hides the keyboard through the activity. The other callbacks do nothing.
	 */
	@Override
	public void a(View drawerView) {
		// hide keyboard
		activity.hideKeyboardIfFocused();
	}

	@Override
	public void a(View drawerView, float offset) {
	}

	@Override
	public void b(View drawerView) {
	}
}
