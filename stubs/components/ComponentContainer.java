// Stand-in for Firebase ComponentContainer: looks up components and sets of components.
package components;
import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> type);
    <T> Set<T> setOf(Qualified<T> type);
}
