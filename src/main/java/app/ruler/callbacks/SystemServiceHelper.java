/*
 * Static factories for platform objects: a transient audio-focus request builder, a 50 ms one-shot
 * vibration at the default amplitude, and a lookup of one named notification channel. The lookup
 * returns null when that channel does not exist.
 */
package app.ruler.callbacks;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;
import android.os.VibrationEffect;

public final class SystemServiceHelper {
    public static AudioFocusRequest.Builder newAudioFocusBuilder() {
        return new AudioFocusRequest.Builder(2);
    }

    public static VibrationEffect oneShotVibration() {
        return VibrationEffect.createOneShot(50L, -1);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }
}
