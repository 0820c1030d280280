// Stand-in for WorkManager WorkSpec: a work id and its worker class name.
package work;
public final class WorkSpec {
    public final String id;
    public final String workerClassName;
    public WorkSpec(String id, String workerClassName) { this.id = id; this.workerClassName = workerClassName; }
}
