// Stand-in for an obfuscated comparator: natural order of Comparable items.
package J0;
import java.util.Comparator;

public final class l_2 implements Comparator<Object> {
    public final int kind;
    public l_2(int kind) { this.kind = kind; }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int compare(Object a, Object b) { return ((Comparable) a).compareTo(b); }
}
