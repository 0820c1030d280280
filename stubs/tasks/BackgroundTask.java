// Stand-in for a Facebook SDK background task (renamed package), handed to its executor.
package tasks;

public class BackgroundTask implements Runnable {
    public final int kind;
    public volatile boolean done;

    public BackgroundTask(int kind) { this.kind = kind; }

    @Override
    public void run() { done = true; }
}
