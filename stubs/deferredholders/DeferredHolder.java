// Stand-in for Firebase OptionalProvider: the current source and the handlers waiting on it.
package deferredholders;
import java.util.ArrayList;
import java.util.List;
import deferred.DeferredValue;
import deferred.ReadyHandler;

public final class DeferredHolder {
    public DeferredValue source;
    public final List<ReadyHandler> waitingHandlers = new ArrayList<>();
    public DeferredHolder(DeferredValue source) { this.source = source; }
}
