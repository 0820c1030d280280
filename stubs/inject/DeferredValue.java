// Stand-in for Firebase Deferred (provider form): its handler gets the provider once available.
package inject;
public interface DeferredValue {
    void whenAvailable(Handler handler);

    interface Handler {
        void handle(ValueProvider provider);
    }
}
