// Stand-in for a javax.inject-style Provider.
package support;
public interface Provider<T> {
    T get();
}
