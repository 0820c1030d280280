// Stand-in for media3 ExoPlayerImplInternal (obfuscated form): only its playback-info update message.
package androidx.media3.exoplayer;

public final class e_2 {
    private e_2() {}

    /** A playback info update sent to the player. */
    public static final class e_3 {
        /** The new playback info. */
        public PlaybackInfo b;
        /** How many pending operations this update acknowledges. */
        public int c;
        /** Whether the position jumped. */
        public boolean d;
        /** The reason for the jump. */
        public int e;

        public e_3(PlaybackInfo playbackInfo) { b = playbackInfo; }
    }
}
