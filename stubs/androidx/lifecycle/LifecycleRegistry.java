// Stand-in for AndroidX lifecycle-runtime LifecycleRegistry: the Lifecycle an owner drives; observers are brought step by step to its state.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final LinkedHashMap<LifecycleObserver, State> observers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner owner) { this.owner = owner; }

    @Override public State getCurrentState() { return state; }

    @Override public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        observers.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync();
    }

    @Override public void removeObserver(LifecycleObserver observer) { observers.remove(observer); }

    public void handleLifecycleEvent(Event event) { setCurrentState(event.getTargetState()); }

    /**
     * Calls from any thread are accepted here, unlike AndroidX, which throws when the state is
     * changed off the main thread.
     */
    public void setCurrentState(State next) {
        if (state == next) return;
        state = next;
        sync();
    }

    private void sync() {
        for (LifecycleObserver o : new ArrayList<>(observers.keySet())) {
            State s = observers.get(o);
            if (s == State.INITIALIZED && state == State.DESTROYED) { observers.put(o, state); continue; }
            while (s != null && s != state && observers.containsKey(o)) {
                boolean up = s.compareTo(state) < 0;
                Event e = up ? Event.upFrom(s) : Event.downFrom(s);
                // a destroyed owner that is created again (a re-added fragment) brings its observers up with ON_CREATE
                if (e == null) e = Event.ON_CREATE;
                s = e.getTargetState();
                observers.put(o, s);
                dispatch(o, e);
            }
        }
    }

    /** As the real registry: DefaultLifecycleObserver callbacks first, then LifecycleEventObserver's (e.g. lifecycleScope's). */
    private void dispatch(LifecycleObserver o, Event e) {
        // Observers that implement neither interface get no callbacks here, whereas AndroidX also
        // drives observers with annotated methods.
        if (o instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver d = (DefaultLifecycleObserver) o;
            switch (e) {
                case ON_CREATE: d.onCreate(owner); break;
                case ON_START: d.onStart(owner); break;
                case ON_RESUME: d.onResume(owner); break;
                case ON_PAUSE: d.onPause(owner); break;
                case ON_STOP: d.onStop(owner); break;
                case ON_DESTROY: d.onDestroy(owner); break;
                default: break;
            }
        }
        if (o instanceof LifecycleEventObserver) ((LifecycleEventObserver) o).onStateChanged(owner, e);
    }
}
