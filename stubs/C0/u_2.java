// Stand-in for media3 MediaCodecInfo: the codec name.
package C0;
public final class u_2 {
    public final String a;
    public u_2(String name) { this.a = name; }
}
