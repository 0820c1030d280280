/*
 * Runs one of several deferred actions as a no-argument function, chosen by an opcode and applied
 * to a target cast to that opcode's type. Opcodes 0 and 1 mark an ad as showing, load it and count
 * it for the home or capture screen. Opcode 2 rejects cyclic continuations and enqueues the rest
 * inside a database transaction, then schedules if anything was added. Any other opcode cancels
 * all pending jobs and reschedules from the database.
 */
package app.ruler.callbacks

import app.ads.AdLoader2
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity
import jobs.JobSchedulerCompat
import jobs.JobSchedulerHelper
import app.rating.incrementAdCounter
import work.Schedulers
import work.WorkContinuationImpl
import work.WorkManagerImpl
import workutils.EnqueueChecks
import workutils.EnqueueHelper
import java.util.HashSet

class ThunkFunction(
    @JvmField val target: Any,
    @JvmField val opcode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (opcode) {
            0 -> {
                val activity = target as HomeActivity
                // The flag is set before loading starts, so it already reads true while the load
                // runs.
                ARRulerApp.isAdShowing = true
                AdLoader2.load(activity)
                incrementAdCounter(activity)
            }
            1 -> {
                val activity = target as ShowCaptureActivity
                ARRulerApp.isAdShowing = true
                AdLoader2.load(activity)
                incrementAdCounter(activity)
            }
            2 -> {
                val continuation = target as WorkContinuationImpl
                val ids = HashSet<String>()
                ids.addAll(continuation.ids)
                val prerequisites = WorkContinuationImpl.prerequisitesFor(continuation)
                // A cycle exists when one of this continuation's ids is also among its prerequisites.
                var h = false
                for (id in ids) {
                    if (prerequisites.contains(id)) { h = true; break }
                }
                if (!h) {
                    ids.removeAll(continuation.ids)
                }
                if (h) throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                val workManagerImpl = continuation.workManager
                val workDatabase = workManagerImpl.workDatabase
                val configuration = workManagerImpl.configuration
                // Validation and processing run between c() and the j() in finally; n() is reached
                // only when both succeed, and j() runs even if they throw.
                workDatabase.c()
                var hasSteps: Boolean
                try {
                    EnqueueChecks.validate(workDatabase, configuration, continuation)
                    hasSteps = EnqueueHelper.processContinuation(continuation)
                    workDatabase.n()
                } finally {
                    workDatabase.j()
                }
                // Scheduling happens only when processContinuation reported added work, and only
                // after the transaction block has ended.
                if (hasSteps) {
                    Schedulers.schedule(configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers)
                }
            }
            else -> {
                val workManager = target as WorkManagerImpl
                val context = workManager.context
                // On API 34 and above, the compat scheduler is cleared first; on every level, each
                // pending system job is then cancelled by its id.
                if (Build.VERSION.SDK_INT >= 34) JobSchedulerCompat.getScheduler(context).cancelAll()
                val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
                val jobInfos = JobSchedulerHelper.getPendingJobs(context, jobScheduler)
                // A null or empty job list skips cancellation.
                if (jobInfos != null && !jobInfos.isEmpty()) {
                    for (info in jobInfos) JobSchedulerHelper.cancelJob(jobScheduler, info.id)
                }
                val wd = workManager.workDatabase
                wd.u().k()
                // Schedulers are rebuilt from the database only after every pending job has been
                // cancelled.
                Schedulers.schedule(workManager.configuration, wd, workManager.schedulers)
            }
        }
    }
}
