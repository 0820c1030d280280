// Stand-in for media3 AudioBecomingNoisyManager (obfuscated form): the context (a) its noisy-audio receiver (b) is registered on; the app only unregisters it.
package androidx.media3.exoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;

public final class a_2 {
    public Context a;
    public BroadcastReceiver b;
}
