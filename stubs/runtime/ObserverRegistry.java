// Stand-in for a registry that calls back each entry: only the callback shape.
package runtime;

public final class ObserverRegistry {
    private ObserverRegistry() {}

    public interface Callback {
        void invoke(Object value);
    }
}
