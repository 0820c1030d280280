// Stand-in for media3's default extractor flags holder.
package I6;
public final class r_2 {
    public static final int e = 0;
    private r_2() {}
}
