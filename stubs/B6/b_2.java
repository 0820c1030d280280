// Stand-in for a protobuf-lite message (obfuscated name): its encoded bytes.
package B6;
public class b_2 {
    public final byte[] bytes;
    public b_2(byte[] bytes) { this.bytes = bytes; }
}
