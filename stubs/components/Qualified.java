// Stand-in for Firebase Qualified: a component type with an optional qualifier annotation.
package components;
public final class Qualified<T> {
    public final Class<?> qualifier;
    public final Class<T> type;
    private Qualified(Class<?> qualifier, Class<T> type) { this.qualifier = qualifier; this.type = type; }

    public static <T> Qualified<T> unqualified(Class<T> type) { return new Qualified<>(Unqualified.class, type); }

    @Override public boolean equals(Object o) {
        return o instanceof Qualified && ((Qualified<?>) o).type.equals(type) && ((Qualified<?>) o).qualifier.equals(qualifier);
    }
    @Override public int hashCode() { return type.hashCode() * 31 + qualifier.hashCode(); }

    private @interface Unqualified {}
}
