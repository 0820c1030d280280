// Stand-in for FirebaseApp's component lookup: one lazily built instance per component class.
package core;
import java.util.HashMap;
import java.util.Map;

public final class AppRegistry {
    private static AppRegistry instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized AppRegistry getInstance() {
        if (instance == null) instance = new AppRegistry();
        return instance;
    }

    /** Returns the component of this class, built through its no-argument constructor on first use. */
    public synchronized <T> T get(Class<T> type) {
        Object c = components.get(type);
        if (c == null) {
            try {
                c = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component for " + type, e);
            }
            components.put(type, c);
        }
        return type.cast(c);
    }
}
