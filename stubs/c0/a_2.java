// Stand-in for media3 DefaultAllocator: hands out byte buffers of one size.
package c0;
public final class a_2 {
    public final int individualAllocationSize;
    public a_2() { this(65536); }
    public a_2(int size) { this.individualAllocationSize = size; }
    public byte[] allocate() { return new byte[individualAllocationSize]; }
}
