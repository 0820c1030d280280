// Stand-in for kotlin.UShort boxed value.
package numbers;
public final class UnsignedShort {
    public final short data;
    public UnsignedShort(short data) { this.data = data; }
    @Override public String toString() { return String.valueOf(data & 0xFFFF); }
    @Override public boolean equals(Object o) { return o instanceof UnsignedShort && ((UnsignedShort) o).data == data; }
    @Override public int hashCode() { return data; }
}
