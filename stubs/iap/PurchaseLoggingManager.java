// Stand-in for the Facebook SDK's in-app purchase logging manager (renamed package).
package iap;

import java.util.concurrent.atomic.AtomicBoolean;

public class PurchaseLoggingManager {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static volatile boolean tracking;
    public static void startTracking() { tracking = true; }
}
