// Stand-in for AndroidX ArraySet: a small array-backed set with an index iterator.
package collection;
import java.util.ArrayList;

public final class CompactSet<E> {
    private final ArrayList<E> items = new ArrayList<>();

    /**
     * Calls lock this set here, unlike AndroidX ArraySet, which takes no lock.
     */
    public synchronized boolean add(E e) { return !items.contains(e) && items.add(e); }
    public synchronized int size() { return items.size(); }

    public final class ElementIterator extends IndexIterator<E> {
        @Override protected int size() { return CompactSet.this.size(); }
        @Override protected E elementAt(int index) { synchronized (CompactSet.this) { return items.get(index); } }
    }
}
