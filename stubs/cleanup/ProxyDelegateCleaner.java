// Stand-in for FCM's notification proxy teardown (renamed package): clears the notification delegate.
package cleanup;
import android.app.NotificationManager;

public final class ProxyDelegateCleaner {
    private ProxyDelegateCleaner() {}

    public static void clear(NotificationManager manager) { manager.setNotificationDelegate(null); }
}
