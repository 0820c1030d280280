// Stand-in for an obfuscated task whose k() runs it once.
package x1;
public final class i_2 {
    private final Runnable task;
    private boolean done;
    public i_2(Runnable task) { this.task = task; }

    public synchronized void k() {
        if (done) return;
        done = true;
        task.run();
    }
}
