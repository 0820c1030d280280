// Stand-in for Firebase Provider.
package inject;
public interface Provider<T> {
    T get();
}
