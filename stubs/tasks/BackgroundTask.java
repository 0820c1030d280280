// Stand-in for a Facebook SDK background task (renamed package), handed to its executor: nothing to run here.
package tasks;

public class BackgroundTask implements Runnable {
    public BackgroundTask(int kind) {}

    @Override
    public void run() {}
}
