// Stand-in for Guava's empty ImmutableList (RegularImmutableList.EMPTY).
package collect;
import java.util.AbstractList;

/**
 * Always empty; every get throws.
 */
public final class ProductList extends AbstractList<Object> {
    public static final ProductList EMPTY = new ProductList();
    private ProductList() {}
    @Override public Object get(int index) { throw new IndexOutOfBoundsException("Index: " + index); }
    @Override public int size() { return 0; }
}
