// Stand-in for Guava ImmutableList (obfuscated name): s(e) is of(e), h(n, array) the first n array items.
package I5;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class u_2<E> extends AbstractList<E> {
    private final List<E> items;
    private u_2(List<E> items) { this.items = items; }

    public static <E> u_2<E> s(E item) {
        if (item == null) throw new NullPointerException();
        return new u_2<>(Collections.singletonList(item));
    }

    public static u_2<Object> h(int count, Object[] array) {
        return new u_2<>(Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(array, count))));
    }

    @Override public E get(int index) { return items.get(index); }
    @Override public int size() { return items.size(); }
}
