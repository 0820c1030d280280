// Stand-in for Firebase OptionalProvider's empty state: only the type the app checks a source against.
package deferred;

public abstract class PendingSource implements DeferredValue {}
