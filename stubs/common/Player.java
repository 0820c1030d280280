// Stand-in for media3 Player: the listener callbacks the app's dispatchers call.
package common;
public interface Player {
    interface Listener {
        /**
         * An implementer must define these two methods here, unlike media3, where every
         * Player.Listener method has an empty default.
         */
        void onRenderedFirstFrame();
        void onVideoSizeChanged(VideoSize videoSize);
        default void onSkipSilenceEnabledChanged(boolean enabled) {}
    }
}
