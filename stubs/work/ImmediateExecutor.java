// Stand-in for WorkManager's DirectExecutor: runs each task on the calling thread.
package work;
import java.util.concurrent.Executor;

public enum ImmediateExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) { command.run(); }
}
