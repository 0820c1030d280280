// Stand-in for a deferred WorkManager task.
package jobs;
public final class PendingWork {
    private final Runnable task;
    public PendingWork(Runnable task) { this.task = task; }
    public void execute() { task.run(); }
}
