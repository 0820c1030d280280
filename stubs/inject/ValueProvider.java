// Stand-in for Firebase Provider (raw form).
package inject;
public interface ValueProvider {
    Object get();
}
