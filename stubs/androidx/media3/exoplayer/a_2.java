// Stand-in for media3 AudioBecomingNoisyManager (obfuscated form): holds the receiver that, once registered on a, pauses the player when audio turns noisy.
package androidx.media3.exoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import androidx.media3.common.Player;

public final class a_2 {
    public final Context a;
    public final BroadcastReceiver b;

    public a_2(Context context, Player player) {
        a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        b = new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent intent) {
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) player.pause();
            }
        };
    }
}
