// Stand-in for AndroidX ProcessLifecycleOwner: the app's lifecycle, started while any activity is started and resumed while any is resumed.
package androidx.lifecycle;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final long TIMEOUT_MS = 700;
    private static ProcessLifecycleOwner instance;

    private Object app;
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int started, resumed;
    private boolean pauseSent = true, stopSent = true;
    private final Runnable delayedPauseRunnable = () -> { dispatchPauseIfNeeded(); dispatchStopIfNeeded(); };

    /**
     * No activity lifecycle callbacks are registered here, unlike AndroidX, which hooks the
     * application's activities at startup, so state changes come only from direct calls to the
     * activity methods below.
     */
    private ProcessLifecycleOwner(Object app) {
        this.app = app;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    /** One owner per running application (a new application, as in a new test, gets a fresh one). */
    public static synchronized ProcessLifecycleOwner get() {
        Object app = currentApplication();
        if (instance == null) instance = new ProcessLifecycleOwner(app);
        else if (app != null && instance.app != app) {
            if (instance.app == null) instance.app = app;
            else instance = new ProcessLifecycleOwner(app);
        }
        return instance;
    }

    private static Object currentApplication() {
        try {
            Application a = android.app.ActivityThread.currentApplication();
            return a;
        } catch (Throwable t) {
            return null;
        }
    }

    @Override public Lifecycle getLifecycle() { return registry; }

    /** Called by activities as they start, resume, pause and stop. */
    public void activityStarted() {
        started++;
        if (started == 1 && stopSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            stopSent = false;
        }
    }

    public void activityResumed() {
        resumed++;
        if (resumed == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            } else {
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    public void activityPaused() {
        resumed--;
        if (resumed == 0) handler.postDelayed(delayedPauseRunnable, TIMEOUT_MS);
    }

    public void activityStopped() {
        started--;
        dispatchStopIfNeeded();
    }

    private void dispatchPauseIfNeeded() {
        if (resumed == 0) {
            pauseSent = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    private void dispatchStopIfNeeded() {
        if (started == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            stopSent = true;
        }
    }
}
