// Stand-in for WorkManager's JobScheduler lookup: on API 34+ the WorkManager namespace of the framework JobScheduler.
package jobs;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

public final class JobSchedulerCompat {
    private JobSchedulerCompat() {}

    public static JobScheduler getScheduler(Context context) {
        JobScheduler js = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        return Build.VERSION.SDK_INT >= 34 ? js.forNamespace("androidx.work.systemjobscheduler") : js;
    }
}
