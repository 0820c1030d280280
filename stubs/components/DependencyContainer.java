// Stand-in for Firebase ComponentContainer as seen by instance factories.
package components;
import java.util.Set;
import inject.ValueProvider;

public interface DependencyContainer {
    <T> T get(Class<T> type);
    Set<Object> getSet(QualifiedKey key);
    ValueProvider getProvider(Class<?> type);
    Object getQualified(QualifiedKey key);
}
