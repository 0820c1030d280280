// Stand-in for kotlin.UInt boxed value.
package unsigned;
public final class UnsignedInt {
    public final int data;
    public UnsignedInt(int data) { this.data = data; }
    @Override public String toString() { return Long.toString(data & 0xFFFFFFFFL); }
    @Override public boolean equals(Object o) { return o instanceof UnsignedInt && ((UnsignedInt) o).data == data; }
    @Override public int hashCode() { return data; }
}
