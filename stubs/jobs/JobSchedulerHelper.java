// Stand-in for WorkManager SystemJobScheduler helpers: pending jobs of this app and cancel by id.
package jobs;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class JobSchedulerHelper {
    private JobSchedulerHelper() {}

    /** Jobs whose service is in this app's package; null when the scheduler cannot be read. */
    public static List<JobInfo> getPendingJobs(Context context, JobScheduler scheduler) {
        if (scheduler == null) return null;
        List<JobInfo> all;
        try {
            all = scheduler.getAllPendingJobs();
        } catch (Throwable t) {
            return null;
        }
        List<JobInfo> out = new ArrayList<>();
        for (JobInfo j : all) {
            if (j.getService() != null && context.getPackageName().equals(j.getService().getPackageName())) out.add(j);
        }
        return out;
    }

    public static void cancelJob(JobScheduler scheduler, int id) {
        try {
            scheduler.cancel(id);
        } catch (Throwable ignored) {
        }
    }
}
