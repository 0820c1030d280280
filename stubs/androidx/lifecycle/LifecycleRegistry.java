// Stand-in for AndroidX LifecycleRegistry: the Lifecycle an owner drives; observers are brought step by step to its state.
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
                Event e = up ? upFrom(s) : downFrom(s);
                s = e.getTargetState();
                observers.put(o, s);
                dispatch(o, e);
            }
        }
    }

    private static Event upFrom(State s) {
        switch (s) {
            case INITIALIZED: case DESTROYED: return Event.ON_CREATE;
            case CREATED: return Event.ON_START;
            default: return Event.ON_RESUME;
        }
    }

    private static Event downFrom(State s) {
        switch (s) {
            case RESUMED: return Event.ON_PAUSE;
            case STARTED: return Event.ON_STOP;
            default: return Event.ON_DESTROY;
        }
    }

    private void dispatch(LifecycleObserver o, Event e) {
        if (!(o instanceof DefaultLifecycleObserver)) return;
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
}
