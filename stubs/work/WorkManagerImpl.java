// Stand-in for WorkManager's WorkManagerImpl as its internal tasks see it: context, database, configuration and schedulers.
package work;
import android.content.Context;
import androidx.work.impl.WorkDatabase;
import java.util.ArrayList;
import java.util.List;

public final class WorkManagerImpl {
    public final Context context;
    public final WorkDatabase workDatabase;
    public final Object configuration;
    public final List<Schedulers.Scheduler> schedulers = new ArrayList<>();

    public WorkManagerImpl(Context context, WorkDatabase workDatabase, Object configuration) {
        this.context = context;
        this.workDatabase = workDatabase;
        this.configuration = configuration;
    }
}
