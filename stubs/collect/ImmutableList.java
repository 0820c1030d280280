// Stand-in for Guava ImmutableList as the media code names it (with its list iterator type and the empty iterator).
package collect;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class ImmutableList<E> extends AbstractList<E> {
    public static final ListItr EMPTY_ITERATOR = new ListItr(Collections.emptyList().listIterator());
    private final List<E> items;
    private ImmutableList(List<E> items) { this.items = items; }

    @SafeVarargs
    public static <E> ImmutableList<E> of(E... items) {
        for (E e : items) if (e == null) throw new NullPointerException();
        return new ImmutableList<>(Collections.unmodifiableList(Arrays.asList(items.clone())));
    }

    @Override public E get(int index) { return items.get(index); }
    @Override public int size() { return items.size(); }

    /** A read-only list iterator. */
    public static final class ListItr {
        private final ListIterator<?> it;
        public ListItr(ListIterator<?> it) { this.it = it; }
        public boolean hasNext() { return it.hasNext(); }
        public Object next() { return it.next(); }
    }
}
