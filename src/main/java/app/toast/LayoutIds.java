package app.toast;

import com.veltatra.sdahymnal.R;

/**
 * Holds the layout id constants used with LayoutInflater, assigned once in the static block below.
 */
public final class LayoutIds {

    public static final int toast_layout;

    static {
        toast_layout = R.layout.toast_layout;
    }
}
