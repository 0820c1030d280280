/*
 * Builds and posts a high-priority, auto-cancelling notification that opens HomeActivity with a
 * caller-supplied action. The app icon serves as both the small and the large icon, and a null
 * title or text becomes an empty string. On Android O and later, a channel from
 * NotificationChannels is registered before the notification is posted.
 */
package app.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import notification.NotificationChannels
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import app.task.ReceiverUtils
import kotlin.random.Random

class NotificationHelper(val context: Context) {

    val appContext = context.applicationContext
    val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * From Android 12 on, every PendingIntent must declare its mutability explicitly.
     */
    val pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE

    fun showNotification(title: String?, text: String?, action: String?) {
        val notificationIntent = Intent(context, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            this.action = action
        }

        // With request code 0, calls that use the same action share one PendingIntent, while a
        // different action yields a separate one, because the action takes part in intent
        // matching.
        val pendingNotificationIntent = PendingIntent.getActivity(
            appContext, 0, notificationIntent, pendingIntentFlags
        )

        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val icon = AppCompatResources.getDrawable(appContext, R.drawable.ic_notification_icon)
        val iconBitmap = icon?.toBitmap()

        val builder = NotificationCompat.Builder(context, "tape_measure_notification_channel")
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setLargeIcon(iconBitmap)
            .setContentTitle(title ?: "")
            .setContentText(text ?: "")
            .setAutoCancel(true)
            .apply {
                setSound(alarmSound)
                setPriority(NotificationCompat.PRIORITY_HIGH)
            }
            .setContentIntent(pendingNotificationIntent)

        val notification = builder.build()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ReceiverUtils.init()
            val channel = NotificationChannels.create()
            manager.createNotificationChannel(channel)
        }
        // A random ID makes each call post a new notification instead of replacing the previous
        // one.
        manager.notify(Random.nextInt(), notification)
    }
}
