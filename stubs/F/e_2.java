// Stand-in for AndroidX ActivityRecreator: the reflective handles to ActivityThread (null where the platform lacks them) and the main-thread handler.
package F;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class e_2 {
    public static final Handler g = new Handler(Looper.getMainLooper());
    public static final Field b = field("mMainThread");
    public static final Field c = field("mToken");
    /**
     * Always null in this stub, unlike AndroidX, which looks these ActivityThread methods up by
     * reflection.
     */
    public static final Method d = null;
    public static final Method e = null;
    public static final Method f = null;

    private e_2() {}

    private static Field field(String name) {
        try {
            Field x = Activity.class.getDeclaredField(name);
            x.setAccessible(true);
            return x;
        } catch (Throwable t) {
            return null;
        }
    }

    /** The lifecycle callbacks registered while an activity is recreated; they track nothing here. */
    public static final class a_2 implements Application.ActivityLifecycleCallbacks {
        public a_2(Activity activity) {}

        @Override public void onActivityCreated(Activity activity, Bundle state) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    }
}
