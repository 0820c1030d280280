// Stand-in for the Facebook SDK's view scanner (renamed package): the activity it scans.
package viewscan;

import android.app.Activity;
import java.lang.ref.WeakReference;

public class ViewScanner {
    public final WeakReference<Activity> activityRef;
    public ViewScanner(Activity activity) { activityRef = new WeakReference<>(activity); }
}
