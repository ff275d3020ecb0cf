package app.reader;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.veltatra.sdahymnal.MainActivity;

public class ModeDrawerToggle extends ActionBarDrawerToggle {

    public final MainActivity mainActivity;

    /**
     * The last four arguments pass unchanged to the superclass constructor.
     */
    public ModeDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity,drawerLayout,toolbar,openDrawerContentDescRes,closeDrawerContentDescRes);
        this.mainActivity = mainActivity;
    }

    /**
     * The close description is set only while the indicator is enabled, and always after the
     * arrow is turned to 1.0.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }
}
