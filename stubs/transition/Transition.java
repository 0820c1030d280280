// Stand-in for AndroidX Transition: listeners notified through a notification callback.
package transition;
import java.util.concurrent.CopyOnWriteArrayList;

public class Transition {
    private final CopyOnWriteArrayList<TransitionListener> listeners = new CopyOnWriteArrayList<>();

    public Transition addListener(TransitionListener l) { listeners.add(l); return this; }

    public void notifyListeners(ListenerNotification notification, boolean isReversed) {
        for (TransitionListener l : listeners) notification.notifyListener(l, this, isReversed);
    }

    public interface TransitionListener {
        void onTransitionPause();
        void onTransitionCancel();
    }

    public interface ListenerNotification {
        void notifyListener(TransitionListener listener, Transition transition, boolean isReversed);
    }
}
