// Stand-in for Firebase Qualified as a lookup key (non-generic form).
package components;
/**
 * An unqualified key carries a null qualifier here, unlike Firebase Qualified, which uses its
 * Unqualified marker annotation.
 */
public final class QualifiedKey {
    public final Class<?> qualifier;
    public final Class<?> type;
    private QualifiedKey(Class<?> qualifier, Class<?> type) { this.qualifier = qualifier; this.type = type; }

    public static QualifiedKey of(Class<?> type) { return new QualifiedKey(null, type); }

    @Override public boolean equals(Object o) {
        return o instanceof QualifiedKey && ((QualifiedKey) o).type.equals(type) && java.util.Objects.equals(((QualifiedKey) o).qualifier, qualifier);
    }
    @Override public int hashCode() { return type.hashCode(); }
}
