// Stand-in for media3 FlagSet: an immutable set of int flags.
package common;
import android.util.SparseBooleanArray;

public final class FlagSet {
    private final SparseBooleanArray flags = new SparseBooleanArray();
    public FlagSet(int... values) { for (int v : values) flags.put(v, true); }
    public boolean contains(int flag) { return flags.get(flag); }
    public int size() { return flags.size(); }
}
