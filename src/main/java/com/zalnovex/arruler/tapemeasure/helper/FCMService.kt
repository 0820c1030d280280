/*
 * Receives Firebase Cloud Messaging pushes and, when a message carries a notification part, shows
 * it as a local notification through NotificationHelper. Messages without a notification part
 * produce nothing. Token refreshes are only logged before the base class handles them.
 */
package com.zalnovex.arruler.tapemeasure.helper

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.RemoteMessage
import app.notifications.NotificationHelper

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Parse the notification part from the raw bundle when it is not parsed yet
        if (message.b == null && NotificationParams.isNotification(message.a)) {
            message.b = RemoteMessage.Notification(NotificationParams(message.a))
        }
        // The action string tags the notification as coming from an FCM push, separate from
        // "show_from_noti_push" used by ScheduledWorker.
        message.b?.let {
            val notificationHelper = NotificationHelper(applicationContext)
            notificationHelper.showNotification(it.title, it.body, "show_from_noti_push_fcm")

        }
    }

    /**
     * Only logs the refresh and then defers to the base class.
     */
    override fun onNewToken(token: String) {
        println("devlog FCM token refreshed")
        super.onNewToken(token)
    }

}
