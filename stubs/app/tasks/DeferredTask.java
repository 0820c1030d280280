// Stand-in for an SDK deferred task (renamed into app.tasks): runs its body when dispatched.
package app.tasks;

public class DeferredTask {
    public final Runnable body;

    public DeferredTask(Runnable body) { this.body = body; }

    public static void runDeferred(DeferredTask task) { task.body.run(); }
}
