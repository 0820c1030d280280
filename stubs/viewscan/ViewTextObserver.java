// Stand-in for the Facebook SDK's view text observer (renamed package): remembers which views are observed, per screen.
package viewscan;

import android.view.View;
import java.util.Collections;
import java.util.Map;

public class ViewTextObserver {
    private static final Map<View, String> observed = Collections.synchronizedMap(new java.util.WeakHashMap<>());
    public static void observe(View view, View root, String screenName) { observed.put(view, screenName); }
}
