// Stand-in for media3 AudioRendererEventListener.EventDispatcher: the player component it reports to.
package audio;
public final class AudioEventDispatcher {
    public final Listener listener;
    public AudioEventDispatcher(Listener listener) { this.listener = listener; }

    /** The player's component listener, with the player it belongs to. */
    public static final class Listener {
        public final androidx.media3.exoplayer.d_2 player;
        public Listener(androidx.media3.exoplayer.d_2 player) { this.player = player; }
    }
}
