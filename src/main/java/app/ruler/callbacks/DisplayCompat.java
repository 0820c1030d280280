/*
 * Static wrappers over platform calls: one makes a weight-500, non-italic variant of a typeface,
 * one sets a window's display-cutout mode, and one reads the cutout's bottom safe inset.
 */
package app.ruler.callbacks;

import android.graphics.Typeface;
import android.view.DisplayCutout;
import android.view.WindowManager;

public final class DisplayCompat {
    public static Typeface createMediumTypeface(Typeface typeface) {
        return Typeface.create(typeface, 500, false);
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }
}
