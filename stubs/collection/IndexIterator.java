// Stand-in for AndroidX IndexBasedArrayIterator: iterates by index over a collection's elements.
package collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexIterator<T> implements Iterator<T> {
    private int index;

    protected abstract int size();
    protected abstract T elementAt(int index);

    @Override public boolean hasNext() { return index < size(); }

    @Override public T next() {
        if (!hasNext()) throw new NoSuchElementException();
        return elementAt(index++);
    }
}
