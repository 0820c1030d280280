// Stand-in for Firebase Deferred: runs a handler once the value is available.
package deferred;
public interface DeferredValue {
    void onReady(ReadyHandler handler);
}
