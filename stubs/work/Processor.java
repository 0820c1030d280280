// Stand-in for WorkManager Processor: its lock and the listeners told when work finishes.
package work;
import java.util.ArrayList;

public final class Processor {
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
}
