// Stand-in for AndroidX WindowInsetsCompat: wraps the platform insets.
package insets;
import android.view.WindowInsets;

public final class InsetsData {
    public final WindowInsets insets;
    public InsetsData(WindowInsets insets) { this.insets = insets; }
    public WindowInsets toWindowInsets() { return insets; }
}
