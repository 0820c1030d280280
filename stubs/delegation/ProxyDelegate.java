// Stand-in for FCM's notification proxy setup (renamed package): makes Play services the notification delegate.
package delegation;
import android.app.NotificationManager;

public final class ProxyDelegate {
    private ProxyDelegate() {}

    public static void enable(NotificationManager manager) { manager.setNotificationDelegate("com.google.android.gms"); }
}
