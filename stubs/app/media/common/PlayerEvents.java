// Stand-in for media3 Player.Listener callbacks used by the app's dispatcher.
package app.media.common;
public interface PlayerEvents {
    interface Listener {
        void onActiveChanged(int reason, boolean active);
        void onPlayerUpdate(Object value);
    }
}
