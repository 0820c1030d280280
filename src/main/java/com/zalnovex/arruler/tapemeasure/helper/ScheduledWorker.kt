/*
 * Shows a reminder notification each time the work runs, but only for users whose SETTINGS_IS_PRO
 * flag is false. The title and text come from the settings preferences. When either one is empty,
 * the app name or the default description string resource is used in its place. The work reports
 * success in both cases, so WorkManager has no failure to retry.
 */
package com.zalnovex.arruler.tapemeasure.helper

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalnovex.arruler.tapemeasure.R
import app.notifications.NotificationHelper

class ScheduledWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): ListenableWorker.Result {
        val prefs = applicationContext.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
        // A missing flag counts as not pro, so a fresh install gets notifications.
        val isPro = prefs.getBoolean("SETTINGS_IS_PRO", false)
        if (!isPro) {
            val notificationHelper = NotificationHelper(applicationContext)
            // The ?: "" turns a null result into an empty string, so the ifEmpty fallbacks below
            // cover missing and empty values alike.
            val title = notificationHelper.context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                .getString("SETTINGS_TITLE_PUSH_NOTI", "") ?: ""
            val message = notificationHelper.context.getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                .getString("SETTINGS_MESS_PUSH_NOTI", "") ?: ""
            notificationHelper.showNotification(
                title = title.ifEmpty { notificationHelper.context.getString(R.string.app_name) },
                text = message.ifEmpty { notificationHelper.context.getString(R.string.all_notification_des_default) },
                action = "show_from_noti_push"
            )
        }
        // Returned whether or not a notification was shown.
        return ListenableWorker.Result.Success()
    }
}
