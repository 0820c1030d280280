// Stand-in for kotlin.UByte boxed value.
package unsigned;
public final class UnsignedByte {
    public final byte data;
    public UnsignedByte(byte data) { this.data = data; }
    @Override public String toString() { return String.valueOf(data & 0xFF); }
    @Override public boolean equals(Object o) { return o instanceof UnsignedByte && ((UnsignedByte) o).data == data; }
    @Override public int hashCode() { return data; }
}
