// Stand-in for the Facebook SDK's CrashShieldHandler (renamed package): an object that threw is remembered and its guarded code is skipped from then on.
package crashshield;

import android.util.Log;
import java.util.Collections;
import java.util.Set;

public class CrashShield {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new java.util.WeakHashMap<>()));
    public static boolean isCrashing(Object o) { return o != null && crashing.contains(o); }
    /**
     * This only records and logs; the SDK handler also reports the error.
     */
    public static void handleThrowable(Object o, Throwable t) { if (o != null) crashing.add(o); Log.w("CrashShield", "disabled " + o, t); }
}
