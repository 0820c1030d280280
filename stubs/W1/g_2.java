// Stand-in for WorkManager's DirectExecutor: runs each task on the calling thread.
package W1;
import java.util.concurrent.Executor;

public enum g_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) { command.run(); }
}
