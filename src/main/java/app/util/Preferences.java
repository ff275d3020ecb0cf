package app.util;

import android.app.Activity;
import android.content.Context;

/**
 * String settings kept in the activity's own preferences, the store MainActivity reads with
 * getPreferences(MODE_PRIVATE).
 */
public class Preferences {

    /**
     * Returns null when the key was never set.
     */
    public static String get(Activity activity, String key) {
        return activity.getPreferences(Context.MODE_PRIVATE).getString(key, null);
    }

    public static void set(Activity activity, String key, String value) {
        activity.getPreferences(Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
