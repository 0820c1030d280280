// Stand-in for media3 AudioManagerCompat: the shared AudioManager, set once it is fetched.
package audio;
import android.media.AudioManager;

public final class AudioManagerHolder {
    public static AudioManager audioManager;
    private AudioManagerHolder() {}
}
