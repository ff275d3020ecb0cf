package app.toast;

import com.veltatra.sdahymnal.R;

/**
 * Holds the colour id constants of the toasts, assigned once in the static block below.
 */
public final class ColorIds {

    public static final int warningColor;
    public static final int successColor;
    public static final int defaultTextColor;

    static {
        warningColor = R.color.warningColor;
        successColor = R.color.successColor;
        defaultTextColor = R.color.defaultTextColor;
    }
}
