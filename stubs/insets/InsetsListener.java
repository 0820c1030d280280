// Stand-in for AndroidX OnApplyWindowInsetsListener.
package insets;
import android.view.View;

public interface InsetsListener {
    InsetsData onApplyInsets(View view, InsetsData insets);
}
