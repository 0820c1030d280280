// Stand-in for the Facebook SDK's root view helper (renamed package).
package viewtree;

import android.app.Activity;
import android.view.View;

public class RootViews {
    public static View getRootView(Activity activity) {
        if (activity == null || activity.getWindow() == null) return null;
        return activity.getWindow().getDecorView().getRootView();
    }
}
