// Stand-in for a media session: observers are told the new playback state.
package player;
public interface PlaybackSession {
    interface Observer {
        void onStateChanged(Object state);
    }
}
