// Stand-in for Firebase Deferred.DeferredHandler.
package deferred;
public interface ReadyHandler {
    void handle(Object value);
}
