// Stand-in for Firebase LazySet: providers queue until the values are resolved.
package components;
import java.util.HashSet;
import java.util.Set;
import inject.ValueProvider;

public final class PendingSet {
    public Set<Object> values;
    public final Set<ValueProvider> pendingProviders = new HashSet<>();

    /** Resolves every queued provider; later providers are resolved at once. */
    public synchronized Set<Object> resolve() {
        if (values == null) {
            values = new HashSet<>();
            for (ValueProvider p : pendingProviders) values.add(p.get());
            pendingProviders.clear();
        }
        return values;
    }
}
