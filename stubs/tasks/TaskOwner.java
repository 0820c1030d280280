// Stand-in for an SDK task owner (renamed package): runs the task it holds.
package tasks;

public class TaskOwner {
    public Runnable task;

    public static void runTask(TaskOwner owner) {
        Runnable t = owner.task;
        if (t != null) t.run();
    }
}
