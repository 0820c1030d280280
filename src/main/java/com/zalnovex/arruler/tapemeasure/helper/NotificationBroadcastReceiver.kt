/*
 * Turns a broadcast that carries a notification title and message into one-time background work.
 * The two extras are copied into a WorkManager Data object, which becomes the input of a
 * OneTimeWorkRequest for ScheduledWorker. That request goes, as a single-item list, to a
 * WorkContinuationImpl built on the WorkManager instance found under the lock. A null intent does
 * nothing. If WorkManager is not initialized, onReceive throws IllegalStateException.
 */
package com.zalnovex.arruler.tapemeasure.helper

import androidx.work.OneTimeWorkRequest
import X1.WorkContinuationImpl
import X1.WorkManagerImpl
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Data

class NotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let { inputIntent ->
            val title = inputIntent.getStringExtra("notification_title")
            val message = inputIntent.getStringExtra("notification_message")

            // A missing extra is stored as a null value under its key rather than being left out.
            val values = LinkedHashMap<String, Any?>()
            values["notification_title"] = title
            values["notification_message"] = message
            val inputData = Data(values)
            Data.b_3.b(inputData)

            // The worker class is fixed, so every broadcast produces the same kind of work and
            // differs only in its input data.
            val workRequest = OneTimeWorkRequest.Builder(ScheduledWorker::class.java)
                .setInputData(inputData)
                .build()

            // Delegated instance first, then the default one
            val workManager = synchronized(WorkManagerImpl.m) {
                WorkManagerImpl.k ?: WorkManagerImpl.l
            } ?: throw IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.")

            val requests = listOf(workRequest)
            if (requests.isEmpty()) {
                throw IllegalArgumentException("beginWith needs at least one OneTimeWorkRequest.")
            }
            // Holds the one request built above.
            WorkContinuationImpl(workManager, requests).f()
        }
    }
}
