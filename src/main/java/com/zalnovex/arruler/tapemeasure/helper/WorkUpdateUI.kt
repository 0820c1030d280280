package com.zalnovex.arruler.tapemeasure.helper

import app.rating.ArSessionPauser
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlin.jvm.internal.Ref

class WorkUpdateUI(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    /**
     * With no app task (the app closed), there is no top activity and the worker completes.
     */
    override fun doWork(): ListenableWorker.Result {
        val topActivity = Ref.ObjectRef<ComponentName?>()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfo: List<ActivityManager.AppTask> = activityManager.appTasks
        topActivity.element = runningTaskInfo.firstOrNull()?.taskInfo?.topActivity

        // Runs on the main thread with the shared top activity reference
        val runnable = G7.DispatchRunnable(20, topActivity, this)

        // The shared main-thread handler is created lazily on first use and reused afterwards.
        if (ArSessionPauser.mainHandler == null) {
            ArSessionPauser.mainHandler = Handler(Looper.getMainLooper())
        }
        ArSessionPauser.mainHandler!!.post(runnable)
        // Success is returned as soon as the runnable is posted, before it runs.
        return ListenableWorker.Result.Success()
    }

}
