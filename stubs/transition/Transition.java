// Stand-in for AndroidX Transition: only its listener and listener-notification shapes.
package transition;

public final class Transition {
    private Transition() {}

    public interface TransitionListener {
        void onTransitionPause();
        void onTransitionCancel();
    }

    public interface ListenerNotification {
        void notifyListener(TransitionListener listener, Transition transition, boolean isReversed);
    }
}
