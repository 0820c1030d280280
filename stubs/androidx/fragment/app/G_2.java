// Stand-in for AndroidX FragmentTransition helper (obfuscated form): sets the visibility of transitioning views.
package androidx.fragment.app;

import android.view.View;
import java.util.ArrayList;

public final class G_2 {
    private G_2() {}

    /** Gives every view in the list the visibility (View.VISIBLE, INVISIBLE or GONE). */
    public static void c(int visibility, ArrayList<View> views) {
        if (views == null) return;
        for (int i = views.size() - 1; i >= 0; i--) views.get(i).setVisibility(visibility);
    }
}
