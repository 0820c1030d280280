// Stand-in for Firebase Remote Config's rollouts interop: subscribers get the rollouts state.
package rollouts;
import java.util.concurrent.CopyOnWriteArrayList;
import reporting.RolloutsSubscriber;

public final class RolloutsRegistry {
    private final CopyOnWriteArrayList<RolloutsSubscriber> subscribers = new CopyOnWriteArrayList<>();

    public void registerSubscriber(RolloutsSubscriber subscriber) { subscribers.add(subscriber); }

    public void publish(Object state) { for (RolloutsSubscriber s : subscribers) s.onRolloutsStateChanged(state); }
}
