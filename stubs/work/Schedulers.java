// Stand-in for WorkManager Schedulers: asks every scheduler to pick up eligible work.
package work;
import androidx.work.impl.WorkDatabase;
import java.util.List;

public final class Schedulers {
    private Schedulers() {}

    public static void schedule(Object configuration, WorkDatabase database, List<Scheduler> schedulers) {
        if (schedulers == null) return;
        for (Scheduler s : schedulers) s.schedule();
    }

    public interface Scheduler {
        void schedule();
    }
}
