package app.toast;

import com.veltatra.sdahymnal.R;

/**
 * Holds the drawable id constants of the toast frame and icons, assigned once in the static block
 * below.
 */
public final class DrawableIds {

    public static final int toast_frame;
    public static final int ic_error_outline_white_24dp;
    public static final int ic_check_white_24dp;

    static {
        toast_frame = R.drawable.toast_frame;
        ic_error_outline_white_24dp = R.drawable.ic_error_outline_white_24dp;
        ic_check_white_24dp = R.drawable.ic_check_white_24dp;
    }
}
