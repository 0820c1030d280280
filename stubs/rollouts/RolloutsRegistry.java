// Stand-in for Firebase Remote Config's rollouts interop: subscribers are accepted; no rollouts state is ever published.
package rollouts;
import reporting.RolloutsSubscriber;

public final class RolloutsRegistry {
    public void registerSubscriber(RolloutsSubscriber subscriber) {}
}
