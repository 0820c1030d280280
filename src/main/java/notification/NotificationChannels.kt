package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.RingtoneManager

/**
 * The app's one notification channel (API 26+), which NotificationHelper posts to. The callers
 * register it with NotificationManager.createNotificationChannel; registering it again keeps the
 * user's own settings.
 */
object NotificationChannels {
    /**
     * Keep the id fixed. A new id registers a second channel, and the old one stays listed with
     * its own settings.
     */
    const val CHANNEL_ID = "tape_measure_notification_channel"
    const val CHANNEL_NAME = "Tape measure"

    /** High importance, so the channel plays the sound the notifications had before API 26. */
    @JvmStatic
    fun create(): NotificationChannel {
        // Once registered, importance, sound and vibration stay as the user has them. Changes here
        // reach only new installs.
        val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        configure(channel)
        return channel
    }

    /** Default notification sound, vibration, lights and a launcher badge. */
    @JvmStatic
    fun configure(channel: NotificationChannel) {
        // The sonification usage lets the sound follow the device's notification volume.
        channel.setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        channel.enableVibration(true)
        channel.enableLights(true)
        channel.setShowBadge(true)
    }

    /**
     * This is the same as configure.
     */
    @JvmStatic
    fun apply(channel: NotificationChannel) = configure(channel)
}
