// Stand-in for the data-transport SQLiteEventStore: only its row-mapping function type.
package persistence;
public final class Store {
    private Store() {}

    public interface Function {
        Object apply(Object input);
    }
}
