// Stand-in for the media3 listener event that reports a changed skip-silence flag.
package event;
import common.Player;
import util.ListenerSet;

public final class BooleanChangeEvent implements ListenerSet.Event {
    public final boolean value;
    public BooleanChangeEvent(boolean value) { this.value = value; }

    @Override
    public void invoke(Object listener) { ((Player.Listener) listener).onSkipSilenceEnabledChanged(value); }
}
