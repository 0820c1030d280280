// Stand-in for Guava ImmutableList as the media code names it (with its list iterator type and the empty iterator).
package collect;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ImmutableList<E> extends AbstractList<E> {
    public static final ListItr EMPTY_ITERATOR = new ListItr();
    private final List<E> items;
    private ImmutableList(List<E> items) { this.items = items; }

    @SafeVarargs
    public static <E> ImmutableList<E> of(E... items) {
        for (E e : items) if (e == null) throw new NullPointerException();
        return new ImmutableList<>(Collections.unmodifiableList(Arrays.asList(items.clone())));
    }

    @Override public E get(int index) { return items.get(index); }
    @Override public int size() { return items.size(); }

    /** A read-only list iterator (only its type and the empty instance are named). */
    public static final class ListItr {}
}
