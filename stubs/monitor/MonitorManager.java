// Stand-in for a Facebook SDK monitor switch (renamed package).
package monitor;

import java.util.concurrent.atomic.AtomicBoolean;

public class MonitorManager {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static volatile boolean started;
    public static void start() { started = true; }
}
