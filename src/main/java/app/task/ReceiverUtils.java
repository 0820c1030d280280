/*
 * Static helpers: one registers a broadcast receiver that only accepts senders holding a billing
 * broadcast permission, using caller-supplied flags; the other sets a transient audio focus
 * request on a video player view.
 */
package app.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.unity3d.services.ads.video.VideoPlayerView;

public final class ReceiverUtils {
    public static void init() {}

    public static void registerBillingReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(receiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static void setAudioFocus(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
