// Stand-in for Firebase LazySet: the app queues providers in pendingProviders while values is unset.
package components;
import java.util.HashSet;
import java.util.Set;
import inject.ValueProvider;

public final class PendingSet {
    public Set<Object> values;
    public final Set<ValueProvider> pendingProviders = new HashSet<>();
}
