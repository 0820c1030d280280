package app.ruler.callbacks

import android.content.Intent
import app.notifications.NotificationHelper
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.RemoteMessage

/**
 * A message Play services held for the app while it could not run. One with a notification part
 * is shown like those FCMService receives: tapping it opens Home with the FCM push action.
 */
class ProxiedNotificationListener(private val messaging: FirebaseMessaging) : OnSuccessListener<Any?> {
    override fun onSuccess(value: Any?) {
        // Anything but an Intent with extras, including null, is dropped.
        val data = (value as? Intent)?.extras ?: return
        // Data-only messages have no notification part to show.
        if (!NotificationParams.isNotification(data)) return
        val notification = RemoteMessage.Notification(NotificationParams(data))
        // This action string makes Home treat the tap as an FCM push.
        NotificationHelper(messaging.c).showNotification(notification.title, notification.body, "show_from_noti_push_fcm")
    }
}
