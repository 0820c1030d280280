// Stand-in for a lazily supplied dependency (Firebase Provider / media3 Supplier).
package providers;
public interface MediaSourceFactoryProvider {
    Object get();
}
