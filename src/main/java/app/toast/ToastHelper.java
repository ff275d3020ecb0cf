/*
 * Builds custom toasts. A stock Toast supplies the duration, then its view is replaced by an
 * inflated layout with a colored frame, an optional icon and styled text. The static fields act as
 * global settings that every call reads. makeErrorToast and makeSuccessToast fill in a fixed icon
 * and background color and always tint the frame. Callers get the Toast back and must call show
 * themselves.
 */
package app.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

@SuppressLint("InflateParams")
public class ToastHelper {

    public static final Typeface condensedTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    /**
     * Changing typeface or textSize affects every toast built afterwards.
     */
    public static Typeface typeface = condensedTypeface;
    public static int textSize = 16;

    public static boolean tintIcons = true;
    public static boolean singleToast = true;

    public static Toast currentToast = null;

    @SuppressLint("ShowToast")
    public static Toast makeToast(Context context, CharSequence message, Drawable icon,
                                  int backgroundColor, int textColor, int displayTime,
                                  boolean withIcon, boolean shouldTint) {

        // This local variable shadows the static currentToast field, which is reached below only
        // as ToastHelper.currentToast.
        Toast currentToast = Toast.makeText(context, "", displayTime);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(LayoutIds.toast_layout, null);

        ImageView toastIcon = (ImageView) layout.findViewById(ViewIds.toast_icon);
        TextView toastTextview = (TextView) layout.findViewById(ViewIds.toast_text);

        Drawable background;
        if (shouldTint) {
            // With tinting on, the frame must be a NinePatchDrawable or the cast throws
            // ClassCastException. SRC_IN keeps the frame's shape and alpha and fills it with
            // backgroundColor.
            background = (NinePatchDrawable) AppCompatResources.getDrawable(context, DrawableIds.toast_frame);

            background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
        } else {
            background = AppCompatResources.getDrawable(context, DrawableIds.toast_frame);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layout.setBackground(background);
        } else {
            layout.setBackground(background);
        }
        if (withIcon) {
            if (icon == null) throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            // When tintIcons is set, the icon is recolored with textColor so that icon and text
            // match.
            if (tintIcons) icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                toastIcon.setBackground(icon);
            } else {
                toastIcon.setBackground(icon);
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes up no space.
            toastIcon.setVisibility(View.GONE);
        }

        toastTextview.setText(message);

        toastTextview.setTextColor(textColor);
        toastTextview.setTypeface(typeface);
        // textSize is read as scaled pixels, so 16 follows the user's font scale.
        toastTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        currentToast.setView(layout);

        // When disabled, the previously shown toast is cancelled before this one is remembered
        if (!singleToast) {
            // With the default singleToast = true this block is skipped and the static field keeps
            // its old value.
            if (ToastHelper.currentToast != null) {
                ToastHelper.currentToast.cancel();
            }
            ToastHelper.currentToast = currentToast;
        }
        return currentToast;
    }

    public static Toast makeErrorToast(Context context, CharSequence message, int displayTime, boolean withIcon) {
        return makeToast(context, message, AppCompatResources.getDrawable(context, DrawableIds.ic_error_outline_white_24dp),
                ContextCompat.getColor(context, ColorIds.warningColor), ContextCompat.getColor(context, ColorIds.defaultTextColor),
                displayTime, withIcon, true);
    }

    public static Toast makeSuccessToast(Context context, CharSequence message, int displayTime, boolean withIcon) {
        return makeToast(context, message, AppCompatResources.getDrawable(context, DrawableIds.ic_check_white_24dp),
                ContextCompat.getColor(context, ColorIds.successColor), ContextCompat.getColor(context, ColorIds.defaultTextColor),
                displayTime, withIcon, true);
    }

}
