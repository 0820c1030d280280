// Stand-in for a Facebook SDK periodic checker (renamed package): a single-thread scheduler and a check that has nothing to watch here.
package monitor;

public class PeriodicChecker {
    public static final java.util.concurrent.ScheduledExecutorService executor = java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
    public static final Runnable checkTask = () -> {};
}
