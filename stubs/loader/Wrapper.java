// Stand-in for an SDK loader wrapper (renamed package): the inner holder whose owner's player takes events and messages.
package loader;
import events.PlaybackEvent;

public class Wrapper {
    public final Inner inner;
    public Wrapper(Inner inner) { this.inner = inner; }

    public static class Inner {
        public final Owner owner;
        public Inner(Owner owner) { this.owner = owner; }
    }

    public static class Owner {
        public final Player s;
        public Owner(Player s) { this.s = s; }
    }

    public interface Player {
        void V(PlaybackEvent event);
        void m(String message);
    }
}
