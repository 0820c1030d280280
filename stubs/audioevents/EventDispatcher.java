// Stand-in for media3 audio EventDispatcher: the player component it reports to.
package audioevents;
public final class EventDispatcher {
    public final Listener listener;
    public EventDispatcher(Listener listener) { this.listener = listener; }

    /** The player's component listener, with the player it belongs to. */
    public static final class Listener {
        public final androidx.media3.exoplayer.d_2 player;
        public Listener(androidx.media3.exoplayer.d_2 player) { this.player = player; }
    }
}
